/*
 * Horizontal bar that builds its tabs in code from the added BottomNavigationItems. The
 * configuration calls only store values. initialise() discards old tabs, creates one weighted 56dp
 * tab per item, and records each tab's icon and title views in lists indexed by position.
 * Selection goes through selectTabInternal, which restyles the old and new tab through
 * showTabState. For clicks and selectTab it also reports unselect and select, or reselect, to the
 * listener. Items and colors should be set before initialise().
 */
package com.example.xlw.view.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * 底部导航栏：一排等宽的 tab（图标 + 标题，右上角可带角标）。
 * 先 addItem / setXxx 配置，再 initialise() 生成 tab；点击或 selectTab 切换选中，
 * 选中的 tab 换成选中图标、标题用选中色，并回调 OnTabSelectedListener。
 */
public class BottomNavigationBar extends LinearLayout {

    /** 固定模式：所有 tab 等宽并始终显示标题（目前唯一的模式） */
    public static final int MODE_FIXED = 1;
    /** 静态背景：背景色不随选中变化（目前唯一的背景样式） */
    public static final int BACKGROUND_STYLE_STATIC = 1;

    private final ArrayList<BottomNavigationItem> items = new ArrayList<>();
    private final ArrayList<ImageView> iconViews = new ArrayList<>();
    private final ArrayList<TextView> titleViews = new ArrayList<>();
    private int activeColor = Color.BLACK;
    private int inActiveColor = Color.GRAY;
    private int firstSelectedPosition = 0;
    /**
     * -1 means nothing is selected yet, so the first selection has no tab to deselect or report as
     * unselected.
     */
    private int selectedPosition = -1;
    private OnTabSelectedListener tabSelectedListener;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** 只有 MODE_FIXED 一种模式，tab 总是等宽显示 */
    public BottomNavigationBar setMode(int mode) {
        // The argument is ignored.
        return this;
    }

    /** 只有 BACKGROUND_STYLE_STATIC 一种样式，背景色用 setBarBackgroundColor 设置 */
    public BottomNavigationBar setBackgroundStyle(int backgroundStyle) {
        return this;
    }

    public BottomNavigationBar setBarBackgroundColor(@ColorRes int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public BottomNavigationBar addItem(BottomNavigationItem item) {
        items.add(item);
        return this;
    }

    public BottomNavigationBar setFirstSelectedPosition(int position) {
        this.firstSelectedPosition = position;
        return this;
    }

    public BottomNavigationBar setActiveColor(@ColorRes int colorRes) {
        this.activeColor = ContextCompat.getColor(getContext(), colorRes);
        return this;
    }

    public BottomNavigationBar setInActiveColor(@ColorRes int colorRes) {
        this.inActiveColor = ContextCompat.getColor(getContext(), colorRes);
        return this;
    }

    public BottomNavigationBar setTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
        return this;
    }

    /**
     * 按已添加的 item 重新生成所有 tab，选中 firstSelectedPosition（不回调监听）
     */
    public void initialise() {
        // Clearing the view lists and the selection keeps indexes aligned with items when
        // initialise runs again, e.g. after a badge change.
        removeAllViews();
        iconViews.clear();
        titleViews.clear();
        selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            // Width 0 with weight 1 splits the bar equally, e.g. four tabs on a 360dp bar get 90dp
            // each.
            addView(createTab(items.get(i), i), new LayoutParams(0, dp(56), 1));
        }
        if (!items.isEmpty()) {
            // firstSelectedPosition is not range-checked and must be a valid item index.
            selectTabInternal(firstSelectedPosition, false);
        }
    }

    /**
     * 选中第 position 个 tab 并回调监听（已选中时回调 onTabReselected）
     */
    public void selectTab(int position) {
        selectTabInternal(position, true);
    }

    private void selectTabInternal(int position, boolean callListener) {
        int oldPosition = selectedPosition;
        // Restyles only on a change; reselecting the current tab leaves its look alone.
        if (oldPosition != position) {
            if (oldPosition >= 0) {
                showTabState(oldPosition, false);
            }
            showTabState(position, true);
            selectedPosition = position;
        }
        if (!callListener || tabSelectedListener == null) {
            return;
        }
        // oldPosition still holds the selection from before this call, which tells a reselect
        // apart from a real change.
        if (oldPosition == position) {
            tabSelectedListener.onTabReselected(position);
        } else {
            if (oldPosition >= 0) {
                tabSelectedListener.onTabUnselected(oldPosition);
            }
            tabSelectedListener.onTabSelected(position);
        }
    }

    private void showTabState(int position, boolean active) {
        BottomNavigationItem item = items.get(position);
        // Icons are fetched from the item on every state change rather than stored per tab.
        iconViews.get(position).setImageDrawable(active ? item.getActiveIcon(getContext()) : item.getInactiveIcon(getContext()));
        titleViews.get(position).setTextColor(active ? activeColor : inActiveColor);
    }

    private View createTab(BottomNavigationItem item, final int position) {
        FrameLayout tab = new FrameLayout(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setImageDrawable(item.getInactiveIcon(getContext()));
        content.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView title = new TextView(getContext());
        title.setText(item.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setTextColor(inActiveColor);
        content.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (item.getBadgeItem() != null) {
            // 角标放在图标右上方
            TextView badge = new TextView(getContext());
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth(dp(16));
            badge.setPadding(dp(4), 0, dp(4), 0);
            // Centered horizontally, then pushed 18dp right and 4dp down, which puts the badge
            // near the top-right corner of the 24dp icon.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            lp.leftMargin = dp(18);
            lp.topMargin = dp(4);
            tab.addView(badge, lp);
            item.getBadgeItem().bindToView(badge);
        }
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured per tab, so a click reports the index the tab had when
                // initialise built it.
                selectTab(position);
            }
        });
        // Appended in creation order, so a list index equals the tab position.
        iconViews.add(icon);
        titleViews.add(title);
        return tab;
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 18dp at density 2.75 is
        // 49.5px and becomes 50.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * tab 选中状态回调
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
