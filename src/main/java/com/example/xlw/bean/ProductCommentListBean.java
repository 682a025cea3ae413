package com.example.xlw.bean;

import java.util.List;

public class ProductCommentListBean {
    public float lStar; //	number	评价的星数
    public String sContent;   //	string	评论内容
    public String sName;   //	string	用户名称
    public String dNewDate;       //	string	评论时间
    public String avatar;     //	string	用户头像
    public String sMemberName;        //	string	用户名称
    public String sAvatarPath;        //	string	用户头像
    public String sCommentTime;       //	string	评论时间
    public String lID;      //	string	评论id
    /**
     * lPicNum is a String separate from PicList; nothing here keeps the two in step.
     */
    public String lPicNum;        //	number	此条评论的图片总数
    public List<String> PicList;  //	array	图片集合
}
