/*
 * Holds a name, picture URL and unlock flag; unlock defaults to false.
 */
package com.example.xlw.bean;

public class IndentityListBean {
    public String name;
    public String picUrl;
    public boolean unlock;
}
