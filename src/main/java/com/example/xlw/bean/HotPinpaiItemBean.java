/*
 * Holds one item's fields, mostly lowercase names kept as Strings; only bshow is a boolean, and it
 * stays false when not set.
 */
package com.example.xlw.bean;

public class HotPinpaiItemBean {

    public String deditdate;
    public String supplierid;
    public String ownerid;
    public String newuserid;
    public String sname;
    public String objectid;
    public String dnewdate;
    public String lweigt;
    public String spic;
    public String spicpath;
    public String edituserid;
    public String lID;
    public boolean bshow;
    public String lcloudid;
    public String lproductnum;
}
