/*
 * Holds one public boolean back flag with accessors; it starts false until set.
 */
package com.example.xlw.bean;

/**
 * 通过rxbus控制返回我的页面
 */
public class RxbusBackMineBean {
    public boolean isBack;

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }
}
