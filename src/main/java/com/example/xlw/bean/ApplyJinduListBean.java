/*
 * One page of application records, with a flag for whether more pages exist.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 申请进度列表
 */
public class ApplyJinduListBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public boolean isMore;
        public List<ApplyJinduItemBean> list;
    }
}
