/*
 * Holds a member's profile and income figures, all Strings except bIsAuthentication; picList here
 * is a single String, while HuiyuanBean holds picList as a list of MineBannarBean.
 */
package com.example.xlw.bean;

public class MemberQuanyiBean {
    public String lID;
    public String sName;
    public String sAvatarPath;
    public String sMobile;
    public String sIdentity;
    public String sIndentityName;
    public String sInvite;
    public String fGrouth;
    public String fTodayIncome;
    public String fYesterdayIncome;
    public String fHistoryIncome;
    public String lMemberBankCardNum;
    public String sGoldCoinsNum;
    public String sServiceNum;
    public String picList;
    public boolean bIsAuthentication;
}
