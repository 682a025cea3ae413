package com.example.xlw.bean;

/**
 * 一条佣金流水
 */
public class CommissionListBean {
    public String ssource;      //来源
    public String dnewdate;     //时间
    public float famount;       //金额，支出为负
}
