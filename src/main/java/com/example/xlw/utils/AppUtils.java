/*
 * Hides the soft keyboard: the Activity overload picks the focused view, or the window's decor
 * view when nothing has focus, and passes it to the View overload, which asks InputMethodManager
 * to hide input for that view's window token.
 */
package com.example.xlw.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 应用相关工具类
 */
public class AppUtils {

    /**
     * 隐藏软键盘（当前获得焦点的控件，没有则用 DecorView）
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // The decor view supplies a window token even when no view holds focus.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    /**
     * 隐藏该控件所在窗口的软键盘
     */
    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
