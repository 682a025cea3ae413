/*
 * Groups products under one time slot, with start, end and current time as longs; isChoose starts
 * false.
 */
package com.example.xlw.bean;

import java.io.Serializable;
import java.util.List;

public class SeckillProductListBean implements Serializable {
    public long dStartDate;
    public long dEndDate;
    public long nowTime;
    public String beginTime;
    public List<ProductDtoListBean> productDtoList;
    public String status;
    public boolean isChoose = false;
}
