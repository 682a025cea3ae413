/*
 * Pairs one skuKey with its list of ValueBean values.
 */
package com.example.xlw.bean;

import java.util.List;

public class MyGoodsTypeBean {
    public String skuKey;
    public List<ValueBean> myVal;
}
