/*
 * Holds four String fields for one brand entry; lID is kept as text, not a number.
 */
package com.example.xlw.bean;

public class HotBrandBean {
    public String spicpath;
    public String sName;
    public String type;
    public String lID;
}
