package com.example.xlw.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 页面列表会整个重建的 FragmentPagerAdapter：notifyDataSetChanged 后按新的 Fragment 重新加载每一页。
 * 普通的 FragmentPagerAdapter 按位置缓存 Fragment，换了列表也还显示旧的页面。
 */
public abstract class FragmentPagerAdapterEx extends FragmentPagerAdapter {

    public FragmentPagerAdapterEx(FragmentManager fm) {
        super(fm);
    }

    /**
     * 用 Fragment 本身区分页面，新的 Fragment 不会取到旧页面的缓存
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(getItem(position));
    }

    /**
     * 刷新时所有页面都重新创建
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
