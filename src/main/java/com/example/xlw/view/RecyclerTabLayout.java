/*
 * Horizontal tab strip built on RecyclerView and kept in step with a ViewPager. setUpWithAdapter
 * installs the adapter and listens for page changes. Each selection stores the position in the
 * adapter, which rebinds all tabs; the strip then scrolls to it and redraws. dispatchDraw draws a
 * 2dp bar under the selected tab.
 */
package com.example.xlw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.xlw.R;

/**
 * 横向 RecyclerView 做的 Tab 栏，和 ViewPager 联动：翻页时选中对应的 Tab 并滚到中间，
 * 选中的 Tab 下面画一条指示线。Tab 的样式由 Adapter 按 getCurrentIndicatorPosition() 绑定。
 */
public class RecyclerTabLayout extends RecyclerView {

    private final LinearLayoutManager mLayoutManager;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private Adapter<?> mAdapter;

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CenterLayoutManager makes smoothScrollToPosition bring the chosen tab to the middle of
        // the strip.
        mLayoutManager = new CenterLayoutManager(context);
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(mLayoutManager);
        mIndicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.common_main_color));
    }

    public void setUpWithAdapter(Adapter<?> adapter) {
        mAdapter = adapter;
        setAdapter(adapter);
        adapter.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position, true);
            }
        });
    }

    /**
     * Needs setUpWithAdapter first, because it uses mAdapter.
     */
    public void setCurrentItem(int position, boolean smoothScroll) {
        mAdapter.setCurrentIndicatorPosition(position);
        if (smoothScroll) {
            smoothScrollToPosition(position);
        } else {
            scrollToPosition(position);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the bar lies on top of the tabs.
        super.dispatchDraw(canvas);
        if (mAdapter == null) {
            return;
        }
        // findViewByPosition gives null when the selected tab is not laid out, e.g. scrolled
        // off-screen, and then no bar is drawn.
        View tab = mLayoutManager.findViewByPosition(mAdapter.getCurrentIndicatorPosition());
        if (tab != null) {
            // A quarter inset on each side leaves a bar half the tab's width, e.g. 40 px under an
            // 80 px tab.
            float inset = tab.getWidth() / 4f;
            canvas.drawRect(tab.getLeft() + inset, getHeight() - mIndicatorHeight,
                    tab.getRight() - inset, getHeight(), mIndicatorPaint);
        }
    }

    /**
     * Tab 的适配器，持有联动的 ViewPager 和当前选中的位置。
     */
    public abstract static class Adapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

        protected ViewPager mViewPager;
        private int mIndicatorPosition;

        public Adapter(ViewPager viewPager) {
            mViewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return mViewPager;
        }

        public void setCurrentIndicatorPosition(int indicatorPosition) {
            mIndicatorPosition = indicatorPosition;
            // Rebinding every tab lets onBind restyle both the old and the new selection.
            notifyDataSetChanged();
        }

        public int getCurrentIndicatorPosition() {
            return mIndicatorPosition;
        }
    }
}
