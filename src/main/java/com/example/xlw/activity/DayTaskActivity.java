/*
 * Hosts the task centre screen: two tab labels over a ViewPager whose pages are a new-task
 * fragment at index 0 and a day-task fragment at index 1. The tabs and the pager keep each other
 * in step. Tapping a tab restyles both labels and moves the pager, and swiping the pager restyles
 * the labels through onPageSelected. isNew mirrors which tab is current and starts true, matching
 * the pager's initial page 0. The screen runs without a presenter.
 */
package com.example.xlw.activity;

import android.graphics.Color;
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
import com.example.xlw.fragment.DayTaskFragment;
import com.example.xlw.fragment.NewTaskFragment;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;

import java.util.ArrayList;

/**
 * 任务中心
 */
public class DayTaskActivity extends BaseMVPCompatActivity {


    @BindView(R.id.v_sb)//状态栏填充
            View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_new)
    TextView tv_new;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.vp_task)
    ViewPager vp_task;
    /**
     * True while the first page (new tasks) is selected; both the tab click and the page listener
     * update it.
     */
    private boolean isNew =true;
    /**
     * Pages in display order; the adapter reads this list for its count and items, so it must be
     * filled before setAdapter.
     */
    private ArrayList<Fragment> mFragments=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_day_task;
    }

    @Override
    protected int getTitleBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        //获取状态栏高度
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        //状态栏填充布局的高度设为状态栏高度
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams(); //取控件v_sb当前的布局参数
        // The cast assumes v_sb sits in a LinearLayout; its height becomes the status bar height
        // so the title row starts below the transparent status bar.
        linearParams.height = statusBarHeight;
        v_sb.setLayoutParams(linearParams); //使设置好的布局参数应用到控件v_sb

        tv_title.setText("任务中心");
        // The order of these adds fixes the page indices: 0 is NewTaskFragment and 1 is
        // DayTaskFragment, matching the checks in onPageSelected and onViewClicked.
        mFragments.add(NewTaskFragment.newInstance());
        mFragments.add(DayTaskFragment.newInstance());
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_task.setAdapter(myPagerAdapter);
        vp_task.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 gives the left (new) tab the orange background and text_33 colour and
                // the right tab red with white text; any other position does the reverse.
                if (position==0){
                    isNew=true;
                    tv_new.setBackgroundResource(R.drawable.shape_left_orange);
                    tv_day.setBackgroundResource(R.drawable.shape_right_red);
                    tv_new.setTextColor(getResources().getColor(R.color.text_33));
                    tv_day.setTextColor(getResources().getColor(R.color.white));
                }else {
                    isNew=false;
                    tv_new.setBackgroundResource(R.drawable.shape_left_red);
                    tv_day.setBackgroundResource(R.drawable.shape_right_orange);
                    tv_new.setTextColor(getResources().getColor(R.color.white));
                    tv_day.setTextColor(getResources().getColor(R.color.text_33));
                }
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.rl_left, R.id.tv_day, R.id.tv_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left://退出
                finish();
                break;
            // Styles are set here as well as in onPageSelected because setCurrentItem to the page
            // already shown fires no page-selected callback; when the page does change, the
            // listener applies the same styles again.
            case R.id.tv_new:
                isNew=true;
                tv_new.setBackgroundResource(R.drawable.shape_left_orange);
                tv_day.setBackgroundResource(R.drawable.shape_right_red);
                tv_new.setTextColor(getResources().getColor(R.color.text_33));
                tv_day.setTextColor(getResources().getColor(R.color.white));
                vp_task.setCurrentItem(0);
                break;
            case R.id.tv_day:
                isNew=false;
                tv_new.setBackgroundResource(R.drawable.shape_left_red);
                tv_day.setBackgroundResource(R.drawable.shape_right_orange);
                tv_new.setTextColor(getResources().getColor(R.color.white));
                tv_day.setTextColor(getResources().getColor(R.color.text_33));
                vp_task.setCurrentItem(1);
                break;
        }
    }


    /**
     * Serves the fixed fragment list. FragmentPagerAdapter calls getItem only for positions it
     * holds no fragment for, and titles are null because the tabs are separate TextViews.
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
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

}
