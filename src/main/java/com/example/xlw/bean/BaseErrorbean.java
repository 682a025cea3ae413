package com.example.xlw.bean;

/**
 * 请求出错时错误体里的 code，由 RxManager 读取
 */
public class BaseErrorbean {
    public int code;
}
