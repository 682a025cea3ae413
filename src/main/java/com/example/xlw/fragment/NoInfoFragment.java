/*
 * Inflates fragment_no_info and nothing more: it returns no presenter, and its lazy-init and
 * initUI hooks add no behaviour beyond the base class call.
 */
package com.example.xlw.fragment;

import android.os.Bundle;
import android.view.View;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;

public class NoInfoFragment extends BaseMVPCompatFragment {
    /**
     * As with the other fragments, the arguments bundle is empty.
     */
    public static NoInfoFragment newInstance() {
        Bundle args = new Bundle();
        NoInfoFragment fragment = new NoInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_no_info;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created, so this fragment makes no requests.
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
