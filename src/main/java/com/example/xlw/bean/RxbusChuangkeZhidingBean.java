/*
 * Holds one boolean pin flag, false by default, set either directly or through setZhiding and read
 * through isZhiding.
 */
package com.example.xlw.bean;

/**
 * 创客如果已经取消了置顶  就用改rxbus告诉我的页面按钮状态也改变
 */
public class RxbusChuangkeZhidingBean {
    public boolean isZhiding;

    public boolean isZhiding() {
        return isZhiding;
    }

    public void setZhiding(boolean zhiding) {
        this.isZhiding = zhiding;
    }
}
