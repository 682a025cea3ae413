/*
 * Holds a named icon with lit and unlit picture paths; reach picks which one to show.
 */
package com.example.xlw.bean;

/**
 * 成长权益图标，达到(reach)时显示点亮图
 */
public class EquityPicPathDtoListBean {
    public String name;
    public String lightUpPicPath;
    public String lightDownPicPath;
    public boolean reach;
}
