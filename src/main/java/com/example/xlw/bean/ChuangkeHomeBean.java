/*
 * Maker home page reply, grouping its pictures, business entries, hot brand, cross-store items,
 * self-operated products and third-party services under one data object.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 创客首页数据
 */
public class ChuangkeHomeBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public List<String> picList;
        public List<HomeBusinessListBean> homeBusinessList;
        public HotBrandBean hotBrand;
        public List<homeCorssListBean> homeCorssList;
        public List<SelfOperatedMallBean> selfOperatedMall;
        public ThirdPartyServicesBean thirdPartyServices;
    }
}
