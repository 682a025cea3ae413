/*
 * Holds one product with its id, name, spec value, picture, price string and integer quantity.
 */
package com.example.xlw.bean;

/**
 * 确认订单页的一件商品
 */
public class CommitProductListBean {
    public String lID;          //商品ID
    public String sName;
    public String sValue;       //规格
    public String sMasterPic;
    public String fPrice;
    public int count;           //数量
}
