/*
 * Event object that carries one int count through a getter and a setter.
 */
package com.example.xlw.bean;

/**
 * 通过rxbus传递客服未读消息数
 */
public class RxbusKefuNumBean {
    public int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
