/*
 * Id, name and picture of one home category entry.
 */
package com.example.xlw.bean;

/**
 * 首页分类入口
 */
public class CategorylistBean {
    public String lID;
    public String sName;
    public String sPic;
}
