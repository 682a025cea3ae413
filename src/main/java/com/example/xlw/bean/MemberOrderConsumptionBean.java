package com.example.xlw.bean;

/**
 * Same fields as OrderConsumptionListBean; all are Strings, ranking and reward included.
 */
public class MemberOrderConsumptionBean {
    public String ranking; //	string
    public String reward;  //	string
    public String memberName;  //	string
    public String memberAvatar;    //	string
    public String memberId;        //	string
    public String monthTotalPaid;  //	string
}
