package com.contrarywind.adapter;

/**
 * Stand-in for PickerView's WheelAdapter (com.contrarywind.adapter): the items a WheelView lists.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
