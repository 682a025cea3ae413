/*
 * A flat product row whose prices and profits are all strings, so callers must parse them before
 * any arithmetic.
 */
package com.example.xlw.bean;

/**
 * 自营商城list的实体类
 */
public class SelfOperatedMallBean {
    public String ProductID;
    public String sName;
    public String sRecomm;
    public String sMasterPic;
    public String fPrice;
    public String lSaleBase;
    public String fShowPrice;
    public String fMemberProfit;
    public String fVipMemberProfit;
}
