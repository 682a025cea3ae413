/*
 * Nests a DataBean with a ProductListBean list, two flags and a timeMillis value held as a long.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBottomBean extends Basebean implements Serializable{
    public DataBean data;

    public class DataBean {
        public List<ProductListBean> list;
        public boolean isMore;
        public boolean isCanBuy;
        public long timeMillis;
    }
}
