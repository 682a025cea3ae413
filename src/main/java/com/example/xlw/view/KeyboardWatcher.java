/*
 * Detects the soft keyboard by listening for global layouts of the content view. Each layout
 * compares the window's visible bottom with the root view height. The listener is registered in
 * the constructor. Callbacks fire only when the state changes, and an opening passes the overlap
 * height.
 */
package com.example.xlw.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起的监听：比较窗口可见区域与根视图的高度，差值超过根视图高度的四分之一
 * 视为键盘弹出。状态改变时才回调。
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View mContentView;
    private SoftKeyboardStateListener mListener;
    private boolean mOpened;

    private KeyboardWatcher(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardWatcher with(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    public void setListener(SoftKeyboardStateListener listener) {
        mListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = mContentView.getRootView().getHeight();
        // For example, a 2400 px root with a visible bottom of 1500 gives 900, which is over 600,
        // so the keyboard counts as open.
        int keyboardHeight = rootHeight - visible.bottom;
        boolean opened = keyboardHeight > rootHeight / 4;
        // With no listener set, mOpened is not updated, so the first layout after setListener
        // reports the current state.
        if (opened == mOpened || mListener == null) {
            return;
        }
        mOpened = opened;
        if (opened) {
            mListener.onSoftKeyboardOpened(keyboardHeight);
        } else {
            mListener.onSoftKeyboardClosed();
        }
    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }
}
