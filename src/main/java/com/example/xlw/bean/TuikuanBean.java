/*
 * A response wrapper whose data holds a string total, a SupplierInfoBean, SProductInfoListBean
 * rows (each with its own lHasRefund flag) and a StatusID string.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class TuikuanBean extends Basebean implements Serializable{

    public DataBean data;


    public class DataBean {
        public String fTotal;
        public SupplierInfoBean supplierInfo;
        public List<SProductInfoListBean> sProductInfoList;
        public String StatusID;


    }
}
