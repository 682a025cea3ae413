/*
 * A sign-in config row. lID and lcontinueday are ints, while the gold amounts stay strings and
 * need parsing.
 */
package com.example.xlw.bean;

/**
 * 签到bean
 */
public class SignConfigListBean {
    public String fgold;
    public String deditdate;
    public String sname;
    public String edituserid;
    public String dnewdate;
    public String fextragold;
    public String ownerid;
    public String newuserid;
    public int lID;
    public int lcontinueday;
}
