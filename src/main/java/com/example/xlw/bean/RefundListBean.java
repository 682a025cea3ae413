package com.example.xlw.bean;

/**
 * 退款记录
 */
public class RefundListBean {
    public String lID;//售后id
    public String sSKU;//订单明细中的sSKU
    public String OrderNo;//传来的订单编号
    public String sRefundNo;//售后编号
    public String sPic;//订单明细中的商品图片
    public String sName;//订单明细中的商品名字
    public String lQuantity;//订单明细中的商品数量
    /**
     * Amounts are kept as strings, so parse them before comparing or summing.
     */
    public String fRefund;//退款金额
    public String fOrderTotal;//订单总金额
    public String fPaid;//已付金额
    public String sReason;//售后原因
    public String sMessage;//售后原因的信息。举例：申请退款
    public String lRefundType;//售后类型 0=退货 1=换货
    /**
     * Status and type codes are strings, so compare them as text.
     */
    public String StatusID;//o=申请中的，1=待寄回，2=商家已处理， 3=已成功,4=已拒绝
    public String dNewDate;//售后时间
}
