package com.example.xlw.bean;

/**
 * 一条入驻申请记录
 */
public class ApplyJinduItemBean {
    public String lID;
    public String sellerType;   //1.行业合伙人，2.区代理,3.市代理,4.省代理,5.社区团长
    public String sState;       //0待审核 1已通过 2审核不通过 3已取消
    public String dNewDate;
    public String sRefuseReason;
}
