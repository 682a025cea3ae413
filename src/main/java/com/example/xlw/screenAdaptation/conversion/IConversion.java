/*
 * Strategy that applies a chosen set of size adjustments to one view via a helper.
 */
package com.example.xlw.screenAdaptation.conversion;

import android.view.View;

import com.example.xlw.screenAdaptation.loadviewhelper.AbsLoadViewHelper;

public interface IConversion {
    /**
     * @param view 要转换的view
     */
    void transform(View view, AbsLoadViewHelper loadViewHelper);
}
