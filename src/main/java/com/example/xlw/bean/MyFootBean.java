/*
 * Same shape as MyCollectBean, but the nested list holds FootItemBean entries.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class MyFootBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public boolean isMore;
        public List<FootItemBean> list;
    }
}
