/*
 * Holds one public boolean change flag with matching accessors; it starts false until set.
 */
package com.example.xlw.bean;

/**
 * 通过rxbus刷新订单确认收货
 */
public class RxbusShouhuoBean {
    public boolean isChange;

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
