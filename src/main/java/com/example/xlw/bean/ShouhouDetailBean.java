/*
 * A response wrapper for one after-sales record. Its data combines the SRefundBean, the return
 * address, the log entries, a list of strings and a send-back flag.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 售后详情
 */
public class ShouhouDetailBean extends Basebean implements Serializable {

    public DataBean data;


    public class DataBean {
        public boolean izSendBack;
        public SRefundBean sRefund;
        public ReturnGoodAddressDtoBean returnGoodAddressDto;
        public List<SRefundLogBean> sRefundLog;
        public List<String> voucherList;


    }
}
