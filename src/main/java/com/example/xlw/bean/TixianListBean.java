/*
 * A paged response wrapper that holds TixianItemBean rows plus an isMore flag.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class TixianListBean extends Basebean implements Serializable{

    public DataBean data;


    public class DataBean {
        public boolean isMore;
        public List<TixianItemBean> list;


    }
}
