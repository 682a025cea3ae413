/*
 * Holds a named category with its SecondTypeBean children and an isChoose selection flag.
 */
package com.example.xlw.bean;

import java.util.List;

/**
 * 一级分类，list 为它的二级分类
 */
public class FirstTypeBean {
    public String sName;
    public List<SecondTypeBean> list;
    public boolean isChoose;
}
