package com.example.xlw.bean;

/**
 * Nested in TeMaiShopBean.DataBean.saleVenue. type is a string code from 1 to 4.
 */
public class SaleVenueBean {
    public String lID;
    public String sName;//名字
    public String spicpath;//字图路径
    public String type;//类型1=边角  2=中间的区域 3=第三个区域 4=最下面的
    public String spic;//图片
}
