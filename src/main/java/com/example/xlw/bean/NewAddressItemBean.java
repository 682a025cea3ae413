/*
 * Holds one address entry whose fields are Strings, bActive and subList included; only isSelect is
 * a boolean, starting at false.
 */
package com.example.xlw.bean;

public class NewAddressItemBean {
    public String sName;
    public String lID;
    public String sPostCode; //	string	邮政编码
    public String UpID;    //	number	上一级id
    public String sType;    //	string	类型
    public String bActive;
    public String subList;
    public boolean isSelect = false;
}
