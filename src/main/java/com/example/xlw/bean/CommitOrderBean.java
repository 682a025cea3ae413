/*
 * The data section gives the total count, the total price as a string, the product list and a list
 * of PriceListBean entries for the confirmation page.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 确认订单（计算价格）
 */
public class CommitOrderBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public int totalNum;
        public String totalPrice;
        public List<ProductInfoListBean> productInfoList;
        public List<PriceListBean> priceList;
    }
}
