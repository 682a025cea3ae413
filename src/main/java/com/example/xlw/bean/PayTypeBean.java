/*
 * Holds a name, an int pic and a selection flag; the only constructor takes all three, so there is
 * no no-argument constructor.
 */
package com.example.xlw.bean;

public class PayTypeBean {
    public String name;
    public int pic;
    public boolean isSelect;

    public PayTypeBean(String name, int pic,boolean isSelect) {
        this.name = name;
        this.pic = pic;
        this.isSelect = isSelect;
    }
}
