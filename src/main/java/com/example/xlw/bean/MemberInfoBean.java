/*
 * Holds six String fields; by its comment fCash includes fWithdraw, so fCash "150" with fWithdraw
 * "50" leaves 100 already withdrawn, once both are parsed.
 */
package com.example.xlw.bean;

public class MemberInfoBean {
    public String lGrouth;
    public String fWithdraw;  //可提现
    public String sName;
    public String fCash;    //累积提现+可提现
    public String sAvatarPath;
    public String lIsCanShare;     //0普通用户，1合格习客
}
