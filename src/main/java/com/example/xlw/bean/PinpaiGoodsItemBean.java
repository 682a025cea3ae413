/*
 * Holds the same eleven String product fields as MonthProductListBean, declared in a different
 * order.
 */
package com.example.xlw.bean;

public class PinpaiGoodsItemBean {
    public String ProductID;
    public String fShowPrice;
    public String sName;
    public String sRecomm;
    public String lSaleBase;
    public String sProductParams;
    public String sContent;
    public String fPrice;
    public String lSale;
    public String lStock;
    public String sMasterPic;
}
