/*
 * Sets up a city-picker page. initView sizes the status-bar spacer and gives the city RecyclerView
 * a vertical LinearLayoutManager, and a tap on rl_left finishes the page. The search field and the
 * slide bar are only bound to fields.
 */
package com.example.xlw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.ClearEditText;
import com.example.xlw.view.citypicker.view.SlideBar;

/**
 * 城市选择：搜索框、城市列表和字母索引条。没有页面打开它。
 */
public class CityPickerActivity extends BaseMVPCompatActivity {

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.et_city_name)
    ClearEditText etCityName;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.slideBar)
    SlideBar slideBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_picker;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created for this page.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        // The cast assumes v_sb's parent is a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        // The spacer takes the status bar's height so the page content starts below it.
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);

        // A RecyclerView lays out no rows until it has a layout manager.
        rvCity.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }
}
