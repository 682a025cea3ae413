package com.example.xlw.bean;

/**
 * 购物车中的一件商品
 */
public class CheckOrderListBean {
    public String checkOutId;   //购物车记录ID
    public String ProductID;
    public String sName;
    public String sValue;       //规格
    public String sMasterPic;
    public String fPrice;
    public String fMemberProfit;
    public String fVipMemberProfit;
    public int lQuantity;       //数量
    public int lLimit;          //限购数量 -1或0表示不限购
    public String status;       //"understock" - 库存不足 "downsale" - 下架
    public boolean checked;     //是否选中
    /**
     * 编辑状态下是否勾选删除，本地使用
     */
    public boolean delete;
}
