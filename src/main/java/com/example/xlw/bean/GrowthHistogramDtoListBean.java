/*
 * Holds one bar of the chart: a label name and its integer growth value.
 */
package com.example.xlw.bean;

/**
 * 成长值柱状图中的一档
 */
public class GrowthHistogramDtoListBean {
    public String name;
    public int growth;
}
