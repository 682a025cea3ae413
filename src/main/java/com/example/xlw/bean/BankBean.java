/*
 * Bank choices for adding a card, as a list of id and name pairs.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 银行列表的返回实体：添加银行卡时从中选择开户银行（lID 作为 lBank 提交）
 */
public class BankBean extends Basebean implements Serializable {
    public List<DataBean> data;

    public class DataBean implements Serializable {
        public String lID;    //银行id
        public String sName;  //银行名称
    }
}
