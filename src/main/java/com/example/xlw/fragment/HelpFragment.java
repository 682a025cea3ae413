/*
 * Provides a fragment that only inflates fragment_help: it supplies no presenter, adds nothing in
 * lazy init and leaves initUI empty.
 */
package com.example.xlw.fragment;

import android.os.Bundle;
import android.view.View;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;

/**
 * 帮助与反馈页面的“帮助”页，只显示 fragment_help 布局，没有 Presenter。
 */
public class HelpFragment extends BaseMVPCompatFragment {
    /**
     * Always attaches an empty Bundle, so getArguments returns a bundle with no keys instead of
     * null.
     */
    public static HelpFragment newInstance() {
        Bundle args = new Bundle();
        HelpFragment fragment = new HelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created for this page.
        return null;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

    }
}
