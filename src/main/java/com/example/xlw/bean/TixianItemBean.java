/*
 * One withdrawal record. fAmount is its only numeric field, a float, while the rest, including
 * StatusID, are strings.
 */
package com.example.xlw.bean;

public class TixianItemBean {
    public String lID;
    public String dNewDate;
    public String sname;
    public String ownerID;
    public float fAmount;//提现金额
    public String checkID;
    public String dEditDate;
    public String editUserID;
    public String newUserID;
    public String StatusID;//状态
    public String MemberID;
    public String checkDate;
    public String sNote;
}
