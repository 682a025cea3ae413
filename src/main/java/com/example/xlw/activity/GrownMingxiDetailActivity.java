/*
 * Shows a paged list of growth-value records for the date range passed in the launching intent as
 * the "start" and "end" extras. initView sets up the views and issues the first request, and the
 * refresh and load-more listeners issue later ones, all through the presenter's grownList. The
 * presenter answers through grownListSuccess or grownListFail. These callbacks read the shared
 * page counter to decide whether to replace or append rows, and whether to roll the counter back.
 */
package com.example.xlw.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.adapter.GrownMingxiAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.GrownItemBean;
import com.example.xlw.bean.GrownListBean;
import com.example.xlw.bean.HuiyuanBean;
import com.example.xlw.bean.MyGrownQuanyiBean;
import com.example.xlw.contract.GrownContract;
import com.example.xlw.presenter.GrownPresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GrownMingxiDetailActivity extends BaseMVPCompatActivity<GrownContract.GrownPresenter, GrownContract.GrownMode> implements GrownContract.LoginView{


    @BindView(R.id.v_sb)
    View v_sb;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * The same list instance is handed to the adapter, so it must be changed in place
     * (clear/addAll) and never reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<GrownItemBean> mLogList = new ArrayList<>();
    /**
     * One-based page number, changed before each request and read again in grownListSuccess and
     * grownListFail, so it always names the page last asked for.
     */
    private int page = 1;

    @BindView(R.id.rv_order)
    RecyclerView rv_order;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private GrownMingxiAdapter grownMingxiAdapter;
    private View emptyView;
    /**
     * Rows requested per page, sent unchanged with every request.
     */
    private int pageSize = 18;
    @Override
    public BasePresenter initPresenter() {
        return GrownPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());

        int statusHeight = ScreenUitl.getStatusBarHeight(this);
        // The cast assumes v_sb sits inside a LinearLayout; any other parent would throw
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)v_sb.getLayoutParams();
        layoutParams.height = statusHeight;
        v_sb.setLayoutParams(layoutParams);

        tv_title.setText("成长值明细");

        // Read once and captured by both listeners below, so every page uses the same range;
        // either may be null if the extra is absent.
        String start = getIntent().getStringExtra("start");
        String end = getIntent().getStringExtra("end");

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener(){
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 before the request makes grownListSuccess clear the old rows
                // instead of appending to them.
                page = 1;
                mPresenter.grownList(page, pageSize, start, end);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; grownListFail steps it back if the
                // request fails.
                page += 1;
                mPresenter.grownList(page, pageSize, start, end);
            }
        });

        // Inflated once and reused whenever the list ends up empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup)emptyView);
        ImageView img_empty = emptyView.findViewById(R.id.img_empty);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);

        img_empty.setImageResource(R.mipmap.ic_empty_order);
        tv_empty.setText("暂无成长值明细");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_order.setLayoutManager(linearLayoutManager);

        grownMingxiAdapter = new GrownMingxiAdapter(mLogList);
        grownMingxiAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_order.setAdapter(grownMingxiAdapter);

        mPresenter.grownList(page, pageSize, start, end);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grown_mingxi_detail;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @OnClick({R.id.rl_left})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rl_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void memberCentreSuccess(HuiyuanBean bean) {
    }

    @Override
    public void grouthEquitiesSuccess(MyGrownQuanyiBean bean) {

    }

    @Override
    public void grownListSuccess(GrownListBean bean) {
        // A success may answer either a refresh or a load-more, so both indicators are stopped.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        GrownListBean.DataBean data = bean.data;
        // A null data block counts as no more pages.
        boolean isMore = data != null && data.isMore;
        List<GrownItemBean> grouthflowList = data != null ? data.grouthflowList : null;
        if(data!=null){
            if(grouthflowList!=null){
                // Page 1 means a first load or a pull-to-refresh, so earlier rows are dropped. For
                // example, after pages 1 to 3 (54 rows), a refresh sets page to 1 and the list
                // becomes only the new page's rows.
                if(page==1){
                    mLogList.clear();
                }

                mLogList.addAll(grouthflowList);
                // With no more pages the footer switches to its no-more-data state; otherwise
                // load-more is enabled again, for instance after a refresh following an earlier
                // no-more-data state.
                if(!isMore){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    refreshLayout.setEnableLoadMore(true);
                }
            }else{
                // A missing row list clears every row, whatever page was requested.
                mLogList.clear();
            }
        }else{
            mLogList.clear();
        }

        if(mLogList.size()==0){
            grownMingxiAdapter.setEmptyView(emptyView);
        }
        grownMingxiAdapter.notifyDataSetChanged();
    }

    @Override
    public void grownListFail() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Rolling back keeps the next load-more on the same page. For example, a failed page 3
        // leaves page at 2, so the next swipe asks for 3 again. Page 1 never drops to 0.
        if(page > 1){
            page -= 1;
        }
    }
}
