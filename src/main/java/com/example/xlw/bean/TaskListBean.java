/*
 * One task row; reward is its only int field, and every other field is a string.
 */
package com.example.xlw.bean;

/**
 * 任务列表的bean
 */
public class TaskListBean {
    public String sType;
    public String sIcon;
    public String sTaskName;
    public String sTaskStatus;
    public String lID;
    public String sTaskDescribe;
    public int reward;
}
