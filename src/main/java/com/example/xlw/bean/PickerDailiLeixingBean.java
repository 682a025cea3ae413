/*
 * Adapts a numbered name to the picker's IPickerViewData: getPickerViewText returns only name, so
 * num is not shown and stays for the caller to read.
 */
package com.example.xlw.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class PickerDailiLeixingBean implements IPickerViewData{

    public String name;
    public int num;

    /**
     * Takes num before name, the reverse of the field order.
     */
    public PickerDailiLeixingBean(int num, String name) {
        this.num = num;
        this.name = name;
    }

    @Override
    public String getPickerViewText() {

        return this.name;
    }
}
