/*
 * Applies the base adjustments through the helper: width, height and font, then padding, then
 * layout margins, and no min or max sizes.
 */
package com.example.xlw.screenAdaptation.conversion;

import android.view.View;

import com.example.xlw.screenAdaptation.loadviewhelper.AbsLoadViewHelper;

/**
 * 普通转换器，加载宽高字体、内边距和外边距
 */
public class SimpleConversion implements IConversion {
    @Override
    public void transform(View view, AbsLoadViewHelper loadViewHelper) {
        // A view lacking layout params is skipped before any helper call.
        if (view.getLayoutParams() == null) {
            return;
        }
        loadViewHelper.loadWidthHeightFont(view);
        loadViewHelper.loadPadding(view);
        loadViewHelper.loadLayoutMargin(view);
    }
}
