package com.example.xlw.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.xlw.R;
import com.example.xlw.view.tablayout.listener.OnTabSelectListener;

/**
 * 跟随 ViewPager 的可横向滚动 tab 条：每页一个文字 tab（标题取 PagerAdapter.getPageTitle），
 * 当前 tab 文字变主题色，下方画一条指示线，并滚动到可见处。
 * 点击 tab 翻到对应页并回调 OnTabSelectListener；翻页时 tab 跟着切换。
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final int selectColor;
    private final int unselectColor;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        selectColor = ContextCompat.getColor(context, R.color.common_main_color);
        unselectColor = ContextCompat.getColor(context, R.color.text_66);
        indicatorPaint.setColor(selectColor);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
        notifyDataSetChanged();
    }

    /**
     * 按 ViewPager 当前的页数和标题重新生成 tab
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager.getCurrentItem() == position) {
                        if (listener != null) listener.onTabReselect(position);
                    } else {
                        viewPager.setCurrentItem(position);
                        if (listener != null) listener.onTabSelect(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        currentTab = viewPager.getCurrentItem();
        updateTabStyles();
    }

    /**
     * 选中第 currentTab 个 tab，并把 ViewPager 翻到该页
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) {
            viewPager.setCurrentItem(currentTab);
        }
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == currentTab ? selectColor : unselectColor);
        }
        // 等布局完成后把当前 tab 滚到中间
        post(new Runnable() {
            @Override
            public void run() {
                if (currentTab < tabsContainer.getChildCount()) {
                    View tab = tabsContainer.getChildAt(currentTab);
                    smoothScrollTo((tab.getLeft() + tab.getRight() - getWidth()) / 2, 0);
                }
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentTab < 0 || currentTab >= tabsContainer.getChildCount()) {
            return;
        }
        // 指示线：与当前 tab 文字等宽，贴着底部
        TextView tab = (TextView) tabsContainer.getChildAt(currentTab);
        float textWidth = tab.getPaint().measureText(tab.getText().toString());
        float center = tabsContainer.getLeft() + (tab.getLeft() + tab.getRight()) / 2f;
        float height = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(center - textWidth / 2, getHeight() - height, center + textWidth / 2, getHeight(), indicatorPaint);
    }
}
