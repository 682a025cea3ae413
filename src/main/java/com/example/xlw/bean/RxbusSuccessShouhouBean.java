/*
 * Holds one public boolean change flag with matching accessors; it starts false until set.
 */
package com.example.xlw.bean;

/**
 * 通过rxbus刷新申请售后成功
 */
public class RxbusSuccessShouhouBean {
    public boolean isChange;

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
