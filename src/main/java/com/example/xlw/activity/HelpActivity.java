/*
 * Shows a screen with a back button, a title and two pages, HelpFragment and FankuiFragment, in a
 * ViewPager kept in step with a SegmentTabLayout. initView sizes the status-bar spacer, builds the
 * fragment list, gives it to the pager through MyPagerAdapter and wires pager and tabs so each
 * drives the other. The @BindView fields are filled by HelpActivity_ViewBinding.
 */
package com.example.xlw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.fragment.FankuiFragment;
import com.example.xlw.fragment.HelpFragment;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.ViewFindUtils;
import com.example.xlw.view.tablayout.SegmentTabLayout;
import com.example.xlw.view.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class HelpActivity extends BaseMVPCompatActivity {
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.vp_myorder)
    ViewPager vp_myorder;
    @BindView(R.id.tl_1)
    SegmentTabLayout tl_1;
    /**
     * Same order as mFragments: index 0 titles the first fragment and index 1 the second, and
     * getPageTitle indexes this array with pager positions, so adding a page means adding a title
     * too.
     */
    private String[] mTitlesMain = new String[]{"帮助", "反馈"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private View mDecorView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // Stretch the placeholder view to the status bar height
        int statusBarHeight1 = ScreenUitl.getStatusBarHeight(this);
        // The cast requires v_sb's parent in the layout to be a LinearLayout; any other parent
        // throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight1;
        v_sb.setLayoutParams(layoutParams);
        tv_title.setText("帮助与反馈");

        mFragments.add(HelpFragment.newInstance());
        mFragments.add(FankuiFragment.newInstance());
        // Fetches the pager by id from the decor view and records the decor view in mDecorView;
        // the local is final so the tab listener below can capture it.
        final ViewPager viewPager = ViewFindUtils.find(mDecorView = getWindow().getDecorView(), R.id.vp_myorder);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping the pager moves the tab highlight; the tab listener below does the
                // reverse, keeping both at the same index.
                tl_1.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tl_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Uses the same title array as the pager, so tab i and page i correspond.
        tl_1.setTabData(mTitlesMain);

    }

    @OnClick({R.id.rl_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back area is handled; it closes the screen.
            case R.id.rl_left:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Hands out the instances built in initView; FragmentPagerAdapter calls getItem only for a
     * position whose fragment the FragmentManager does not already hold, so the list entries are
     * used on first display.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitlesMain[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
