/*
 * Holds a supplier record with contact, location and account fields, mostly strings. Only lID,
 * SysUserID, EditUserID, NewUserID and the four balance figures are ints, so those default to 0
 * rather than null.
 */
package com.example.xlw.bean;

public class SupplierBean {
    public int lID;
    public int SysUserID;
    public String sName;//名字
    public String sContent;//内容
    public String sMobile;//电话号码
    public String sPic;//缩略图
    public String lProductNum;
    public String IndustryID;
    public String sUserName;
    public String sPassword;
    public String sCharger;
    public String sService;
    public String sProvince;//省级
    public String sCity;//市级
    public String sDistrict;//区级
    public String sUrl;
    public String sNote;
    public String MemberID;//会员id
    public String sPicPath;//缩略路径
    public String OwnerID;
    public int EditUserID;
    public int NewUserID;
    public String dEditDate;
    public String dNewDate;//日期
    /**
     * These unprefixed location fields are separate from sProvince, sCity and sDistrict above, and
     * nothing here keeps the two sets in step.
     */
    public String province;
    public String city;
    public String district;
    public String lCloudID;
    /**
     * These four amounts are ints, unlike the string fields above, so callers can add or compare
     * them without parsing.
     */
    public int fUnsettlement;//未结算金额
    public int fSumIncome;//总收益
    public int fWithdrawed;//已提现
    public int fBalance;//余额
    public String sRefundAddress;//退货地址
}
