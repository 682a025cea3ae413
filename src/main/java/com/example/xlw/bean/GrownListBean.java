/*
 * The data section holds one batch of GrownItemBean entries in grouthflowList and an isMore flag.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 成长值明细
 */
public class GrownListBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public boolean isMore;
        public List<GrownItemBean> grouthflowList;
    }
}
