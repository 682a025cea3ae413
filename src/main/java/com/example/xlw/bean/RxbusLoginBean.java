/*
 * Event object that carries one isLogin flag through a getter and a setter.
 */
package com.example.xlw.bean;

/**
 * 通过rxbus通知登录状态变化
 */
public class RxbusLoginBean {
    public boolean isLogin;

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }
}
