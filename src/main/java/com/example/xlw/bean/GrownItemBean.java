package com.example.xlw.bean;

/**
 * 一条成长值 / 金币流水
 */
public class GrownItemBean {
    public String ssource;  //来源
    public String dnewdate; //时间
    public int famount;     //数量，减少为负
    /**
     * 以下由 dnewdate 拆出，页面里赋值
     */
    public String month;
    public String day;
    public String time;
}
