package com.example.xlw.bean;

/**
 * 退货地址实体类
 */
public class ReturnGoodAddressDtoBean {
    /**
     * Read through ShouhouDetailBean.DataBean.returnGoodAddressDto for the return address.
     */
    public String supplierAddress;//供应商地址
    public String supplierPeopleName;//供应商名字
    public String supplierPhone;//供应商电话
    public String supplierReturnMsg;//退货信息
}
