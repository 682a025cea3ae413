/*
 * Pairs a link with an image path; HuiyuanBean keeps a list of these in picList.
 */
package com.example.xlw.bean;

public class MineBannarBean {
    public String sLink;
    public String sImgPath;
}
