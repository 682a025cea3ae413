/*
 * Nests a DataBean holding six typed lists and an isMore flag under one data field.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBean extends Basebean implements Serializable {
    public DataBean data;

    /**
     * DataBean is a non-static inner class, so creating one directly needs an enclosing HomeBean
     * instance.
     */
    public class DataBean {
        /**
         * Each outer element is itself a list, so flip items come grouped rather than flat.
         */
        public List<List<FlipListBean>> flipList;
        public List<ScrollListBean> scrollList;
        public List<YunyinDataListBean> yunyinDataList;
        public List<LovecategorylistBean> lovecategorylist;
        public List<CategorylistBean> categorylist;
        public List<SeckillProductListBean> seckillProductList;
        public boolean isMore;
    }
}
