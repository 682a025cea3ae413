/*
 * Launches another installed app, either through its launcher entry or through a named Activity,
 * after checking that the package is installed; it shows a short Toast instead when the app is
 * missing or cannot be opened.
 */
package com.example.xlw.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class OpenAPPUtil {

    /**
     * 打开app
     *
     * @param context     上下文
     * @param packageName 目标app的包名
     */
    public static void OpenApp(Context context, String packageName) {

        PackageManager packageManager = context.getPackageManager();
        if (checkPackInfo(context, packageName)) {
            // Returns null when the package has no launchable entry point, and that case is
            // reported as a missing page.
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            if (intent != null) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "未找到指定页面" + packageName, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "没有安装" + packageName, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开目标app的目标Activity
     *
     * @param context       上下文
     * @param packageName   目标app的包名
     * @param activpackName 目标app的目标activity路径名
     */
    public static void OpenAppActivity(Context context, String packageName, String activpackName) {
        if (checkPackInfo(context, packageName)) {
            Intent intent = new Intent();
            try {
                // Builds an explicit component intent; starting it throws if the class does not
                // exist or cannot be started from here, and any such exception is turned into a
                // Toast.
                intent.setClassName(packageName, activpackName);
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, "未找到指定页面" + activpackName, Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(context, "没有安装" + packageName, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 判断被启动应用程序是否存在
     */
    public static boolean checkPackInfo(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            // Flag 0 asks for no extra package details; NameNotFoundException leaves packageInfo
            // null, so the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }
}
