/*
 * Holds one tab's icons, title and optional badge. BottomNavigationBar reads them through the
 * package-private getters when it builds and restyles tabs.
 */
package com.example.xlw.view.bottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.example.xlw.view.bottomnavigation.badgeitem.TextBadgeItem;

/**
 * 底部导航的一个 tab：选中图标 + 标题，可另设未选中图标和角标。
 */
public class BottomNavigationItem {

    private final int activeIconResource;
    /**
     * 0 means unset, and getInactiveIcon then falls back.
     */
    private int inactiveIconResource;
    private Drawable inactiveIcon;
    private final String title;
    private TextBadgeItem badgeItem;

    public BottomNavigationItem(@DrawableRes int activeIconResource, String title) {
        this.activeIconResource = activeIconResource;
        this.title = title;
    }

    public BottomNavigationItem setInactiveIconResource(@DrawableRes int inactiveIconResource) {
        this.inactiveIconResource = inactiveIconResource;
        return this;
    }

    public BottomNavigationItem setInactiveIcon(Drawable inactiveIcon) {
        this.inactiveIcon = inactiveIcon;
        return this;
    }

    /**
     * 换角标后需要再调用 BottomNavigationBar.initialise() 重新生成 tab
     */
    public BottomNavigationItem setBadgeItem(TextBadgeItem badgeItem) {
        this.badgeItem = badgeItem;
        return this;
    }

    /**
     * Loaded through ContextCompat on every call rather than stored.
     */
    Drawable getActiveIcon(Context context) {
        return ContextCompat.getDrawable(context, activeIconResource);
    }

    /** 未设置未选中图标时沿用选中图标 */
    Drawable getInactiveIcon(Context context) {
        // Precedence is the explicit drawable, then the inactive resource, then the active icon. A
        // tab with a single icon therefore differs between states only by title color.
        if (inactiveIcon != null) {
            return inactiveIcon;
        }
        if (inactiveIconResource != 0) {
            return ContextCompat.getDrawable(context, inactiveIconResource);
        }
        return getActiveIcon(context);
    }

    String getTitle() {
        return title;
    }

    TextBadgeItem getBadgeItem() {
        return badgeItem;
    }
}
