/*
 * Holds one favourited product: record and product ids, name, text, picture, price strings, a
 * price-drop double, a sale flag and a checked flag.
 */
package com.example.xlw.bean;

/**
 * 收藏的商品
 */
public class CollectItemBean {
    public String lID;          //收藏记录ID
    public String ProductID;
    public String sName;
    public String sRecomm;
    public String sMasterPic;
    public String fPrice;
    public String fShowPrice;
    public double fPriceReduction;  //比收藏时降价
    public int bSale;               //0已下架
    public boolean checked;
}
