/*
 * The leaf level of the category tree, with the same fields as SecondTypeBean but no child list.
 */
package com.example.xlw.bean;

public class ThirdTypeBean {
    public int topCatId;
    public String sName;
    public String sPic;
    public int lID;
}
