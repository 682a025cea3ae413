/*
 * The data section holds the trade number and total price for payment, plus lTimes, the seconds
 * left to pay.
 */
package com.example.xlw.bean;

import java.io.Serializable;

/**
 * 生成订单，去支付
 */
public class CreatOrderBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public String sTradeNo;
        public String totalPrice;
        public long lTimes;     //支付剩余时间(秒)
    }
}
