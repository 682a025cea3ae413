package com.example.xlw.bean;

/**
 * 接口返回的公共部分：code 为 "10000" 表示成功，否则 message 给出原因。
 * 各个返回实体继承它，再加上自己的 data。
 */
public class Basebean {
    public String code;
    public String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
