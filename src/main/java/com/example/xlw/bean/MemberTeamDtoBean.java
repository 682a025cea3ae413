package com.example.xlw.bean;

public class MemberTeamDtoBean {
    public String memberName; //昵称
    public String todayConsumeAmount; //	今日定额消费	number
    public String teamMemberNum;  //	团队人数	integer
    public String account; //	友价帐号	string
    public String todayOrderNum;   //	今日成交订单量	number
    /**
     * Kept as a String although the inline note lists integer, so the text is preserved as given.
     */
    public String mobile;  //	手机号	integer
    public String todayAddNum; //	今日新增人数	string
    public String newDate;     //	注册时间	string
    public String avatarPath;  //	头像地址	string
    public String id;  //	会员号	string
}
