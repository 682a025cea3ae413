package com.example.xlw.bean;

public class OrderOrderBean {
    public String sNote;
    public String sName;    //	string	供应商名称
    public String dNewDate; //	string	下单日期
    public String fShip;    //	number	运费
    public String fGold;    //	number	金币使用量
    public long lTimes;
    public String closeReson;
    public String StatusID; //	string	订单状态
    public String fTotal;   //	number	应付金额
    public String fPaid;   //	string	实付金额
    public String sTradeNo; //	string	商城交易号
    public String orderNo; //	string	商城交易号
    public String fSumProduct;  //	number	商品金额
    /**
     * An int, though the inline note says string; values past the int range would not fit.
     */
    public int OrderID; //	string	订单编号
    /**
     * A String, "1" or "0"; OrderDataListBean holds the same flag as an int.
     */
    public String lOrderRemindState; //1为提醒发货0为没有发货
    public String supperlierName;
    public boolean bVirtual; //	boolean	是否虚拟商品
}
