/*
 * Holds one public boolean refresh flag with matching accessors; it starts false until set.
 */
package com.example.xlw.bean;

/**
 * 首页商品列表刷新状态的rxbusbean
 */
public class RxBusHomeGoodsBean {
    public boolean isRefsh;

    public boolean isRefsh() {
        return isRefsh;
    }

    public void setRefsh(boolean refsh) {
        isRefsh = refsh;
    }
}
