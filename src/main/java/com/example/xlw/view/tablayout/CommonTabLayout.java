package com.example.xlw.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.xlw.R;
import com.example.xlw.view.tablayout.listener.CustomTabEntity;
import com.example.xlw.view.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 等宽 tab 条：一排文字 tab，当前 tab 文字变主题色，下方画一条指示线。
 * 点击 tab 切换并回调 OnTabSelectListener；setCurrentTab 只改显示，不回调。
 */
public class CommonTabLayout extends LinearLayout {

    private final int selectColor;
    private final int unselectColor;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        selectColor = ContextCompat.getColor(context, R.color.common_main_color);
        unselectColor = ContextCompat.getColor(context, R.color.text_66);
        indicatorPaint.setColor(selectColor);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabEntities.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) listener.onTabReselect(position);
                    } else {
                        setCurrentTab(position);
                        if (listener != null) listener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabStyles();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == currentTab ? selectColor : unselectColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentTab < 0 || currentTab >= getChildCount()) {
            return;
        }
        // 指示线：与当前 tab 文字等宽，贴着底部
        TextView tab = (TextView) getChildAt(currentTab);
        float textWidth = tab.getPaint().measureText(tab.getText().toString());
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        float height = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(center - textWidth / 2, getHeight() - height, center + textWidth / 2, getHeight(), indicatorPaint);
    }
}
