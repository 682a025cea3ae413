/*
 * Wraps one address in data, alongside the common code and message.
 */
package com.example.xlw.bean;

import java.io.Serializable;

/**
 * 默认地址 / 新增地址的返回实体
 */
public class AddressBean extends Basebean implements Serializable {
    public AddressDetailBean data;
}
