package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for PickerView's OnTimeSelectListener: told the picked date when the time picker is
 * confirmed.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
