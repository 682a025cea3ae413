/*
 * Implements the picker library's IPickerViewData so that each entry displays its sName, with code
 * kept alongside it.
 */
package com.example.xlw.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class WuliuNameBean implements IPickerViewData {

    public String code;
    public String sName;


    @Override
    public String getPickerViewText() {
        return sName;
    }
}
