/*
 * The data section holds a list of BrandListBean entries and an isMore flag.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 合作品牌列表
 */
public class HeZuoPinpaiBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public List<BrandListBean> brandList;
        public boolean isMore;
    }
}
