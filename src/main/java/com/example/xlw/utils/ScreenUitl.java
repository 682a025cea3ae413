/*
 * Reads screen-related sizes in pixels: the status bar height from the platform's dimension
 * resource, and the display width and height from the current DisplayMetrics.
 */
package com.example.xlw.utils;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class ScreenUitl {

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, and the height is then reported as
        // 0.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        // Follows the current orientation, unlike the short-side width used by AbsLoadViewHelper.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
