/*
 * Holds one venue category row of string fields. selectType and isChoose are extra client-side
 * state that start at 0 and false until code sets them.
 */
package com.example.xlw.bean;

/**
 * 特卖会场分类，isChoose记录是否被勾选
 */
public class SaleVenueTypeListBean {
    public String lID;
    public String sName;//名字
    public String ownerid;
    public String dnewdate;
    public String newuserid;
    public String deditdate;
    public String edituserid;
    public String yunyinproductid;
    public String sort;
    public int selectType = 0;//特供会场选中类型  0=没有选中 1=首页选中 2=供应商选中 3=首页和供应商都选择了

    public boolean isChoose;
}
