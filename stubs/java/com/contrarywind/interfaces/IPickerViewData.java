package com.contrarywind.interfaces;

/**
 * Stand-in for PickerView's IPickerViewData (com.contrarywind.interfaces): an item that a picker
 * wheel shows by the text it returns.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
