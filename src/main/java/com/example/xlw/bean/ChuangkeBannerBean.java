/*
 * Wraps the maker page banner list one level deep, under data.list.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 创客页轮播图列表
 */
public class ChuangkeBannerBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public List<BannerCkBean> list;
    }
}
