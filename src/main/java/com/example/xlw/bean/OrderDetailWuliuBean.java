package com.example.xlw.bean;

public class OrderDetailWuliuBean {
    public String sName;
    public String DetailID;
    public String CartID;
    /**
     * An int here, so the 0/1 flag compares directly, unlike the String in OrderDetailGoodsBean.
     */
    public int lHasRefund;   //0 没申请退款，1已申请退款
    public String fPrice;
    public String sMasterPic; //	string	商品图片
    public String ProductID;    //	string	商品ID
    public String lID;  //	number	记录ID
    public String lQuantity;    //	number	商品数量
    public String sSKU; //	string	商品类别
    public String sValue;   //	string	型号
    public String iSkuID;   //	string	sku编码
    public String PintuanID;    //	number	拼团ID，不是拼团为空
}
