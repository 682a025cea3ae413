/*
 * Five-star view that shows a fractional score and, when a listener is set, lets the user pick a
 * whole number of stars by touch. The constructor builds a unit star path once. onDraw scales it
 * into each star's slot, draws it grey, then clips it and redraws the filled share in the fill
 * color. Touches turn the x position into a star count, apply it through setStar and notify the
 * listener.
 */
package com.example.xlw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.xlw.R;

/**
 * 五角星评分条：5 颗星，setStar 显示分数（可含小数，按比例填色）；
 * 设置了 OnRatingChangeListener 时可点击/滑动选择整颗星，选择后回调。
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final int mStarSize;
    private final int mStarSpace;
    private final int mFillColor;
    private float mStar;
    private OnRatingChangeListener mListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mStarSize = (int) (16 * density);
        mStarSpace = (int) (4 * density);
        mFillColor = ContextCompat.getColor(context, R.color.common_join_car_color);
        // 单位五角星（外接圆半径 1，中心在原点）
        for (int i = 0; i < 10; i++) {
            // Ten points, 36 degrees apart, alternate between outer radius 1 and inner radius 0.4;
            // starting at -90 degrees puts the first tip at the top because y grows downward.
            double r = i % 2 == 0 ? 1 : 0.4;
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float x = (float) (r * Math.cos(angle));
            float y = (float) (r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    public void setStar(float star) {
        // Clamps to 0..5, e.g. 7 becomes 5 and -1 becomes 0.
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 this is 5 × 32 + 4 × 8 = 192 px plus padding; resolveSize then applies the
        // parent's limits.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarSpace;
        int height = getPaddingTop() + getPaddingBottom() + mStarSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mStarSize / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarSpace);
            canvas.save();
            canvas.translate(left + half, getPaddingTop() + half);
            // Scaling by half the star size turns the radius-1 path into a star mStarSize across,
            // centred in its slot.
            canvas.scale(half, half);
            mPaint.setColor(0xFFDDDDDD);
            canvas.drawPath(mStarPath, mPaint);
            // This star's share: with mStar 3.5, stars 0-2 get 1, star 3 gets 0.5, and star 4 gets
            // a negative value and stays grey.
            float fill = Math.min(1, mStar - i);
            if (fill > 0) {
                // 按比例从左边填色
                canvas.clipRect(-1, -1, -1 + 2 * fill, 1);
                mPaint.setColor(mFillColor);
                canvas.drawPath(mStarPath, mPaint);
            }
            // restore also removes the clip, so the next star is drawn whole.
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Each slot is one star plus its gap, and ceil makes any touch inside slot n count as
            // n stars; e.g. x 50 with 40 px slots gives 2. Touches left of the first star give 0
            // or less and are raised to 1 below.
            int star = (int) Math.ceil(x / (mStarSize + mStarSpace));
            star = Math.max(1, Math.min(STAR_COUNT, star));
            // Notifies only on a change, so dragging within one star reports it once; a fractional
            // score set earlier never equals a whole one, so the first touch always notifies.
            if (star != mStar) {
                setStar(star);
                mListener.onRatingChange(star);
            }
        }
        // Returning true for every touch keeps MOVE and UP events coming after DOWN.
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
