package com.example.xlw.bean;

/**
 * One entry of ShouhouDetailBean.DataBean.sRefundLog. refundid is an int, unlike SRefundBean.lID.
 */
public class SRefundLogBean {
    public String dnewdate;//处理时间
    public int refundid;//售后单ID
    public String statusid;//售后单状态ID
    public String smessage;//处理内容
    public String lid;//记录ID
    public String swhodo;//处理人
}
