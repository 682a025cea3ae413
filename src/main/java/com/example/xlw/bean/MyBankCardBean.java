/*
 * Carries data as a direct list of MyBankCardItemBean, with no DataBean wrapper.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class MyBankCardBean extends Basebean implements Serializable {
    public List<MyBankCardItemBean> data;
}
