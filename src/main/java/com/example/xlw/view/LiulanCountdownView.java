/*
 * Text countdown for a browse task that posts itself as a Runnable each second. start resets the
 * count to the total time and posts run. run shows the count and reposts while it is above 0; at 0
 * it calls the listener once and stops. It neither saves the previous text nor disables the view.
 */
package com.example.xlw.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 浏览任务的倒计时（搜索结果页）：start() 后每秒显示 "浏览 N s"，到 0 时回调
 * OnHomeListener.timeEnd()，由页面上报任务完成后再设置文字或重新 start()。
 */
public class LiulanCountdownView extends AppCompatTextView implements Runnable {

    /**
     * Defaults to 0, so start without setTotalTime shows "浏览 0 s" and ends at once.
     */
    private int mTotalTime;
    private int mCurrentSecond;
    private OnHomeListener mListener;

    public LiulanCountdownView(Context context) {
        super(context);
    }

    public LiulanCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiulanCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 浏览时长（秒） */
    public void setTotalTime(int totalTime) {
        mTotalTime = totalTime;
    }

    public void setOnHomeListener(OnHomeListener listener) {
        mListener = listener;
    }

    /** 从总时长开始（重新）倒数 */
    public void start() {
        removeCallbacks(this);
        mCurrentSecond = mTotalTime;
        post(this);
    }

    @Override
    public void run() {
        // The text is set before the check, so the last value shown is 0; 15 seconds shows 15 down
        // to 0 over 15 seconds.
        setText("浏览 " + mCurrentSecond + " s");
        if (mCurrentSecond <= 0) {
            if (mListener != null) {
                mListener.timeEnd();
            }
        } else {
            mCurrentSecond--;
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    public interface OnHomeListener {
        /** 倒计时结束 */
        void timeEnd();
    }
}
