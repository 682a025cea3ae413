/*
 * Scales a view's size, font, padding and margins through the given helper, then also its maximum
 * and minimum width and height.
 */
package com.example.xlw.screenAdaptation.conversion;

import android.view.View;

import com.example.xlw.screenAdaptation.loadviewhelper.AbsLoadViewHelper;

/**
 * 自定义转换器，在普通转换的基础上还加载最大、最小宽高
 */
public class CustomConversion implements IConversion {
    @Override
    public void transform(View view, AbsLoadViewHelper loadViewHelper) {
        // Views without layout params are left untouched, so none of the helper calls below run on
        // such a view.
        if (view.getLayoutParams() == null) {
            return;
        }
        loadViewHelper.loadWidthHeightFont(view);
        loadViewHelper.loadPadding(view);
        loadViewHelper.loadLayoutMargin(view);
        loadViewHelper.loadMaxWidthAndHeight(view);
        loadViewHelper.loadMinWidthAndHeight(view);
    }
}
