/*
 * Holds one product's fields, all as Strings, so values such as fPrice and lStock need parsing
 * before any arithmetic.
 */
package com.example.xlw.bean;

public class MonthProductListBean {
    public String lSale;
    public String ProductID;
    public String sMasterPic;
    public String sName;
    public String sContent;
    public String sRecomm;
    public String fPrice;
    public String lStock;
    public String sProductParams;
    public String fShowPrice;
    public String lSaleBase;
}
