/*
 * Holds one public boolean refresh flag with matching accessors; it starts false until set.
 */
package com.example.xlw.bean;

/**
 * 通过rxbus刷新创客页面的商品列表
 */
public class RxBusUpdateGoodsChuangkeBean {
    public boolean isRefsh;

    public boolean isRefsh() {
        return isRefsh;
    }

    public void setRefsh(boolean refsh) {
        isRefsh = refsh;
    }
}
