/*
 * Temporarily replaces a button's text with progress, success or failure labels and later restores
 * it. showState saves the original text only once, so consecutive states still return to it.
 * showError posts a shared Runnable that calls reset after the given delay, and any new state,
 * reset or detach cancels that pending Runnable.
 */
package com.example.xlw.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 提交按钮：showProgress() 显示"提交中…"，showSucceed() 显示成功，
 * showError(毫秒) 显示失败并左右抖动，过了给定时间 reset() 回到原来的文字。
 */
public class SubmitButton extends AppCompatButton {

    /** 进入状态前的文字，reset 时恢复 */
    private CharSequence mNormalText;
    /**
     * One instance, so removeCallbacks can find and cancel the posted reset.
     */
    private final Runnable mResetRunnable = this::reset;

    public SubmitButton(Context context) {
        super(context);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showProgress() {
        showState("提交中…");
    }

    public void showSucceed() {
        showState("✓ 成功");
    }

    public void showError(int delayMillis) {
        showState("× 失败");
        float shake = 6 * getResources().getDisplayMetrics().density;
        ObjectAnimator.ofFloat(this, "translationX", 0, -shake, shake, -shake, shake, 0)
                .setDuration(400).start();
        // Only the error state resets itself; progress and success stay until reset or another
        // state is shown.
        postDelayed(mResetRunnable, delayMillis);
    }

    /** 回到普通状态 */
    public void reset() {
        removeCallbacks(mResetRunnable);
        if (mNormalText != null) {
            setText(mNormalText);
            mNormalText = null;
        }
    }

    private void showState(String text) {
        removeCallbacks(mResetRunnable);
        // Saved only on the first state; e.g. showing progress then error still restores the
        // original label, not the progress text.
        if (mNormalText == null) {
            mNormalText = getText();
        }
        setText(text);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mResetRunnable);
        super.onDetachedFromWindow();
    }
}
