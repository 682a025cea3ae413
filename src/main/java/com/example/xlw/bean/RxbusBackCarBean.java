/*
 * Holds one public boolean back flag with accessors; it starts false until set.
 */
package com.example.xlw.bean;

/**
 * 通过rxbus控制返回购物车
 */
public class RxbusBackCarBean {
    public boolean isBack;

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }
}
