/*
 * TextView countdown that posts itself as a Runnable on the view's handler. start saves the
 * current text once, disables the view and posts run, which shows the remaining seconds and
 * reposts every second. At 0 it calls stop, which restores the saved text and re-enables the view,
 * and then the listener. Detaching the view removes any pending run.
 */
package com.example.xlw.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时按钮（获取验证码、支付成功页的自动返回）：start() 后每秒显示 "N s"，期间不可点击；
 * 结束时恢复原来的文字并回调 OnHomeListener.timeEnd()。
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    /** 倒计时秒数，默认 60 秒 */
    private int mTotalTime = 60;
    private int mCurrentSecond;
    /** 开始前的文字，结束时恢复 */
    private CharSequence mRecordText;
    private OnHomeListener mListener;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTotalTime(int totalTime) {
        mTotalTime = totalTime;
    }

    public void setOnHomeListener(OnHomeListener listener) {
        mListener = listener;
    }

    /** 开始（或重新开始）倒计时 */
    public void start() {
        // Removing pending runs first keeps a restart from running two chains of ticks at once.
        removeCallbacks(this);
        // Only the first start saves the text, so a restart while running does not save "N s" as
        // the original.
        if (mRecordText == null) {
            mRecordText = getText();
        }
        setEnabled(false);
        mCurrentSecond = mTotalTime;
        post(this);
    }

    /** 停止倒计时，恢复原来的文字 */
    public void stop() {
        removeCallbacks(this);
        if (mRecordText != null) {
            setText(mRecordText);
            mRecordText = null;
        }
        setEnabled(true);
    }

    @Override
    public void run() {
        if (mCurrentSecond <= 0) {
            stop();
            if (mListener != null) {
                mListener.timeEnd();
            }
        } else {
            // With 60 seconds this shows "60 s" at once and "1 s" after 59 seconds, and the run at
            // 0 ends the countdown after 60 seconds.
            setText(mCurrentSecond + " s");
            mCurrentSecond--;
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks once the view leaves the window; the text is not restored and the
        // listener is not called.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    public interface OnHomeListener {
        /** 倒计时结束 */
        void timeEnd();
    }
}
