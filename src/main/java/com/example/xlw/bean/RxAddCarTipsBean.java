/*
 * Carries the same single isChange flag as RxAddCarBean, but as its own class, so an RxBus method
 * typed for one never receives the other.
 */
package com.example.xlw.bean;

/**
 * 通过rxbus通知首页刷新购物车角标
 */
public class RxAddCarTipsBean {
    public boolean isChange;

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
