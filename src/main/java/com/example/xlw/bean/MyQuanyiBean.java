/*
 * Nests a DataBean pairing a single MemberQuanyiBean with a list of IndentityListBean entries.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class MyQuanyiBean extends Basebean implements Serializable {
    public DataBean data;

    public class DataBean {
        public MemberQuanyiBean member; //	object	微信信息
        public List<IndentityListBean> indentityList;   //	array	身份等级图片
    }
}
