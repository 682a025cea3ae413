package com.example.xlw.bean;

public class ThirdPartyServicesBean {
    public String lID;//id
    public String sName;//名字
    public String spicpath;
    /**
     * Uses the same type codes as SaleVenueBean.type.
     */
    public String type;//类型1=边角  2=中间的区域 3=第三个区域 4=最下面的
}
