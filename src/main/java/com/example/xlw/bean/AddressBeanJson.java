/*
 * Pairs a place name with its JSON node, so a picker can move down to the next level.
 */
package com.example.xlw.bean;

import org.json.JSONObject;

/**
 * 本地省市区json中的一项：名称和它自己的json（区一级没有下级，json为null）
 */
public class AddressBeanJson {
    public String name;
    public JSONObject jsonObject;

    public AddressBeanJson(String name, JSONObject jsonObject) {
        this.name = name;
        this.jsonObject = jsonObject;
    }
}
