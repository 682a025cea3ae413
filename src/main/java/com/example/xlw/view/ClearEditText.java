/*
 * Draws a clear icon inside the right padding of an EditText and empties the field on a tap there.
 * The constructor widens the right padding by the icon size plus 8dp, so text never runs under the
 * icon. onDraw paints the icon only while there is text, and onTouchEvent treats any touch in that
 * widened padding as the button.
 */
package com.example.xlw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with a clear button ("×" in a grey circle, drawn at the right end) while it has text.
 * Tapping the button empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 图标直径 */
    private final int mIconSize;
    /** 原来的右内边距，图标画在它的左边 */
    private final int mRightPadding;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // 16dp in pixels, e.g. 48 px at density 3.0.
        mIconSize = (int) (16 * density);
        // Read before setPadding widens it, so onDraw can put the icon's right edge at the
        // original padding.
        mRightPadding = getPaddingRight();
        mPaint.setStrokeWidth(1.5f * density);
        // 给图标留出位置（图标左边再空 8dp）
        setPadding(getPaddingLeft(), getPaddingTop(), mRightPadding + mIconSize + (int) (8 * density), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (length() == 0) {
            return;
        }
        float r = mIconSize / 2f;
        // Adding getScrollX keeps the icon fixed in the field when long text scrolls the canvas
        // sideways.
        float cx = getScrollX() + getWidth() - mRightPadding - r;
        float cy = getScrollY() + getHeight() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFFCCCCCC);
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        float d = r * 0.45f;
        canvas.drawLine(cx - d, cy - d, cx + d, cy + d, mPaint);
        canvas.drawLine(cx - d, cy + d, cx + d, cy - d, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点在右侧图标区域内松手时清空
        if (length() > 0 && event.getX() >= getWidth() - getPaddingRight()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
