/*
 * Cart reply: the item list plus the total count and the price of the checked items.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车列表
 */
public class CarBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public int total;           //购物车商品总数
        public String totalPrice;   //选中商品合计
        public List<CheckOrderListBean> checkOrderList;
    }
}
