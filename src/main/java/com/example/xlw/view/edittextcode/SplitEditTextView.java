/*
 * EditText limited to six characters that draws its own cells instead of the normal text. onDraw
 * splits the width into six cells and paints the chosen frame style, plus a dot or the character
 * in each filled cell. onSelectionChanged keeps the caret at the end, so input only appends or
 * deletes at the end. onTextChanged calls the listener when the text grows to six characters.
 */
package com.example.xlw.view.edittextcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 分格输入框（6 位邀请码/支付密码）：每个字符一个格子，填满时回调 OnInputListener。
 * setContentShowMode：1 显示圆点（密码），2 显示明文。
 * setInputBoxStyle：1 一个外框内用竖线分隔，2 相互分开的方框，3 每格一条下划线。
 */
public class SplitEditTextView extends AppCompatEditText {

    private static final int LENGTH = 6;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private int mShowMode = 1;
    private int mBoxStyle = 1;
    private OnInputListener mListener;

    public SplitEditTextView(Context context) {
        this(context, null);
    }

    public SplitEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SplitEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        // Replaces any filters set in XML with the six-character limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        mPaint.setStrokeWidth(mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(20 * mDensity);
    }

    public void setContentShowMode(int mode) {
        mShowMode = mode;
        invalidate();
    }

    public void setInputBoxStyle(int style) {
        mBoxStyle = style;
        invalidate();
    }

    public void setOnInputListener(OnInputListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // At least 44dp tall unless the parent's height spec caps it.
        int height = Math.max(getMeasuredHeight(), (int) (44 * mDensity));
        setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // lengthAfter > lengthBefore skips replacements that leave six characters, so the callback
        // fires when the sixth character is entered.
        if (mListener != null && text.length() == LENGTH && lengthAfter > lengthBefore) {
            mListener.onInputFinished(text.toString());
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标始终在末尾
        if (getText() != null && (selStart != length() || selEnd != length())) {
            // setSelection calls onSelectionChanged again with the end position, which passes the
            // check, so this does not loop.
            setSelection(length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 不调用 super：文字由下面逐格画出
        float space = mBoxStyle == 1 ? 0 : 8 * mDensity;
        // Style 1 cells touch, other styles leave 8dp gaps; e.g. a 600px width at density 2 with
        // 16px gaps gives (600 - 80) / 6 ≈ 86.7px per cell.
        float boxWidth = (getWidth() - space * (LENGTH - 1)) / LENGTH;
        // Half the stroke width, so strokes centered on the edges stay inside the view.
        float half = mDensity / 2;
        float bottom = getHeight() - half;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFFCCCCCC);
        if (mBoxStyle == 1) {
            mRect.set(half, half, getWidth() - half, bottom);
            canvas.drawRoundRect(mRect, 4 * mDensity, 4 * mDensity, mPaint);
        }
        String text = getText() == null ? "" : getText().toString();
        for (int i = 0; i < LENGTH; i++) {
            float left = i * (boxWidth + space);
            // Stroke style and color are set again for each cell because drawing the previous
            // cell's content switched them to fill.
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(0xFFCCCCCC);
            // Style 1 needs only the five inner dividers, since the outer frame was drawn above.
            if (mBoxStyle == 1 && i > 0) {
                canvas.drawLine(left, 0, left, getHeight(), mPaint);
            } else if (mBoxStyle == 2) {
                mRect.set(left + half, half, left + boxWidth - half, bottom);
                canvas.drawRoundRect(mRect, 4 * mDensity, 4 * mDensity, mPaint);
            } else if (mBoxStyle == 3) {
                canvas.drawLine(left, bottom, left + boxWidth, bottom, mPaint);
            }
            if (i < text.length()) {
                float cx = left + boxWidth / 2;
                float cy = getHeight() / 2f;
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(0xFF333333);
                // Mode 1 draws a 5dp-radius dot; any other mode draws the character itself.
                if (mShowMode == 1) {
                    canvas.drawCircle(cx, cy, 5 * mDensity, mPaint);
                } else {
                    canvas.drawText(String.valueOf(text.charAt(i)), cx,
                            cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
                }
            }
        }
    }
}
