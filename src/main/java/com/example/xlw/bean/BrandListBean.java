/*
 * One brand tab; isChoose marks the selected tab.
 */
package com.example.xlw.bean;

/**
 * 合作品牌tab
 */
public class BrandListBean {
    public String lID;
    public String sName;
    public boolean isChoose;
}
