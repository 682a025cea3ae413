/*
 * Paints the 26 letters A-Z centered in equal vertical slots spanning the view's full height. It
 * only draws and does not handle touch.
 */
package com.example.xlw.view.citypicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 城市列表右侧的字母索引条：从上到下平均画出 A-Z。
 */
public class SlideBar extends View {

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(0xFF666666);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (20 * getResources().getDisplayMetrics().density);
        // Requests 20dp of width within the parent's limit and takes whatever height the parent
        // offers.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // e.g. a 520px-tall view gives each letter a 20px slot.
        float itemHeight = (float) getHeight() / LETTERS.length();
        // Shifts the baseline so each letter is centered on its slot's middle; ascent is negative,
        // so the offset is positive.
        float offset = -(mPaint.descent() + mPaint.ascent()) / 2f;
        for (int i = 0; i < LETTERS.length(); i++) {
            canvas.drawText(String.valueOf(LETTERS.charAt(i)), getWidth() / 2f,
                    itemHeight * i + itemHeight / 2f + offset, mPaint);
        }
    }
}
