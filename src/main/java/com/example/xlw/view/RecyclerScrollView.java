/*
 * ScrollView that passes each new vertical scroll offset to an optional listener, after the normal
 * scroll handling.
 */
package com.example.xlw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView (holding RecyclerViews) that reports its vertical scroll offset on every change.
 */
public class RecyclerScrollView extends ScrollView {

    private OnScollChangedListener mListener;

    public RecyclerScrollView(Context context) {
        super(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScollChangedListener(OnScollChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the new top offset is passed on; the horizontal and old values are dropped.
        if (mListener != null) {
            mListener.onScrollChanged(t);
        }
    }

    public interface OnScollChangedListener {
        /** @param scrollHeight 已向下滚动的距离（px） */
        void onScrollChanged(int scrollHeight);
    }
}
