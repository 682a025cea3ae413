package com.example.xlw.base;

/**
 * 所有 Mode 实现类的基类
 */
public abstract class BaseModel {
}
