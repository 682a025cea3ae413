package com.example.xlw.bean;

public class SProductInfoListBean {
    public String DetailID;//商城订单详情ID
    public String ProductID;//商城商品ID
    /**
     * iSkuID is a string, so the no-spec value arrives as the text "0".
     */
    public String iSkuID;//货品id（无规格传0）
    public String lID;
    public String sSKU;
    public String sName;//商品名称
    public String PintuanID;//拼团id
    public String sValue;//规格信息;
    public String sMasterPic;//图片
    public int lHasRefund;//0是可以申请退货，1不行
    public String fPrice;//价格
    public int lQuantity;//商品数量
    /**
     * num and checked sit beside the response fields, and start at 0 and false.
     */
    public int num;//相同商品的数量
    public boolean checked;//是否选择
}
