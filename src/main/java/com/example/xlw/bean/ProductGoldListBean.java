package com.example.xlw.bean;

/**
 * Repeats typeId and typeName, which JinbiShopItemBean also holds for its group.
 */
public class ProductGoldListBean {
    public String ProductID;            //商品id
    public String sName;            //商品名称
    public String fGold;            //需要金币
    public String sContent;        //商品描述
    public String sRecomm;        //图片路径
    public String fPrice;               //原价
    public String fShowPrice;           //折扣价
    public String typeId;
    public String typeName;
    public String sMasterPic; //	string	商品图片

}
