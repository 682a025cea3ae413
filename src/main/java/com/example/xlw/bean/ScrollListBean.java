/*
 * Three string fields, all null until a parser or caller fills them.
 */
package com.example.xlw.bean;

/**
 * 首页图标
 */
public class ScrollListBean {
    public String sPic;
    public String sLink;
    public String lPos;
}
