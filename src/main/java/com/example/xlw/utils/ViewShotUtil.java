/*
 * Captures a view, or an Activity's whole decor view, as a bitmap by drawing it onto a
 * white-filled canvas of the view's current size.
 */
package com.example.xlw.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * 截图工具
 */
public class ViewShotUtil {

    /**
     * 把控件当前的样子画成 Bitmap（白底）；控件还没有尺寸时返回 null
     */
    public static Bitmap viewConversionBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // Before layout the size is 0, and createBitmap would throw, so null is returned instead.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Transparent parts of the view show as white in the result.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 截取整个 Activity 窗口
     */
    public static Bitmap activityScreenShot(Activity activity) {
        return viewConversionBitmap(activity.getWindow().getDecorView());
    }
}
