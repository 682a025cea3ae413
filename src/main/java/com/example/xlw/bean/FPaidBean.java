package com.example.xlw.bean;

/**
 * 订单列表中订单里的一件商品
 */
public class FPaidBean {
    public String sName;        //商品名称
    public String sMasterPic;   //商品图片
    public String sSKU;         //商品类别
    public String lQuantity;    //商品数量
}
