/*
 * Lists balance records page by page. initView loads page 1 of pageSize entries through the
 * presenter. Pull-to-refresh resets page to 1 and reloads, while load-more increments page before
 * requesting it. findCommissionListSuccess replaces the list on page 1 and appends on later pages,
 * then either marks the end of data or keeps load-more enabled. findCommissionListFail steps page
 * back so the next load-more retries the same page, and an inflated empty view is attached when no
 * rows remain.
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
import com.example.xlw.adapter.YuEDetailAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.CommissionListBean;
import com.example.xlw.bean.QianbaoBean;
import com.example.xlw.bean.QianbaoYuerBean;
import com.example.xlw.contract.QianbaoContract;
import com.example.xlw.presenter.QianbaoPresenter;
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

public class YuEDetailActivity extends BaseMVPCompatActivity<QianbaoContract.QianbaoPresenter, QianbaoContract.QianbaoMode> implements QianbaoContract.LoginView {

    private View emptyView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.v_sb)
    View v_sb;

    @BindView(R.id.rv_order)
    RecyclerView rv_order;

    /**
     * Backing list for yuEDetailAdapter, changed only in place so the adapter keeps the same
     * instance.
     */
    private ArrayList<CommissionListBean> mLogList =new ArrayList<>();
    private YuEDetailAdapter yuEDetailAdapter;
    @BindView(R.id.refreshLayout)
      SmartRefreshLayout refreshLayout;
    /**
     * The 1-based page of the last request; it stays in step with what is shown only because
     * failures roll it back.
     */
    private int page=1;
    private int pageSize=18;

    @Override
    public BasePresenter initPresenter() {
        return QianbaoPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yu_e_detail;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        params.height=statusBarHeight;
        v_sb.setLayoutParams(params);
        tv_title.setText("余额明细");
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success handler clear the list instead of appending, so
                // a refresh replaces the old rows.
                page=1;
                mPresenter.findCommissionList(page,pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, for example from 2 to 3; if the call fails,
                // findCommissionListFail puts it back to 2.
                page++;
                mPresenter.findCommissionList(page,pageSize);
            }
        });
        // Inflated with no parent, so it is scaled on its own here before being handed to the
        // adapter; the cast requires its root to be a ViewGroup.
        emptyView = getLayoutInflater().inflate(R.layout.
                empty_goods_layout, null, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
        ImageView img_empty = emptyView.findViewById(R.id.img_empty);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        img_empty.setImageResource(R.mipmap.ic_empty_order);
        tv_empty.setText("暂无余额明细");

        mLogList.clear();
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(RecyclerView.VERTICAL);
        rv_order.setLayoutManager(manager2);
        yuEDetailAdapter = new YuEDetailAdapter(mLogList);
        yuEDetailAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_order.setAdapter(yuEDetailAdapter);

        mPresenter.findCommissionList(page,pageSize);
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
    public void walletSuccess(QianbaoBean qianbaoBean) {
    }
    @Override
    public void findCommissionListSuccess(QianbaoYuerBean appBean) {
        // Both finish calls run on every response, because this handler serves refresh and
        // load-more alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        QianbaoYuerBean.DataBean data = appBean.data;
        // A null data block or null list clears the whole list rather than keeping old rows; for
        // example, a null list on page 3 also drops the rows of pages 1 and 2.
        boolean isMore = data != null && data.isMore;
        List<CommissionListBean> list = data != null ? data.list : null;
        if (data != null) {
            if (list != null) {
                if (page == 1) {
                    mLogList.clear();
                }
                mLogList.addAll(list);
                // When the server reports no further pages, the footer switches to its
                // no-more-data state; otherwise load-more is explicitly kept enabled.
                if (!isMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                mLogList.clear();
            }
        } else {
            mLogList.clear();
        }
        // The empty view is attached only when no rows remain after the update.
        if (mLogList.size() == 0) {
            yuEDetailAdapter.setEmptyView(emptyView);
        }
        yuEDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void findCommissionListFail() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed page 1 request leaves page at 1. A failed load-more for page 3 puts page back
        // to 2, so the next load-more asks for page 3 again.
        if (page > 1) {
            page--;
        }
    }

}
