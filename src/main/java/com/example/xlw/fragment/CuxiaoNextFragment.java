/*
 * Shows the fragment_cuxiao_next layout as it is: it has no presenter, binds no views and does
 * nothing in initUI.
 */
package com.example.xlw.fragment;

import android.os.Bundle;
import android.view.View;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;

public class CuxiaoNextFragment extends BaseMVPCompatFragment {

    /**
     * The argument bundle stays empty, so the fragment carries no data.
     */
    public static CuxiaoNextFragment newInstance() {
        Bundle args = new Bundle();
        CuxiaoNextFragment fragment = new CuxiaoNextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cuxiao_next;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {


    }
}
