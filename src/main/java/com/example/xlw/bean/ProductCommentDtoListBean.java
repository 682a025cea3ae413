package com.example.xlw.bean;

public class ProductCommentDtoListBean {
    /**
     * A float, so fractional star values such as 4.5 fit.
     */
    public float lStar; //	number	评价的星数
    public String sContent;   //	string	评论内容
    public String sName;   //	string	用户名称
    public String dNewDate;       //	string	评论时间
    public String avatar;     //	string	用户头像
}
