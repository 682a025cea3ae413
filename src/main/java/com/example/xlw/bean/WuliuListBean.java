/*
 * A response wrapper whose data lists WuliuNameBean entries for a picker.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class WuliuListBean extends Basebean implements Serializable{

    public DataBean data;


    public class DataBean {
        public List<WuliuNameBean> list;


    }
}
