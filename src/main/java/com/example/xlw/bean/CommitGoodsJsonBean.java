/*
 * One order item for the submitted goods: product id, integer quantity and chosen sku string.
 */
package com.example.xlw.bean;

/**
 * 提交订单时传给后台的商品json中的一项
 */
public class CommitGoodsJsonBean {
    public String productId;
    public int count;
    public String sku;
}
