/*
 * Serves a fixed list of fragments to a ViewPager and reads each page's title from a parallel
 * array at the same position.
 */
package com.example.xlw.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 带标题的 ViewPager 页面适配器：页面和标题一一对应，标签栏（HomeTabAdapter、CollectTabAdapter）用 getChooseItem 取标题。
 */
public class MyHomeViewpagerAdapter extends FragmentPagerAdapter {

    /**
     * Both are kept by reference, so later changes the caller makes to the list show up on the
     * next getCount.
     */
    private ArrayList<Fragment> mFragments;
    private String[] mTitles;

    public MyHomeViewpagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public int getCount() {
        // The count comes from the fragments only, so the title array needs at least as many
        // entries, or getPageTitle throws ArrayIndexOutOfBoundsException.
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    /**
     * 第 position 页的标题
     */
    public String getChooseItem(int position) {
        return mTitles[position];
    }
}
