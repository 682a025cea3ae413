/*
 * Event object that carries one isChange flag through a getter and a setter.
 */
package com.example.xlw.bean;

/**
 * 通过rxbus通知购物车刷新
 */
public class RxAddCarBean {
    public boolean isChange;

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
