/*
 * Nests a DataBean with a gold value as text, an isMore flag and a list of GrownItemBean entries.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class JinbiListBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {

        public String gold;
        public boolean isMore;
        public List<GrownItemBean> grouthflowList;
    }

}
