/*
 * Lists records returned by sellerPageList in a pull-to-refresh, paged list, and lets each row's
 * cancel button send cancelSellerApply after a yes/no dialog. initView sets up the views and
 * requests page 1; pull-down and load-more call sellerPageList with the shared page and pageSize
 * fields. sellerPageListSuccess closes the spinners and replaces or appends rows depending on
 * page, while sellerPageListFail rolls back the page counter. A successful cancel reloads from
 * page 1 so the list is fetched anew.
 */
package com.example.xlw.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.adapter.ApplyJinduAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.ApplyJinduItemBean;
import com.example.xlw.bean.ApplyJinduListBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.contract.ApplyJinduContract;
import com.example.xlw.dialog.DialogSureTips;
import com.example.xlw.presenter.ApplyJinduPresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of ApplyJinduContract: the presenter answers sellerPageList with sellerPageListSuccess
 * or sellerPageListFail, and cancelSellerApply with cancelSellerApplySuccess.
 */
public class ApplyHistoryActivity extends BaseMVPCompatActivity<ApplyJinduContract.ApplyJinduPresenter,ApplyJinduContract.ApplyJinduMode> implements ApplyJinduContract.LoginView{

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_jindu)
    RecyclerView rv_jindu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list shared with applyJinduAdapter; the child-click handler indexes it by row
     * position.
     */
    private ArrayList<ApplyJinduItemBean> mJinduList = new ArrayList<>();
    private ApplyJinduAdapter applyJinduAdapter;
    private View emptyView;
    /**
     * 1-based page of the last request; refresh and successful cancels reset it to 1, load-more
     * raises it and a failure lowers it.
     */
    private int page = 1;
    private int pageSize = 18;

    @Override
    public BasePresenter initPresenter() {
        return ApplyJinduPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_history;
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
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);

        tv_title.setText("申请进度");

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Keeps the footer from staying on screen after finishLoadMoreWithNoMoreData marks the end
        // of the list.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        // Neither listener closes its spinner; sellerPageListSuccess and sellerPageListFail both
        // call finishRefresh and finishLoadMore.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.sellerPageList(page,pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; e.g. a failed page 2 request sets page
                // back to 1, so the next pull asks for page 2 again.
                page++;
                mPresenter.sellerPageList(page,pageSize);
            }
        });

        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
        ImageView img_empty = (ImageView) emptyView.findViewById(R.id.img_empty);
        TextView tv_empty = (TextView) emptyView.findViewById(R.id.tv_empty);
        img_empty.setImageResource(R.mipmap.ic_empty_order);
        tv_empty.setText("暂无申请记录");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_jindu.setLayoutManager(layoutManager);
        applyJinduAdapter = new ApplyJinduAdapter(mJinduList);
        rv_jindu.setAdapter(applyJinduAdapter);

        applyJinduAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);

        // Only tv_cancel taps reach the listener below, which is why its switch has a single case.
        applyJinduAdapter.addChildClickViewIds(R.id.tv_cancel);
        applyJinduAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row is read when the button is tapped; its lID is captured by the dialog
                // listener and sent only if the user picks the sure button.
                ApplyJinduItemBean applyJinduItemBean = mJinduList.get(position);
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        DialogSureTips dialog = new DialogSureTips(ApplyHistoryActivity.this);
                        dialog.show();
                        dialog.setIsTitleVisibility(true);
                        dialog.setTitle("是否取消申请？");
                        dialog.setContent("");
                        dialog.setCloseText("否");
                        dialog.setSureText("是");
                        // The content text is hidden, so the dialog shows just the question and
                        // its two buttons.
                        dialog.setIsContentVisibility(false);
                        dialog.setOnDialogListener(new DialogSureTips.DialogListener() {
                            @Override
                            public void sure(View view) {
                                mPresenter.cancelSellerApply(applyJinduItemBean.lID);
                            }

                            // Choosing the close button sends nothing.
                            @Override
                            public void cancle(View view) {

                            }
                        });
                        break;
                }
            }
        });

        // Initial load of page 1.
        mPresenter.sellerPageList(page,pageSize);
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
    public void sellerPageListSuccess(ApplyJinduListBean applyJinduListBean) {
        // Runs for every response, whichever gesture started it, so both spinners are closed.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ApplyJinduListBean.DataBean data = applyJinduListBean.data;
        boolean isMore = data != null && data.isMore;
        List<ApplyJinduItemBean> list = data != null ? data.list : null;
        if(data != null){
            if(list != null){
                // Page 1 replaces the rows; higher pages append.
                if(page == 1){
                    mJinduList.clear();
                }
                mJinduList.addAll(list);
                // With no more pages the footer shows its end state and stops loading; otherwise
                // load-more is enabled again, e.g. after a refresh that follows an end-of-list.
                if(!isMore){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    refreshLayout.setEnableLoadMore(true);
                }
            }else{
                // A data block without a list clears the rows.
                mJinduList.clear();
            }
        }else{
            mJinduList.clear();
        }
        // The empty view is attached only when no rows remain.
        if(mJinduList.size() == 0){
            applyJinduAdapter.setEmptyView(emptyView);
        }
        applyJinduAdapter.notifyDataSetChanged();
    }

    @Override
    public void sellerPageListFail() {
        // Undoes the load-more increment; page never drops below 1.
        if(page > 1){
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void cancelSellerApplySuccess(BaseBoolenBean baseBoolenBean) {
        // Reloads from the first page so the list fetched after the cancel replaces the old rows.
        page = 1;
        mPresenter.sellerPageList(page,pageSize);
    }
}
