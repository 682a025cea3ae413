/*
 * Holds one public boolean change flag with matching accessors; it starts false until set.
 */
package com.example.xlw.bean;

/**
 * 通过rxbus刷新取消售后
 */
public class RxbusQuxiaoShouhouBean {
    public boolean isChange;

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
