/*
 * Holds one bank card record; it implements Serializable itself and mixes int ids such as MemberID
 * and lBank with String ones such as lID.
 */
package com.example.xlw.bean;

import java.io.Serializable;

public class MyBankCardItemBean implements Serializable {
    public int MemberID;
    public String dNewDate;
    public String ownerID;
    public String sPicPath;
    /**
     * Defaults to false, so a card counts as non-default unless the flag is set.
     */
    public boolean bDefault;
    public String lID;
    public String sBankName;
    public int lBank;
    public String sBankPart;
    public String sMobile;
    public String IDNo;
    public String sBankCardNo;
    public String newUserID;
    public String editUserID;
    public String deditDate;
    public String sName;
}
