/*
 * Holds one product record as eleven public String fields, so values such as fShowPrice, fPrice
 * and lStock stay unparsed text.
 */
package com.example.xlw.bean;

public class homeCorssListBean {

    public String ProductID;
    public String sName;
    public String sMasterPic;
    public String fShowPrice;
    public String fPrice;
    public String sProductParams;
    public String sRecomm;
    public String sContent;
    public String lSaleBase;
    public String lSale;
    public String lStock;

}
