package com.example.xlw.bean;

/**
 * 售后单详情
 */
public class SRefundBean {
    public String OrderNo;//订单编号
    public String sRefundNo;//售后编号
    public String fOrderTotal;//订单金额
    public String sReason;//退货原因
    public String sMessage;//退货说明
    public String fPaid;//已付金额
    public String fRefund;//退款金额
    public String lID;//id
    /**
     * Status uses the same string codes as RefundListBean.StatusID, so compare it as text.
     * lRefundType shares its 0 and 1 codes.
     */
    public String StatusID;//售后状态
    public String dNewDate;//加入时间
    public String lRefundType;//售后类型 0=退货 1=换货
    public String sSKU;//商品的SKU编号
    public String sName;//商品名字
    public String lQuantity;//商品数量
    public String sPic;//商品图片
    public String sReturnGoodLogisticsName;//退货物流名称
    public String sReturnGoodLogisticsNo;//退货物流单号
}
