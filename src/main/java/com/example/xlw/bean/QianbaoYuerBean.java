/*
 * Nests a DataBean with an isMore flag and a list of CommissionListBean entries.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class QianbaoYuerBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        
        public boolean isMore;

        public List<CommissionListBean> list;
    }

}
