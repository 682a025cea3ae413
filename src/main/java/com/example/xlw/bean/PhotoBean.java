package com.example.xlw.bean;

/**
 * 点击查看的图片，OnBodyListener 传递
 */
public class PhotoBean {
}
