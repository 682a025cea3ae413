/*
 * One shipping address from the server; it is Serializable so it can be passed in an Intent or
 * Bundle.
 */
package com.example.xlw.bean;

import java.io.Serializable;

/**
 * 一条收货地址
 */
public class AddressDetailBean implements Serializable {
    public int lID;         //地址ID
    public String sName;    //收货人
    public String sMobile;  //手机号
    public String sProvince;
    public String sCity;
    public String sArea;
    public String sStreet;
    public String sCommunity;
    public String sAddress; //详细地址
    public int bDefault;    //1默认地址
}
