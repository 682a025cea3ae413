/*
 * Nests a DataBean with an isMore flag and a list of OrderDataListBean entries.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public boolean isMore;
        public List<OrderDataListBean> list;
    }
}
