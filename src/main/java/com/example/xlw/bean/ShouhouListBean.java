/*
 * A paged response wrapper. Its data carries a page of RefundListBean rows and an isMore flag.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 售后列表
 */
public class ShouhouListBean extends Basebean implements Serializable {

    public DataBean data;


    public class DataBean {
        public boolean isMore;
        public List<RefundListBean> refundList;


    }
}
