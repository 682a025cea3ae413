package com.example.xlw.bean;

public class ProductListBean {
    public String fMemberProfit; //	string	会员收益
    public String sMasterPic; //	string	商品图片
    public String sName;    //	string	商品名称
    public String sRecomm; //	string	商品名
    public String fGold;    //	number	需要金币
    public String fPrice;   //	number	原价
    public String fShowPrice;   //	number	折扣价
    public String fVipMemberProfit;    //	number	VIP佣金
    public String ProductID;    //	number	商品ID
    /**
     * Only lSaleBase is an int, 0 when unset; prices and ProductID are Strings.
     */
    public int lSaleBase;
}
