/*
 * Nests a DataBean whose only field is a WechatBean.
 */
package com.example.xlw.bean;

import java.io.Serializable;

public class PayOrderBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public WechatBean wechat;
    }

}
