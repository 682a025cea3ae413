/*
 * Pairs a label with an int image value, both set in the constructor; the getters return them as
 * stored, and both fields stay public.
 */
package com.example.xlw.bean;

/**
 * 我的页面"更多功能"中的一项：名称和图标
 */
public class MineTabBean {
    public String name;
    public int image;

    public MineTabBean(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
