/*
 * Each entry pairs a comment category code with its count and a selected flag.
 */
package com.example.xlw.bean;

/**
 * 评价分类及数量，type：1.全部,2.好评,3.中评,4.差评,5.有图
 */
public class CommentNumListBean {
    public String type;
    public int num;
    public boolean isChoose;
}
