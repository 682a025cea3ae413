/*
 * Holds six String fields for one item, including two video fields and a productId, none with a
 * default.
 */
package com.example.xlw.bean;

public class HomeBusinessListBean {

    public String lSale;
    public String sName;
    public String sVideoUrlPath;
    public String sContent;
    public String productId;
    public String sVideoUrl;
}
