package com.example.xlw.bean;

public class ProductSKUListBean {
    public int fShipAdjust; //	number	运费比率
    public int lID; //	number	记录ID
    /**
     * A long, though noted as string; lCloudID, noted as number, is held as a String.
     */
    public long ProductID;  // string	商品编号
    public int lStock;  //	number	库存
    public int fCostControl;    //	number	成本控制
    public String lCloudID; //	number	商品 CloudID
    public String sCode;    //	string	商品编码
    public String sValue;   //	string	型号
    public String fPrice;   //	number	售价
    public String fCostPrice;   //	number	成本价
}
