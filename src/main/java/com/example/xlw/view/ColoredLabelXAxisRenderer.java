/*
 * Replaces MPAndroidChart's x-axis label drawing so each label gets a color from a list indexed by
 * its x value. drawLabels converts entry values to pixels and skips labels outside the view port.
 * It picks colors.get(index), or the paint's color from before the call, and restores that color
 * at the end.
 */
package com.example.xlw.view;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

/**
 * 按柱子下标给 x 轴文字上色：x 值为 i 的标签用 colors.get(i)，没有对应颜色的沿用坐标轴的文字颜色。
 */
public class ColoredLabelXAxisRenderer extends XAxisRenderer {

    private ArrayList<Integer> colors;

    public ColoredLabelXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans,
                                     ArrayList<Integer> colors) {
        super(viewPortHandler, xAxis, trans);
        this.colors = colors;
    }

    @Override
    protected void drawLabels(Canvas c, float pos) {
        int defaultColor = mAxisLabelPaint.getColor();
        // Interleaved x,y pairs, as pointValuesToPixel expects; only the x slots are filled and
        // the y slots stay 0.
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = mXAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(positions);
        for (int i = 0; i < positions.length; i += 2) {
            float x = positions[i];
            if (mViewPortHandler.isInBoundsX(x)) {
                // The cast truncates, so a label at x 2.7 uses colors.get(2); negative or
                // out-of-range indexes fall back to the default color.
                int index = (int) mXAxis.mEntries[i / 2];
                mAxisLabelPaint.setColor(index >= 0 && index < colors.size() ? colors.get(index) : defaultColor);
                drawLabel(c, mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i / 2]), x, pos);
            }
        }
        // The label paint is shared, so later drawing with it gets the axis color back.
        mAxisLabelPaint.setColor(defaultColor);
    }
}
