/*
 * Animates an ImageView to 90% scale when it becomes pressed and back to full size when released,
 * by hooking setPressed.
 */
package com.example.xlw.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按下时缩小一点、松开时恢复的图片按钮（登录页的微信登录图标）。
 */
public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        // setPressed can be called repeatedly with the same state, so it only animates on an
        // actual change.
        if (pressed != isPressed()) {
            float scale = pressed ? 0.9f : 1f;
            animate().scaleX(scale).scaleY(scale).setDuration(100).start();
        }
        super.setPressed(pressed);
    }
}
