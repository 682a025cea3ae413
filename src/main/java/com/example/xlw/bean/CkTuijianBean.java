/*
 * Wraps data, which holds a list of MonthProductListBean entries and an isMore flag, in a Basebean
 * subclass.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 创客页每月推荐商品
 */
public class CkTuijianBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public boolean isMore;
        public List<MonthProductListBean> monthProductList;
    }
}
