/*
 * Order created when buying VIP, with its trade number and countdown.
 */
package com.example.xlw.bean;

import java.io.Serializable;

/**
 * 购买VIP生成的订单
 */
public class BuyVipBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public String background;
        public String totalPrice;
        public String sTradeNo;
        /**
         * A long number of seconds, counted down on the payment screen.
         */
        public long lTimes;     //支付剩余时间(秒)
    }
}
