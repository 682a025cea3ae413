package com.example.xlw.bean;

import java.util.List;

public class OrderDataListBean {
    public String sName;    //	string	供应商名称
    public String dNewDate; //	string	下单日期
    public String fGold;    //	number	金币使用量
    public String StatusID; //	string	订单状态
    public String fTotal;   //	number	应付金额
    /**
     * Typed as a list of FPaidBean, not the string the inline note gives.
     */
    public List<FPaidBean> fPaid;   //	string	实付金额
    public String sTradeNo; //	string	商城交易号
    public String orderNo; //	string	商城交易号
    /**
     * An int here, while OrderOrderBean stores fShip as a String.
     */
    public int fShip;   //	number	运费
    public int OrderID; //	string	订单编号
    public long lTimes;
    public String supperlierName;
    public String backIncome;
    public int lOrderRemindState;
    public boolean bVirtual;
}
