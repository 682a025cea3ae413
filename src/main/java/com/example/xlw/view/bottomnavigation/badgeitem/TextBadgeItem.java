/*
 * Stores a badge's text and colors. Once bindToView supplies a TextView, every setter pushes its
 * change straight to that view through refresh.
 */
package com.example.xlw.view.bottomnavigation.badgeitem;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * 底部导航 tab 右上角的文字角标（如购物车数量）。
 * 文字为空时不显示；绑定到 tab 后，改文字/颜色会立即刷新角标。
 */
public class TextBadgeItem {

    private CharSequence text;
    private int textColor = Color.WHITE;
    private int backgroundColor = Color.RED;
    /**
     * Null until bound; setters before binding only store values, which are applied when
     * bindToView runs.
     */
    private TextView badgeView;

    public TextBadgeItem setText(CharSequence text) {
        this.text = text;
        refresh();
        return this;
    }

    public TextBadgeItem setTextColor(int color) {
        this.textColor = color;
        refresh();
        return this;
    }

    public TextBadgeItem setBackgroundColor(int color) {
        this.backgroundColor = color;
        refresh();
        return this;
    }

    /**
     * 由 BottomNavigationBar 在生成 tab 时调用，把角标画到 badgeView 上
     */
    public void bindToView(TextView badgeView) {
        this.badgeView = badgeView;
        refresh();
    }

    private void refresh() {
        if (badgeView == null) {
            return;
        }
        badgeView.setText(text);
        badgeView.setTextColor(textColor);
        GradientDrawable bg = new GradientDrawable();
        // A fresh background with 8dp corners, which on the 16dp-high badge gives pill-shaped
        // ends.
        bg.setCornerRadius(badgeView.getResources().getDisplayMetrics().density * 8);
        bg.setColor(backgroundColor);
        badgeView.setBackground(bg);
        // Null or empty text hides the badge, e.g. setting "" when a count drops to zero.
        badgeView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
