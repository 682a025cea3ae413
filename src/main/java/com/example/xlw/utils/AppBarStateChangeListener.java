/*
 * Turns each vertical offset of an AppBarLayout into EXPANDED (offset 0), COLLAPSED (scrolled by
 * at least the total scroll range) or IDLE (in between), and reports a state only when it differs
 * from the last one. Every offset also reaches the one-argument onOffsetChanged, after any state
 * callback.
 */
package com.example.xlw.utils;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout 折叠状态监听：把偏移量换算成 展开 / 折叠 / 中间 三种状态，
 * 状态变化时回调 onStateChanged，每次偏移都回调 onOffsetChanged(AppBarLayout)。
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first intermediate offset reports nothing while a first offset of 0
     * reports EXPANDED.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        State state;
        if (i == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state, i);
        }
        onOffsetChanged(appBarLayout);
    }

    /**
     * 状态变化时回调
     *
     * @param state  新状态
     * @param offset 当前的垂直偏移量（0 为完全展开，向上滑动为负数）
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int offset);

    /**
     * 每次偏移量变化都会回调
     */
    public abstract void onOffsetChanged(AppBarLayout appBarLayout);
}
