/*
 * Plain supplier contact and address fields, all strings and null until filled.
 */
package com.example.xlw.bean;

public class SupplierInfoBean {
    public String sName;
    public String sMobile;
    public String sAddress;
    public String sProvince;
    public String sCity;
    public String sArea;
}
