/*
 * Reads this app's versionName from PackageManager, returning null if its own package cannot be
 * found.
 */
package com.example.xlw.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 设备与应用信息工具
 */
public class RxDeviceTool {

    /**
     * 获取本应用的版本名，如 "3.1.0"
     */
    public static String getAppVersionName(Context context) {
        try {
            // Flags 0 request only the basic package info, which already includes versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
