/*
 * Shows short toasts through the application context from BaseApp, so callers need no Activity;
 * one overload takes text, the other a string resource id.
 */
package com.example.xlw.utils;

import android.widget.Toast;

import com.example.xlw.BaseApp;

/**
 * Toast 工具，用应用的 Context 弹出
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(BaseApp.getMyContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(BaseApp.getMyContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
