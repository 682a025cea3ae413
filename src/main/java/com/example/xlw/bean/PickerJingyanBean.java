/*
 * Same shape as PickerDailiLeixingBean: the picker shows name through getPickerViewText, while num
 * is kept only for the caller.
 */
package com.example.xlw.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class PickerJingyanBean implements IPickerViewData{

    public String name;
    public int num;

    public PickerJingyanBean(int num, String name) {
        this.num = num;
        this.name = name;
    }

    @Override
    public String getPickerViewText() {

        return this.name;
    }
}
