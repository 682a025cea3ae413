package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's BarChart, a plain renderer: it draws its data's bars (data sets
 * over each other, in their colours) with each bar's formatted value above it, the left axis
 * labels, the x axis labels through its XAxisRenderer and the description text. Without data it
 * shows the no-data text. No legend, right axis, grid lines, animation or touch zoom; both axis
 * dependencies share one Transformer.
 */
public class BarChart extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mTransformer = new Transformer(mViewPortHandler);
    private XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mTransformer);
    private BarData mData;
    private String mNoDataText = "No chart data available.";
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /** The stand-in does not animate; the chart is drawn at once. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** The stand-in has no touch zoom. */
    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * This call is ignored here, where the library's chart turns double-tap zooming on or off.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return mTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data with no entries also shows the no-data text here, where the library shows it only
        // when no data is set.
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(dp(12));
            mPaint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float[] b = mData.getBounds();
        float half = mData.getBarWidth() / 2;
        float xMin = b[0] - half, xMax = b[1] + half;
        float yMin = mAxisLeft.getAxisMinimum(Math.min(0, b[2]));
        float yMax = mAxisLeft.getAxisMaximum(b[3]);

        // y labels: from yMin in steps of the granularity, widened to at most labelCount labels
        float step = Math.max(mAxisLeft.getGranularity(), (yMax - yMin) / Math.max(1, mAxisLeft.getLabelCount()));
        step = mAxisLeft.getGranularity() * (float) Math.ceil(step / mAxisLeft.getGranularity());
        mPaint.setTextSize(mAxisLeft.getTextSize());
        float labelWidth = 0;
        for (float v = yMin; step > 0 && v <= yMax; v += step) {
            labelWidth = Math.max(labelWidth, mPaint.measureText(mAxisLeft.getValueFormatter().getFormattedValue(v)));
        }
        float valueTextSize = dp(9);
        float left = mAxisLeft.isEnabled() ? labelWidth + dp(8) : dp(8);
        float bottom = mXAxis.isEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mXAxis.getTextSize() * 2 : dp(8);
        float top = valueTextSize + dp(8) + (mXAxis.isEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mXAxis.getTextSize() * 2 : 0);
        mViewPortHandler.restrainViewPort(getWidth(), getHeight(), left, top, dp(8), bottom);
        mTransformer.prepareMatrixValuePx(xMin, xMax - xMin, yMax - yMin, yMin);

        if (mAxisLeft.isEnabled()) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            mPaint.setColor(mAxisLeft.getTextColor());
            for (float v = yMin; step > 0 && v <= yMax; v += step) {
                float[] p = {xMin, v};
                mTransformer.pointValuesToPixel(p);
                canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(v), left - dp(4), p[1] + mAxisLeft.getTextSize() / 3, mPaint);
            }
        }

        float base = Math.max(yMin, Math.min(0, yMax));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(valueTextSize);
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] p = {e.getX() - half, e.getY(), e.getX() + half, base};
                mTransformer.pointValuesToPixel(p);
                canvas.save();
                canvas.clipRect(mViewPortHandler.getContentRect());
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(p[0], Math.min(p[1], p[3]), p[2], Math.max(p[1], p[3]), mPaint);
                canvas.restore();
                mPaint.setColor(set.getValueTextColor(i));
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), (p[0] + p[2]) / 2, p[1] - dp(4), mPaint);
            }
        }

        if (mXAxis.isEnabled()) {
            // one label per whole x value in range, thinned out to at most labelCount
            int first = (int) Math.ceil(xMin), last = (int) Math.floor(xMax);
            int xStep = Math.max(1, (int) Math.ceil((last - first + 1) / (float) Math.max(1, mXAxis.getLabelCount())));
            int count = last < first ? 0 : (last - first) / xStep + 1;
            mXAxis.mEntries = new float[count];
            mXAxis.mEntryCount = count;
            for (int i = 0; i < count; i++) {
                mXAxis.mEntries[i] = first + i * xStep;
            }
            mXAxisRenderer.renderAxisLabels(canvas);
        }

        if (mDescription.isEnabled() && mDescription.getText() != null) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            mPaint.setTextSize(mDescription.getTextSize());
            mPaint.setColor(mDescription.getTextColor());
            canvas.drawText(mDescription.getText(), getWidth() - dp(5), getHeight() - dp(5), mPaint);
        }
    }
}
