/*
 * EditText for passwords with an eye icon drawn in a widened right padding; a tap there toggles
 * between hidden and visible input. mVisible holds the state. updateInputType turns it into the
 * input type, and onDraw adds a slash over the eye while the text is hidden.
 */
package com.example.xlw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 密码输入框：默认隐藏密码，右侧画一个眼睛图标，点击在隐藏和显示之间切换
 * （隐藏时眼睛上有一道斜线）。
 */
public class PasswordEditText extends AppCompatEditText {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIconSize;
    private final int mRightPadding;
    private boolean mVisible;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // 20dp icon width; the eye is drawn half as tall as it is wide.
        mIconSize = (int) (20 * density);
        // Read before setPadding widens it, so the icon's right edge lines up with the original
        // padding.
        mRightPadding = getPaddingRight();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1.5f * density);
        mPaint.setColor(0xFF999999);
        setPadding(getPaddingLeft(), getPaddingTop(), mRightPadding + mIconSize + (int) (8 * density), getPaddingBottom());
        updateInputType();
    }

    private void updateInputType() {
        setInputType(InputType.TYPE_CLASS_TEXT | (mVisible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // After the input type changes, the cursor is put back after the last character.
        setSelection(length());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = mIconSize / 2f;
        float h = mIconSize / 4f;
        // The scroll offsets keep the icon fixed in the field while long text scrolls the canvas.
        float cx = getScrollX() + getWidth() - mRightPadding - w;
        float cy = getScrollY() + getHeight() / 2f;
        // 眼睛：外框椭圆 + 瞳孔
        canvas.drawOval(cx - w, cy - h, cx + w, cy + h, mPaint);
        canvas.drawCircle(cx, cy, h * 0.6f, mPaint);
        if (!mVisible) {
            // The slash runs from lower left to upper right and reaches past the top and bottom of
            // the oval.
            canvas.drawLine(cx - w * 0.8f, cy + w * 0.8f, cx + w * 0.8f, cy - w * 0.8f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike a clear button, this area responds even when the field is empty; touches there
        // are consumed so the EditText does not move the cursor.
        if (event.getX() >= getWidth() - getPaddingRight()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mVisible = !mVisible;
                updateInputType();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
