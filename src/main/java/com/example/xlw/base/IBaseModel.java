package com.example.xlw.base;

/**
 * 所有 Mode 接口的标记接口
 */
public interface IBaseModel {
}
