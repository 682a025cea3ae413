/*
 * Province, city and area names of one region that already has an agent.
 */
package com.example.xlw.bean;

/**
 * 已有代理的区域
 */
public class AgentListBean {
    public String provinceName;
    public String cityName;
    public String areaName;
}
