package com.example.xlw.bean;

/**
 * 当前成长值信息
 */
public class GrouthInfoDtoBean {
    public float growth;            //当前成长值
    public String expectGrowth;     //即将增长
    public String soonBuckleGrowth; //即将扣除
}
