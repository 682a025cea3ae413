/*
 * Passes the fragment list and title array straight to MyHomeViewpagerAdapter, so pages, count and
 * titles behave exactly as there.
 */
package com.example.xlw.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * 收藏/足迹两页的适配器，和 MyHomeViewpagerAdapter 相同
 */
public class MyCollectFootAdapter extends MyHomeViewpagerAdapter {

    public MyCollectFootAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
