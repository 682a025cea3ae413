/*
 * Shows the user's orders in six tabs: all, awaiting payment, awaiting shipment, awaiting receipt,
 * received and completed. A CommonTabLayout and a ViewPager are kept in step, because selecting a
 * tab moves the pager and swiping the pager selects the tab. The "tab" intent extra picks the page
 * to open on, with 0 as the default. The titles, icon arrays and fragment list all share one index
 * per tab.
 */
package com.example.xlw.activity;

import android.content.Intent;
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
import com.example.xlw.fragment.OrderAllFragment;
import com.example.xlw.fragment.OrderFinishFragment;
import com.example.xlw.fragment.OrderWaitFahuoFragment;
import com.example.xlw.fragment.OrderWaitPayFragment;
import com.example.xlw.fragment.OrderWaitShouhuoFragment;
import com.example.xlw.fragment.OrderYiShouhuoFragment;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.tablayout.CommonTabLayout;
import com.example.xlw.view.tablayout.listener.CustomTabEntity;
import com.example.xlw.view.tablayout.listener.OnTabSelectListener;
import com.example.xlw.view.tablayout.widget.TabEntity;

import java.util.ArrayList;

/**
 * 订单管理页面
 */
public class MyOrderActivity extends BaseMVPCompatActivity {

    @BindView(R.id.v_sb)
    View v_sb;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tlb_order)
    CommonTabLayout tlb_order;

    @BindView(R.id.vp_myorder)
    ViewPager vp_myorder;

    /**
     * Filled in initView in the same order as mTitles; MyPagerAdapter reads its pages from this
     * list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Sets the tab count: the loop in initView walks this array, so both icon arrays must have at
     * least as many entries.
     */
    private String[] mTitles = {"全部", "待付款", "待发货", "待收货", "已收货", "已完成"};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_tab_home, R.mipmap.ic_tab_home,
            R.mipmap.ic_tab_home, R.mipmap.ic_tab_home,
            R.mipmap.ic_tab_home, R.mipmap.ic_tab_home};
    private int[] mIconSelectIds = {
            R.mipmap.ic_tab_home_sel, R.mipmap.ic_tab_home_sel,
            R.mipmap.ic_tab_home_sel, R.mipmap.ic_tab_home_sel,
            R.mipmap.ic_tab_home_sel, R.mipmap.ic_tab_home_sel};

    /**
     * 创建Presenter
     */
    @Override
    public BasePresenter initPresenter() {
        // This page makes no requests, so it has no presenter.
        return null;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers the activity with the shared collector before the rest of the setup.
        ActivityCollector.getInstance().pushOneActivity(this);
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        //设置沉浸式效果
        int status = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        params.height = status;
        v_sb.setLayoutParams(params);

        tv_title.setText("我的订单");
        Intent intent = getIntent();
        // Index of the page to open on, for example 2 for awaiting shipment; 0 (all orders) when
        // no extra is given.
        int tab = intent.getIntExtra("tab", 0);

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconUnselectIds[i], mIconSelectIds[i]));
        }

        // The tab entities must be complete before setTabData, because the tab bar is built from
        // this list.
        tlb_order.setTabData(mTabEntities);

        // Tab to pager; together with the page listener below, this keeps both widgets showing the
        // same index.
        tlb_order.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp_myorder.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vp_myorder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tlb_order.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This order has to match mTitles, since tab index i is shown with page i.
        mFragments.add(OrderAllFragment.newInstance());
        mFragments.add(OrderWaitPayFragment.newInstance());
        mFragments.add(OrderWaitFahuoFragment.newInstance());
        mFragments.add(OrderWaitShouhuoFragment.newInstance());
        mFragments.add(OrderYiShouhuoFragment.newInstance());
        mFragments.add(OrderFinishFragment.newInstance());

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_myorder.setAdapter(pagerAdapter);
        // Both widgets are set explicitly, so the starting tab is correct even if setCurrentItem
        // fires no page callback.
        vp_myorder.setCurrentItem(tab);
        tlb_order.setCurrentTab(tab);
    }

    /**
     * 页面布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    /**
     * 状态栏颜色
     */
    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    /**
     * Reads the outer mFragments and mTitles, so the page count and titles follow those lists by
     * index.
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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
