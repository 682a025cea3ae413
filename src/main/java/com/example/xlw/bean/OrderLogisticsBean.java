package com.example.xlw.bean;

/**
 * Three String fields; time is text, not a parsed date.
 */
public class OrderLogisticsBean {
    public String time; //	string	时间
    public String status;//	string	状态
    public String message;
}
