/*
 * Thin wrapper over android.util.Log: d logs under the caller's tag, i under the fixed tag "xlw".
 */
package com.example.xlw.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

    private static final String TAG = "xlw";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
