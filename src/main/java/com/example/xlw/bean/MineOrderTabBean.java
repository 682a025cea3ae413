/*
 * Holds a name and a url as two public Strings, both null until set.
 */
package com.example.xlw.bean;

public class MineOrderTabBean {
    public String name;
    public String url;
}
