/*
 * Pairs one spec key with its list of possible string values.
 */
package com.example.xlw.bean;

import java.util.List;

/**
 * 规格列表
 */
public class SkuListBean {
    public String skuKey;
    public List<String> skuVal;
}
