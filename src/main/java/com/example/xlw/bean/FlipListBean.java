/*
 * Holds a brand shown on a card: its brand id, name and picture path.
 */
package com.example.xlw.bean;

/**
 * 首页翻转卡片上的品牌
 */
public class FlipListBean {
    public String brandID;
    public String sName;
    public String spicPath;
}
