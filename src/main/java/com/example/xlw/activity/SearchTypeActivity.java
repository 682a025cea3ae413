/*
 * Shows a two-pane category picker: a left list of first-level categories and a right list holding
 * the second-level entries of whichever one is selected. initView sizes the status-bar spacer,
 * wires both RecyclerViews to adapters built over mLeftList and mRightList, and then asks the
 * presenter for the categories. getGoodsTypeSuccess fills the left list and preselects its first
 * entry, and a tap on a left item moves the selection and swaps the right list's contents. Each
 * adapter holds the same list object, so the lists are cleared and refilled in place, followed by
 * a notify, rather than reassigned.
 */
package com.example.xlw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.adapter.SearchMallTypeAdapter;
import com.example.xlw.adapter.SearchMallTypeGoodsAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.FirstTypeBean;
import com.example.xlw.bean.SearchTypeBean;
import com.example.xlw.bean.SecondTypeBean;
import com.example.xlw.contract.SearcheTypeContract;
import com.example.xlw.presenter.SearchTypePresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.CenterLayoutManager;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类筛选，商品搜索
 */
public class SearchTypeActivity extends BaseMVPCompatActivity<SearcheTypeContract.SearchTypePresenter, SearcheTypeContract.SearchTypeMode> implements SearcheTypeContract.LoginView {

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;




    @BindView(R.id.rv_left)
    RecyclerView rv_left;
    @BindView(R.id.rv_right)
    RecyclerView rv_right;

    private ArrayList<FirstTypeBean> mAllList = new ArrayList<>();//总数据
    /**
     * Shared with searchMallTypeAdapter; replacing this reference instead of mutating it would
     * leave the adapter showing the old list.
     */
    private ArrayList<FirstTypeBean> mLeftList = new ArrayList<>();//一级列表数据
    private ArrayList<SecondTypeBean> mRightList = new ArrayList<>();//二级列表数据
    private SearchMallTypeAdapter searchMallTypeAdapter;
    private SearchMallTypeGoodsAdapter searchMallTypeGoodsAdapter;

    @Override
    public BasePresenter initPresenter() {
        return SearchTypePresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_type;
    }


    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        //顶部状态栏高度
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        // The cast assumes v_sb sits inside a LinearLayout; a different parent type would throw
        // ClassCastException here.
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        params2.height = statusBarHeight;
        v_sb.setLayoutParams(params2);
        tv_title.setText("商品分类");

        CenterLayoutManager layoutManager0 = new CenterLayoutManager(this);
        layoutManager0.setOrientation(LinearLayoutManager.VERTICAL);
        rv_left.setLayoutManager(layoutManager0);
        searchMallTypeAdapter = new SearchMallTypeAdapter(mLeftList);
        rv_left.setAdapter(searchMallTypeAdapter);
        searchMallTypeAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        searchMallTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Example: with five categories and a tap at position 2, only index 2 gets
                // isChoose true, the whole left list is redrawn to show that, and the right list
                // is replaced by that category's own list.
                FirstTypeBean firstTypeBean0 = mLeftList.get(position);
                for (int i = 0; i < mLeftList.size(); i++) {
                    FirstTypeBean firstTypeBean = mLeftList.get(i);
                    if (position == i) {
                        firstTypeBean.isChoose = true;
                    } else {
                        firstTypeBean.isChoose = false;
                    }
                }
                searchMallTypeAdapter.notifyDataSetChanged();
                rv_left.smoothScrollToPosition(position);//平滑显示
                // The right list is cleared first so sub-entries from the previously selected
                // category are not left mixed in.
                mRightList.clear();

                List<SecondTypeBean> tempRight = firstTypeBean0.list;
                mRightList.addAll(tempRight);
                searchMallTypeGoodsAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_right.setLayoutManager(layoutManager);
        searchMallTypeGoodsAdapter = new SearchMallTypeGoodsAdapter(mRightList);
        rv_right.setAdapter(searchMallTypeGoodsAdapter);
        searchMallTypeGoodsAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);

        // The request is made last because its success callback notifies both adapters, which must
        // exist by then.
        mPresenter.getGoodsType();
    }

    @OnClick({R.id.rl_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }


    @Override
    public void getGoodsTypeSuccess(final SearchTypeBean bean) {
        // The first category is marked chosen and every other one cleared, matching the state a
        // tap produces; three categories give flags true, false, false and the right pane shows
        // the first one's entries. With empty data both panes end empty, and the isEmpty check
        // keeps get(0) from throwing.
        List<FirstTypeBean> list = bean.data;
        mLeftList.clear();
        for (int i = 0; i < list.size(); i++) {
            FirstTypeBean firstTypeBean = list.get(i);
            if (i == 0) {
                firstTypeBean.isChoose = true;
            } else {
                firstTypeBean.isChoose = false;
            }
            mLeftList.add(firstTypeBean);
        }
        searchMallTypeAdapter.notifyDataSetChanged();

        mRightList.clear();
        if (!list.isEmpty()) {
            List<SecondTypeBean> tempRight = list.get(0).list;
            mRightList.addAll(tempRight);
        }
        searchMallTypeGoodsAdapter.notifyDataSetChanged();
    }
}
