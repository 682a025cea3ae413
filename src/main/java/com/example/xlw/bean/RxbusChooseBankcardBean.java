/*
 * Wraps one MyBankCardItemBean so a chosen card travels as a single event object; the field stays
 * null until the setter or a direct assignment fills it.
 */
package com.example.xlw.bean;

/**
 * 通过rxbus刷新选择的银行卡
 */
public class RxbusChooseBankcardBean {
    public MyBankCardItemBean myBankCardItemBean;

    public MyBankCardItemBean getMyBankCardItemBean() {
        return myBankCardItemBean;
    }

    public void setMyBankCardItemBean(MyBankCardItemBean myBankCardItemBean) {
        this.myBankCardItemBean = myBankCardItemBean;
    }
}
