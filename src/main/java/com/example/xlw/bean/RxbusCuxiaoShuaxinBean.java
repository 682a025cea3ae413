/*
 * An event object with one boolean change flag, false by default, exposed directly and through
 * accessors.
 */
package com.example.xlw.bean;

public class RxbusCuxiaoShuaxinBean {
    public boolean isChange;

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
