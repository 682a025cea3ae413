package com.example.xlw.bean;

/**
 * Same fields as MyOrderDetailGoodsBean minus StatusID, and not Serializable.
 */
public class OrderDetailGoodsBean {
    public String sName;
    public String DetailID;
    public String CartID;
    /**
     * The flag is a String, "0" or "1"; compare it with equals.
     */
    public String lHasRefund;   //0 没申请退款，1已申请退款
    public String fPrice;
    public String sMasterPic; //	string	商品图片
    public String ProductID;    //	string	商品ID
    public String lID;  //	number	记录ID
    public String lQuantity;    //	number	商品数量
    public String sSKU; //	string	商品类别
    public String sValue;   //	string	型号
    public String iSkuID;   //	string	sku编码
    public String PintuanID;    //	number	拼团ID，不是拼团为空

    public String orderType;    //订单类型

    public boolean isComment;
}
