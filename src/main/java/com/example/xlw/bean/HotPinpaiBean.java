/*
 * Wraps a list of HotPinpaiItemBean entries in a nested DataBean alongside an isMore flag.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class HotPinpaiBean extends Basebean implements Serializable {

    public DataBean data;

    public class DataBean {

        public List<HotPinpaiItemBean> list;
        public boolean isMore;
    }
}
