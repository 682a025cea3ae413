package com.example.xlw.view.tablayout.listener;

import androidx.annotation.DrawableRes;

/**
 * CommonTabLayout 的一个 tab 的数据：标题和选中/未选中图标
 */
public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
