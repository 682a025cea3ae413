/*
 * Banner indicator that draws "current/total" text centred on a translucent dark pill. onMeasure
 * fixes its size at 40x20 dp, and both onMeasure and onDraw read the count and position from the
 * base class's config.
 */
package com.example.xlw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/**
 * 轮播图的数字指示器："当前/总数"（如 1/5），白字画在半透明深色圆角底上。
 */
public class NumIndicator extends BaseIndicator {

    private final int mWidth;
    private final int mHeight;
    private final RectF mRect = new RectF();

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mWidth = (int) (40 * density);
        mHeight = (int) (20 * density);
        mPaint.setTextSize(12 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 只有一张图时不显示
        if (config.getIndicatorSize() <= 1) {
            setMeasuredDimension(0, 0);
        } else {
            setMeasuredDimension(mWidth, mHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // One paint draws both the background and the text, so the color is set before each.
        mPaint.setColor(0x66000000);
        mRect.set(0, 0, mWidth, mHeight);
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(mRect, mHeight / 2f, mHeight / 2f, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        // The position is zero-based, so the first of 5 images shows 1/5.
        String text = (config.getCurrentPosition() + 1) + "/" + count;
        // Centres the text vertically: ascent is negative, so subtracting half of descent plus
        // ascent moves the baseline below the middle by about half the glyph height.
        float baseline = mHeight / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
        canvas.drawText(text, mWidth / 2f, baseline, mPaint);
    }
}
