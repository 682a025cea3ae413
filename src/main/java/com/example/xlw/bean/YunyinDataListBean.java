/*
 * Carries one list entry as six public String fields, with no methods or checks.
 */
package com.example.xlw.bean;

public class YunyinDataListBean {

    public String lID;
    public String type;
    public String brandid;
    public String sName;
    public String spic;
    public String spicpath;
}
