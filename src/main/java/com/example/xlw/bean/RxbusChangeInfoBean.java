/*
 * Holds one public boolean change flag with matching accessors; it starts false until set.
 */
package com.example.xlw.bean;

/**
 * 通过rxbus刷新我的个人信息
 */
public class RxbusChangeInfoBean {
    public boolean isChange;

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
