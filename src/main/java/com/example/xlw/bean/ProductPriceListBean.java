package com.example.xlw.bean;

public class ProductPriceListBean {
    public String sName;    //	string	商品名称
    public String price; //	string	价格
    public String productFGold; //	number	需要金币
    /**
     * count is a primitive int; price and shipPrice remain text.
     */
    public int count;   //	number	数量
    public String shipPrice;    //	number	运费
}
