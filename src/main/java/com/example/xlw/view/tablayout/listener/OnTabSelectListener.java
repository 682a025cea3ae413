package com.example.xlw.view.tablayout.listener;

/**
 * tab 点击回调
 */
public interface OnTabSelectListener {
    /** 点击了一个未选中的 tab，它已成为当前 tab */
    void onTabSelect(int position);

    /** 点击了当前已选中的 tab */
    void onTabReselect(int position);
}
