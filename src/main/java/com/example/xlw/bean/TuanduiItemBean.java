/*
 * One team member row. Its counts and amounts are strings, and its two boolean flags stay false
 * until set.
 */
package com.example.xlw.bean;

public class TuanduiItemBean {
    public String memberName;
    public String id;
    public String newDate;
    public String teamMemberNum;
    public String todayConsumeAmount;
    public String todayAddNum;
    public String todayOrderNum;
    public String mobile;
    public String account;
    public String avatarPath;
    public boolean isDerict;
    public boolean newlyAdded;
}
