/*
 * Holds one process-wide scaler: init builds it from the application context, loadView walks a
 * view tree depth-first and hands each view to the conversion together with the width-based
 * helper, and reset re-reads the screen metrics that helper scales by. getInstance returns null
 * until init has run.
 */
package com.example.xlw.screenAdaptation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.xlw.screenAdaptation.conversion.IConversion;
import com.example.xlw.screenAdaptation.conversion.SimpleConversion;
import com.example.xlw.screenAdaptation.loadviewhelper.AbsLoadViewHelper;

/**
 * 屏幕适配：布局按 360dp 宽的设计稿编写，loadView 把一个 View 及其所有子 View 的尺寸
 * 按当前屏幕宽度等比换算。Application 中 init 一次，屏幕变化后 reset。
 * 代码里新加入的 View（如列表项、空布局、弹窗）也要单独 loadView。
 */
public class ScreenAdapterTools {

    /** 设计稿宽度（dp） */
    private static final float DESIGN_WIDTH = 360f;

    /**
     * Set only by init; calling init again replaces the instance together with its helper.
     */
    private static ScreenAdapterTools sInstance;

    private final AbsLoadViewHelper mLoadViewHelper;
    private final IConversion mConversion = new SimpleConversion();

    private ScreenAdapterTools(Context context) {
        mLoadViewHelper = new WidthLoadViewHelper(context);
    }

    public static void init(Context context) {
        sInstance = new ScreenAdapterTools(context.getApplicationContext());
    }

    public static ScreenAdapterTools getInstance() {
        return sInstance;
    }

    /**
     * 重新读取屏幕尺寸
     */
    public void reset(Context context) {
        mLoadViewHelper.reset(context);
    }

    /**
     * 适配 view 和它的所有子 view
     */
    public void loadView(View view) {
        mConversion.transform(view, mLoadViewHelper);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The parent is converted before its children, and the child count is read again on
            // each pass.
            for (int i = 0; i < group.getChildCount(); i++) {
                loadView(group.getChildAt(i));
            }
        }
    }

    /**
     * 按屏幕宽度与设计稿宽度之比换算
     */
    private static class WidthLoadViewHelper extends AbsLoadViewHelper {

        WidthLoadViewHelper(Context context) {
            super(context);
        }

        @Override
        public int setValue(int value) {
            // Example: a short side of 1080px at density 3 gives a factor of 1080/(360*3)=1, so 30
            // stays 30; 1080px at density 2.75 gives about 1.09, so 100 becomes 109.
            return Math.round(value * actualWidth / (DESIGN_WIDTH * actualDensity));
        }
    }
}
