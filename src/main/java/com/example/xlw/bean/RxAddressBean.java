/*
 * Carries one success flag, false by default, exposed both as a public field and through a getter
 * and setter.
 */
package com.example.xlw.bean;

/**
 * 通过rxbus传递添加地址成功的bean类
 */
public class RxAddressBean {
    public boolean isAddSuccess;

    public boolean isAddSuccess() {
        return isAddSuccess;
    }

    public void setAddSuccess(boolean addSuccess) {
        isAddSuccess = addSuccess;
    }
}
