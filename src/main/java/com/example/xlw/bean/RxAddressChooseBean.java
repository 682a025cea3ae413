/*
 * Wraps one AddressDetailBean so a chosen address travels as a single event object; the field
 * stays null until the setter or a direct assignment fills it.
 */
package com.example.xlw.bean;

/**
 * 通过rxbus传递选择的收货地址
 */
public class RxAddressChooseBean {
    public AddressDetailBean addressDetailBean;

    public AddressDetailBean getAddressDetailBean() {
        return addressDetailBean;
    }

    public void setAddressDetailBean(AddressDetailBean addressDetailBean) {
        this.addressDetailBean = addressDetailBean;
    }
}
