/*
 * A list of addresses under data, alongside the common code and message.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表
 */
public class AddressListResultBean extends Basebean implements Serializable {
    public List<AddressDetailBean> data;
}
