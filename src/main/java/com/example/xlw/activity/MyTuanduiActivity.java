/*
 * Shows a team screen with a title bar and a tab strip linked to a ViewPager of fragments, with
 * three or four pages depending on a stored member type. initView sizes the status-bar spacer and
 * builds the titles, tab entries and fragments from the same type value. It also links the tab
 * strip and the pager so that selecting either one moves the other. MyPagerAdapter serves pages
 * and titles from the activity's lists by position, and onViewClicked handles the rl_left and
 * tv_quit views.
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
import com.example.xlw.fragment.TuanduiAllFragment;
import com.example.xlw.fragment.TuanduiJianjieFragment;
import com.example.xlw.fragment.TuanduiOtherFragment;
import com.example.xlw.fragment.TuanduiZhishuFragment;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.utils.ToLoginUtil;
import com.example.xlw.view.tablayout.CommonTabLayout;
import com.example.xlw.view.tablayout.listener.CustomTabEntity;
import com.example.xlw.view.tablayout.listener.OnTabSelectListener;
import com.example.xlw.view.tablayout.widget.TabEntity;

import java.util.ArrayList;

public class MyTuanduiActivity extends BaseMVPCompatActivity {


    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tlb_tuandui)
    CommonTabLayout tlb_tuandui;
    @BindView(R.id.vp_tuandui)
    ViewPager vp_tuandui;

    /**
     * mFragments and mTitles are both read by position in MyPagerAdapter, so they must hold the
     * same count in the same order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Both icon arrays have four entries, enough for the largest tab list built in initView; a
     * fifth title would index past their end.
     */
    private int[] mIconUnselectIds = {
            //选中前的图片数组
            R.mipmap.ic_tab_home, R.mipmap.ic_tab_home, R.mipmap.ic_tab_home, R.mipmap.ic_tab_home,};
    private int[] mIconSelectIds = {
            //选中后的图片数组
            R.mipmap.ic_tab_home_sel, R.mipmap.ic_tab_home_sel, R.mipmap.ic_tab_home_sel, R.mipmap.ic_tab_home_sel,};

    /**
     * No presenter is supplied for this screen.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_tuandui;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // v_sb is resized to the status bar height; the cast requires v_sb's parent to be a
        // LinearLayout, otherwise getLayoutParams returns another type and the cast throws.
        int height = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = height;
        v_sb.setLayoutParams(layoutParams);
        tv_title.setText("我的团队");

        //tab标题和图标设置，会员类型为1时不显示“其他”
        mTitles.clear();
        // A missing USER_memberType entry defaults to 1, which gives three tabs; any other value,
        // for example 2, adds the fourth title here and a fourth fragment later.
        final int type = SpUtils.getInt(this, "USER_memberType", 1);
        if (type == 1) {
            mTitles.add("全部");
            mTitles.add("直属");
            mTitles.add("间接");
        } else {
            mTitles.add("全部");
            mTitles.add("直属");
            mTitles.add("间接");
            mTitles.add("其他");
        }
        // Each title gets one tab entry, whose two icons come from the same index in the icon
        // arrays.
        for (int i = 0; i < mTitles.size(); i++) {
            mTabEntities.add(new TabEntity(mTitles.get(i), mIconUnselectIds[i], mIconSelectIds[i]));
        }
        tlb_tuandui.setTabData(mTabEntities);
        // Tab clicks drive the pager here, and the page listener below drives the tab back, so
        // swipes and taps leave both on the same index.
        tlb_tuandui.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {
                vp_tuandui.setCurrentItem(index);
            }

            @Override
            public void onTabReselect(int index) {

            }
        });
        vp_tuandui.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tlb_tuandui.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //界面内容设置
        mFragments.clear();
        // Fragments are chosen by the same type test as the titles, so position n in both lists
        // refers to the same page; for type 1, index 2 is both the third title and
        // TuanduiJianjieFragment.
        if (type == 1) {
            mFragments.add(TuanduiAllFragment.newInstance());
            mFragments.add(TuanduiZhishuFragment.newInstance());
            mFragments.add(TuanduiJianjieFragment.newInstance());
        } else {
            mFragments.add(TuanduiAllFragment.newInstance());
            mFragments.add(TuanduiZhishuFragment.newInstance());
            mFragments.add(TuanduiJianjieFragment.newInstance());
            mFragments.add(TuanduiOtherFragment.newInstance());
        }
        // The adapter is attached only after both lists are filled, because the pager reads
        // getCount when the adapter is set.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_tuandui.setAdapter(myPagerAdapter);
    }

    /**
     * fragment切换管理类
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The count comes from mFragments alone, and getPageTitle relies on mTitles having the
         * same size.
         */
        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @OnClick({R.id.rl_left,R.id.tv_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            // InviteFriendActivity is started only when ToLoginUtil.needLogin returns true for
            // this activity; otherwise the click does nothing here.
            case R.id.tv_quit:
                if(ToLoginUtil.needLogin(this)){
                    startActivity(InviteFriendActivity.class);
                }
                break;
            default:
                break;
        }
    }

}
