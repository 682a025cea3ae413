/*
 * Holds one history record in public fields; unset strings stay null and memberid stays 0.
 */
package com.example.xlw.bean;

public class HistoryBean {
    public String skeyword;
    public String dnewdate;
    public String ownerid;
    public int memberid;
    public String newuserid;
    public String smemo;
    public String sname;
    public String edituserid;
    public String deditdate;
}
