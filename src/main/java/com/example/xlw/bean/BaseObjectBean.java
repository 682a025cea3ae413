/*
 * Used where the data shape varies, so callers must cast or convert it.
 */
package com.example.xlw.bean;

import java.io.Serializable;

/**
 * data 内容不固定的返回实体
 */
public class BaseObjectBean extends Basebean implements Serializable {
    public Object data;
}
