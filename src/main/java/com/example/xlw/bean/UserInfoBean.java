/*
 * An account profile that implements Serializable, so the whole object can be passed between
 * components or stored as one value. Every field is a public String except FromMemberID and lID,
 * which are ints and therefore default to 0 rather than null.
 */
package com.example.xlw.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    /**
     * These two token strings sit beside the separate token and dTokenExpiresTime fields below,
     * and nothing in this class keeps them consistent.
     */
    public String sUserAccessToken;
    public String sUserRefreshToken;
    public String sOpenID;
    public String sUnionID;
    public String NewUserID;
    public String SysUserID;
    public String sName;
    public String sAccount;
    public String sNote;
    public String sLastLoginIP;
    public String dLastLoginDate;
    public String SexID;
    public String PathID;
    public String sAvatar;
    public String sAvatarPath;
    public String sCountry;//国家
    public String sProvince;//省
    public String sCity;//市
    public String sMobile;//手机号
    public String sLanguage;
    public String sScope;
    public String OwnerID;
    public String dNewDate;
    public String EditUserID;
    public String dEditDate;
    public String sInvite;
    public String dTokenExpiresTime;
    public String token;
    public String isAuthentication;
    public String WeChatSessionID;
    public String VipID;
    public int FromMemberID;
    public String sPassword;
    public int lID;//id
    public String sPaypassword;
    public String sPayconfirmpassword;
    public String sPass;
}
