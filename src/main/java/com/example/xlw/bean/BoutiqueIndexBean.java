/*
 * Holds the image path for the top banner.
 */
package com.example.xlw.bean;

/**
 * 精品优选顶部大图
 */
public class BoutiqueIndexBean {
    public String spicpath;
}
