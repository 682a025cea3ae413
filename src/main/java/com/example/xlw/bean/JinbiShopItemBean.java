/*
 * Groups ProductGoldListBean entries under one typeId and typeName.
 */
package com.example.xlw.bean;

import java.util.List;

public class JinbiShopItemBean {

    public String typeId;
    public String typeName;
    public List<ProductGoldListBean> productGoldList;
}
