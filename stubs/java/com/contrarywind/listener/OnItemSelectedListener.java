package com.contrarywind.listener;

/**
 * Stand-in for PickerView's OnItemSelectedListener (com.contrarywind.listener): told the index a
 * WheelView settled on.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
