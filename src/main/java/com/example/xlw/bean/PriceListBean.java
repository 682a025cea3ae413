/*
 * Groups ProductPriceListBean entries under one suppliserId, with a name and ship and product
 * prices kept as Strings.
 */
package com.example.xlw.bean;

import java.util.List;

public class PriceListBean {

    public String supperlierName;
    public String shipPrice;
    public int suppliserId;
    public String productPrice;
    public List<ProductPriceListBean> productPriceList;
}
