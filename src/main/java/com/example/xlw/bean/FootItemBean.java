/*
 * Holds one browsing-history product: record and product ids, name, text, picture, price strings,
 * two member profit strings, the browse date and a checked flag.
 */
package com.example.xlw.bean;

/**
 * 浏览足迹中的商品
 */
public class FootItemBean {
    public String lID;          //足迹记录ID
    public String ProductID;
    public String sName;
    public String sRecomm;
    public String sMasterPic;
    public String fPrice;
    public String fShowPrice;
    public String fMemberProfit;
    public String fVipMemberProfit;
    public String dateStr;      //浏览日期
    public boolean checked;
}
