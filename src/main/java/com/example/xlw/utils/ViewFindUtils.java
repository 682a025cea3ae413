/*
 * Finds a child view by id, cast unchecked to whatever type the caller assigns it to.
 */
package com.example.xlw.utils;

import android.view.View;

/**
 * 查找控件，省去强转
 */
public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
