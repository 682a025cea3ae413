/*
 * Scales a view's layout sizes in place through the subclass's setValue: each load method reads
 * one group of dimensions (width/height and text size, padding, margins, minimum sizes, TextView
 * maximum sizes), passes every number through setValue and writes the result back. The constructor
 * and reset fill actualWidth and actualDensity, which setValue implementations read, so reset must
 * run after a configuration change before converting again. Because values are overwritten in
 * place, running the same view through a method twice scales it twice.
 */
package com.example.xlw.screenAdaptation.loadviewhelper;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 把布局里按设计稿写的尺寸换算成当前屏幕上的尺寸：宽高、字体、内外边距、最大最小宽高。
 * 换算方式由子类的 setValue 决定。
 */
public abstract class AbsLoadViewHelper implements ILoadViewHelper {

    /** 当前屏幕宽度（px，取短边） */
    protected int actualWidth;
    /** 当前屏幕密度 */
    protected float actualDensity;

    public AbsLoadViewHelper(Context context) {
        reset(context);
    }

    /**
     * 重新读取屏幕尺寸（如屏幕旋转、配置变化后）
     */
    public void reset(Context context) {
        actualDensity = context.getResources().getDisplayMetrics().density;
        // Using the shorter side keeps the same base in portrait and landscape; 1080x2340 gives
        // 1080 in either orientation.
        actualWidth = Math.min(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
    }

    /**
     * 布局中的尺寸（px）换算成当前屏幕的尺寸（px）
     */
    public abstract int setValue(int value);

    @Override
    public int loadCustomAttrValue(int attrValue) {
        return setValue(attrValue);
    }

    @Override
    public void loadWidthHeightFont(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only positive sizes are scaled; MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 are left
        // alone. The view must already have layout params.
        if (layoutParams.width > 0) {
            layoutParams.width = setValue(layoutParams.width);
        }
        if (layoutParams.height > 0) {
            layoutParams.height = setValue(layoutParams.height);
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // The pixel text size is truncated to int before scaling and set back in pixels, so no
            // further density conversion is applied.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, setValue((int) textView.getTextSize()));
        }
    }

    @Override
    public void loadPadding(View view) {
        view.setPadding(setValue(view.getPaddingLeft()), setValue(view.getPaddingTop()),
                setValue(view.getPaddingRight()), setValue(view.getPaddingBottom()));
    }

    @Override
    public void loadLayoutMargin(View view) {
        // Plain LayoutParams carry no margins, so such views are skipped.
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = setValue(params.leftMargin);
        params.topMargin = setValue(params.topMargin);
        params.rightMargin = setValue(params.rightMargin);
        params.bottomMargin = setValue(params.bottomMargin);
    }

    @Override
    public void loadMinWidthAndHeight(View view) {
        if (view.getMinimumWidth() > 0) {
            view.setMinimumWidth(setValue(view.getMinimumWidth()));
        }
        if (view.getMinimumHeight() > 0) {
            view.setMinimumHeight(setValue(view.getMinimumHeight()));
        }
    }

    @Override
    public void loadMaxWidthAndHeight(View view) {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) view;
        // TextView reports Integer.MAX_VALUE when no maximum was set and -1 for a limit in ems, so
        // only a real positive pixel limit is converted and an unset one stays unlimited.
        if (textView.getMaxWidth() > 0 && textView.getMaxWidth() != Integer.MAX_VALUE) {
            textView.setMaxWidth(setValue(textView.getMaxWidth()));
        }
        if (textView.getMaxHeight() > 0 && textView.getMaxHeight() != Integer.MAX_VALUE) {
            textView.setMaxHeight(setValue(textView.getMaxHeight()));
        }
    }
}
