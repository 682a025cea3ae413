/*
 * Holds one boolean pin flag, false by default, set directly or through setZhiding and read
 * through isZhiding.
 */
package com.example.xlw.bean;

/**
 * 通过rxbus刷新商品列表中的置顶状态
 */
public class RxbusZhidingBean {
    public boolean isZhiding;

    public boolean isZhiding() {
        return isZhiding;
    }

    public void setZhiding(boolean zhiding) {
        this.isZhiding = zhiding;
    }
}
