/*
 * Nests a DataBean joining an OrderOrderBean, its OrderDetailGoodsBean lines, a totalNum count, an
 * lTimes long and the delivery address split across several String fields.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public int totalNum;
        public List<OrderDetailGoodsBean> orderDetail;
        public OrderOrderBean order;
        public long lTimes;
        public String sAddress;
        public String sStreet;
        public String sCity;
        public String sProvince;
        public String sMobile;
        public String sArea;
        public String sCommunity;
        public String userName;
    }
}
