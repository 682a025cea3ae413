/*
 * Subclass of the cn.iwgang CountdownView that adds no behavior. Its three constructors pass
 * straight through, so it renders and counts down exactly like the library view.
 */
package com.example.xlw.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.iwgang.countdownview.CountdownView;

/**
 * 订单支付剩余时间的倒计时，即 cn.iwgang 的 CountdownView（同一个 id 在有的适配器里按库类读取）。
 */
public class ZkCountdownView extends CountdownView {

    public ZkCountdownView(Context context) {
        super(context);
    }

    public ZkCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZkCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
