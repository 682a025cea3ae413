/*
 * Screen that pages between two fragments, favorites and browsing history, in a ViewPager linked
 * to a RecyclerTabLayout. initView registers the activity with ActivityCollector, applies screen
 * adaptation, and stretches a spacer view to the status bar height. It then builds the pager and
 * tab adapters and opens the page chosen by the "tab" intent extra. No presenter is used, and the
 * back control only finishes the activity.
 */
package com.example.xlw.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.adapter.CollectTabAdapter;
import com.example.xlw.adapter.MyCollectFootAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.fragment.CollectFragment;
import com.example.xlw.fragment.FootFragment;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.RecyclerTabLayout;

import java.util.ArrayList;

public class CollectFootActivity extends BaseMVPCompatActivity {

    /**
     * Spacer whose layout params are cast to LinearLayout.LayoutParams in initView, so its parent
     * must be a LinearLayout.
     */
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.rlt_cf)
    RecyclerTabLayout rlt_cf;
    @BindView(R.id.vp_cf)
    ViewPager vp_cf;

    /**
     * Titles are matched to mFragments by index: 0 is "My favorites" with CollectFragment, 1 is
     * "Browsing history" with FootFragment.
     */
    private final String[] mTitles = {
            "我的收藏", "浏览记录"
    };

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_foot;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.getInstance().pushOneActivity(this);
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        //调整高度
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = statusBarHeight;// 控件的高设成状态栏高度
        v_sb.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        // A missing extra defaults to 0, which opens the first page.
        int tab = getIntent().getIntExtra("tab", 0);
        //添加
        mFragments.clear();
        mFragments.add(CollectFragment.newInstance());
        mFragments.add(FootFragment.newInstance());
        MyCollectFootAdapter mAdapter = new MyCollectFootAdapter(getSupportFragmentManager(),
                mFragments, mTitles);
        vp_cf.setAdapter(mAdapter);
        CollectTabAdapter mCollectTabAdapter = new CollectTabAdapter(vp_cf, this);
        rlt_cf.setUpWithAdapter(mCollectTabAdapter);
        // Both tab indicator and pager start at position 0; the intent-driven choice below may
        // then move them.
        mCollectTabAdapter.setCurrentIndicatorPosition(0);
        vp_cf.setCurrentItem(0);
        //初始化显示tab
        if (tab == 0) {
            // false moves the tab strip without animation.
            rlt_cf.setCurrentItem(0, false);
            vp_cf.setCurrentItem(0);
        } else {
            rlt_cf.setCurrentItem(1, false);
            vp_cf.setCurrentItem(1);
        }
    }

    @Override
    protected int getTitleBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public BasePresenter initPresenter() {
        // The base class receives null because this screen needs no presenter.
        return null;
    }

    @OnClick({R.id.rl_left})
    public void onViewClicked(View view) {
        // rl_left is the only id bound to this handler; it closes the screen.
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }
}
