/*
 * Operations a helper offers for reading custom attribute values and applying size, font, padding,
 * margin and min or max dimensions to a view.
 */
package com.example.xlw.screenAdaptation.loadviewhelper;

import android.view.View;

public interface ILoadViewHelper {

    int loadCustomAttrValue(int attrId);

    void loadWidthHeightFont(View view);

    void loadPadding(View view);

    void loadLayoutMargin(View view);

    void loadMinWidthAndHeight(View view);

    void loadMaxWidthAndHeight(View view);
}
