package com.example.xlw.bean;

/**
 * Field for field the same as MemberOrderConsumptionBean, but a separate type.
 */
public class OrderConsumptionListBean {
    public String ranking; //	string
    public String reward;  //	string
    public String memberName;  //	string
    public String memberAvatar;    //	string
    public String memberId;        //	string
    public String monthTotalPaid;  //	string
}
