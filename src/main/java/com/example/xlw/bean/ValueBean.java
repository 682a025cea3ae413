/*
 * One selectable spec value with its selection flag, which is false until set.
 */
package com.example.xlw.bean;

public class ValueBean {
    /**
     * 规格值
     */
    public String value;
    /**
     * 选择规格
     */
    public boolean isSelectValue;
}
