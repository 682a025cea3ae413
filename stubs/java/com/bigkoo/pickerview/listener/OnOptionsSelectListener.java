package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for PickerView's OnOptionsSelectListener: told the index on each wheel when the
 * options picker is confirmed (0 for a wheel that is not shown).
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
