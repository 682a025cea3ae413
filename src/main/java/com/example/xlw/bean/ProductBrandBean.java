/*
 * Holds the same fifteen fields as HotPinpaiItemBean, except that the id is named lid rather than
 * lID; bshow still defaults to false.
 */
package com.example.xlw.bean;

public class ProductBrandBean {
    public String spic;
    public String sname;
    public String deditdate;
    public String dnewdate;
    public String edituserid;
    public String newuserid;
    public String lweigt;
    public String lcloudid;
    public String lproductnum;
    public String ownerid;
    public String spicpath;
    public String supplierid;
    public String objectid;
    public String lid;
    public boolean bshow;
}
