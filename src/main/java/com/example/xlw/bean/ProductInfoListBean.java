/*
 * Groups CommitProductListBean entries under one suppliserName.
 */
package com.example.xlw.bean;

import java.util.List;

public class ProductInfoListBean {
    public String suppliserName;
    public List<CommitProductListBean> productList;
}
