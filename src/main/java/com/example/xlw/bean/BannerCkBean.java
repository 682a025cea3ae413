package com.example.xlw.bean;

/**
 * 创客页轮播图
 */
public class BannerCkBean {
    public String sImgPath;
    public String sLink;
    public String start;    //渐变起始色
    public String end;      //渐变结束色
    /**
     * 由 start、end 解析出的两个颜色，页面里赋值
     */
    public int[] colors;
}
