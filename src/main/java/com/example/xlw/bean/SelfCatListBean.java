package com.example.xlw.bean;

public class SelfCatListBean {
    public String sName;
    public String lID;
    public boolean isChoose;
    /**
     * Uses the same selectType codes as SaleVenueTypeListBean, with an implicit default of 0.
     */
    public int selectType;//特供会场选中类型  0=没有选中 1=首页选中 2=供应商选中 3=首页和供应商都选择了
}
