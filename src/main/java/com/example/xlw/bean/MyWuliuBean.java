/*
 * Nests a DataBean with the express company and number, the goods as OrderDetailWuliuBean entries,
 * an int count and a list of OrderLogisticsBean entries.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class MyWuliuBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public String sExpressCompany; //	string	快递公司
        public String sExpressNo;  //	string	运单号码
        public List<OrderDetailWuliuBean> orderDetail; //	array	商品列表
        public int num;    //	number	商品数量
        public List<OrderLogisticsBean> OrderLogistics;
    }
}
