/*
 * Nests a DataBean with one GrouthInfoDtoBean, growthRule text and two lists of picture and
 * histogram entries.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class MyGrownQuanyiBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public GrouthInfoDtoBean growthInfoDto;
        public String growthRule;
        public List<EquityPicPathDtoListBean> equityPicPathDtoList;
        public List<GrowthHistogramDtoListBean> growthHistogramDtoList;
    }

}
