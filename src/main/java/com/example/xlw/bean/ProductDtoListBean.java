/*
 * Holds one product and is Serializable on its own; every field is a String except the int lStock,
 * so dates and prices such as dStartDate and secKillPrice need parsing.
 */
package com.example.xlw.bean;

import java.io.Serializable;

public class ProductDtoListBean implements Serializable{
    public String ProductID;
    public String sMasterPic;
    public String sName;
    public String fPrice;
    public String fShowPrice;
    public String fMemberProfit;
    public String fVipMemberProfit;
    public String lLimit;
    public String dStartDate;
    public String secKillPrice;
    public String dEndDate;
    public int lStock;
    public String lSaleBase;
}
