/*
 * Wraps a single type string for the picker; getPickerViewText returns it unchanged, null
 * included.
 */
package com.example.xlw.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class PickerTuikuanTypeBean implements IPickerViewData {

    public String type;

    public PickerTuikuanTypeBean(String type) {
        this.type = type;
    }

    @Override
    public String getPickerViewText() {

        return this.type;
    }
}
