package com.example.xlw.bean;

import java.io.Serializable;

/**
 * data 为 boolean 的返回实体
 */
public class BaseBoolenBean extends Basebean implements Serializable {
    public boolean data;
}
