/*
 * Shows the user's paged withdrawal history in a list that supports pull-to-refresh and load-more.
 * initView sets up the status-bar spacer, the refresh callbacks, the empty-state view and the
 * adapter, then asks the presenter for page 1. The presenter answers through getTixianListSuccess
 * or getTixianListFail. The page counter is shared by the request paths and the callbacks: it is
 * reset to 1 on refresh, raised before load-more, and lowered again if a request fails. mLogList
 * is the list handed to the adapter, and it is edited in place before each notifyDataSetChanged.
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
import com.example.xlw.adapter.TixianMingxiAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.TixianItemBean;
import com.example.xlw.bean.TixianListBean;
import com.example.xlw.bean.TixianRuleBean;
import com.example.xlw.contract.TixianContract;
import com.example.xlw.presenter.TixianPresenter;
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

/**
 * 提现明细
 */

public class TixianMingxiActivity extends BaseMVPCompatActivity<TixianContract.TixianPresenter, TixianContract.TixianMode>
        implements TixianContract.LoginView{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.v_sb)
    View v_sb;

    private TixianMingxiAdapter tixianMingxiAdapter;
    /**
     * Passed to the adapter's constructor, then cleared or appended to in getTixianListSuccess.
     */
    private ArrayList<TixianItemBean> mLogList = new ArrayList<>();
    /**
     * One-based page number of the last request; page 1 means the results replace the list rather
     * than extend it.
     */
    private int page = 1;
    private int pageSize = 18;
    private View emptyView;

    @Override
    public BasePresenter initPresenter() {
        return TixianPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusBarHeight1 = ScreenUitl.getStatusBarHeight(TixianMingxiActivity.this);
        // The cast requires v_sb to sit inside a LinearLayout; any other parent would throw
        // ClassCastException here.
        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) v_sb.getLayoutParams(); //取控件v_sb当前的布局参数
        linearParams1.height = statusBarHeight1 ; //强制设置状态栏高度
        v_sb.setLayoutParams(linearParams1);
        tv_title.setText("提现明细");

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // With this off, the footer does not stay pinned under the last item once
        // finishLoadMoreWithNoMoreData is called.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback clear the old rows before adding the
                // new ones.
                page = 1;
                mPresenter.getTixianList(page,pageSize);
            }
        });
        //上滑分页
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and getTixianListFail lowers it again if
                // the request fails.
                page++;
                mPresenter.getTixianList(page,pageSize);
            }
        });

        //没有数据时的空布局
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        // The empty view is inflated once with no parent, so it also needs the screen-adaptation
        // pass that the decor view got above.
        ScreenAdapterTools.getInstance().loadView((ViewGroup)emptyView);
        ImageView img_empty = emptyView.findViewById(R.id.img_empty);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        img_empty.setImageResource(R.mipmap.ic_empty_order);
        tv_empty.setText("暂无提现记录");

        //提现明细
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_order.setLayoutManager(linearLayoutManager1);
        tixianMingxiAdapter = new TixianMingxiAdapter(mLogList);
        tixianMingxiAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_order.setAdapter(tixianMingxiAdapter);

        // Initial load: page is still 1 here, so the first response fills an empty list.
        mPresenter.getTixianList(page,pageSize);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tixian_mingxi;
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
       }
    }

    @Override
    public void getTixianListSuccess(TixianListBean tixianListBean) {
        // Both indicators are stopped whichever gesture started the request, since one callback
        // serves refresh, load-more and the initial load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        TixianListBean.DataBean data = tixianListBean.data;
        boolean isMore = data != null && data.isMore;
        List<TixianItemBean> list = data != null ? data.list : null;
        // A missing data or list empties the list, even on a later page; otherwise page 1 replaces
        // the rows and later pages append, e.g. 18 rows plus a second page of 18 gives 36.
        if(data!=null){
            if(list!=null){
                if(page ==1){
                    mLogList.clear();
                }
                mLogList.addAll(list);
                // isMore is false when data is null, and in that case this branch is never
                // reached.
                if(isMore){
                    refreshLayout.setEnableLoadMore(true);
                }else{//没有更多了
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else{
                mLogList.clear();
            }
        }else{
            mLogList.clear();
        }
        // The empty view is attached only when no rows remain; it is not removed here when rows
        // later arrive.
        if(mLogList.size()==0){
            tixianMingxiAdapter.setEmptyView(emptyView);
        }
        tixianMingxiAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTixianListFail() {
        // Rolls back a failed load-more, e.g. page 3 failing goes back to 2, so the next pull asks
        // for 3 again; page 1 stays at 1.
        if(page>1){
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Required by TixianContract.LoginView; this screen issues no withdrawal or rule requests, so
     * both callbacks do nothing.
     */
    @Override
    public void tixianSuccess(BaseBoolenBean baseBoolenBean) {

    }

    @Override
    public void getWithdrawalRuleSuccess(TixianRuleBean tixianRuleBean) {

    }
}
