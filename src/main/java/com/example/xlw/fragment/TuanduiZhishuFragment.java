/*
 * Shows a paged, pull-to-refresh list of TuanduiItemBean entries requested from TuanduiPresenter
 * with the "direct" argument, and opens a TuanduiDialog for a tapped row. The pull listeners set
 * the page cursor and trigger the presenter. The presenter replies through myteamSuccess or
 * myteamFail, which stop the spinners, and on success the rows are merged into mTuanduiList before
 * the adapter redraws. initUI has to run before any reply, because both callbacks use
 * tuanduiAdapter and refreshLayout.
 */
package com.example.xlw.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.xlw.R;
import com.example.xlw.adapter.TuanduiAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.TuanduiItemBean;
import com.example.xlw.bean.TuanduiListBean;
import com.example.xlw.contract.TuanduiContract;
import com.example.xlw.dialog.TuanduiDialog;
import com.example.xlw.presenter.TuanduiPresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TuanduiZhishuFragment extends BaseMVPCompatFragment<TuanduiContract.TuanduiPresenter, TuanduiContract.TuanduiMode> implements TuanduiContract.LoginView {

    @BindView(R.id.rv_tuandui)
    RecyclerView rv_tuandui;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Passed to TuanduiAdapter at construction. It accumulates each page since the last page-1
     * reply, e.g. up to 18 rows after page 1 and up to 54 after page 3.
     */
    private ArrayList<TuanduiItemBean> mTuanduiList = new ArrayList<>();
    private TuanduiAdapter tuanduiAdapter;
    /**
     * This is the 1-based page last requested. A pull-to-refresh sets it to 1, load-more adds one,
     * and a failed later page takes one back.
     */
    private int page = 1;
    private int pageSize = 18;
    private View emptyView;

    public static TuanduiZhishuFragment newInstance() {
        // No arguments are stored, so the bundle is empty.
        Bundle args = new Bundle();
        TuanduiZhishuFragment fragment = new TuanduiZhishuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tuandui;
    }

    @Override
    public BasePresenter initPresenter() {
        return TuanduiPresenter.newInstance();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loads page 1 as soon as lazy init happens, with no user gesture needed.
        page = 1;
        mPresenter.myteam(page, pageSize, "direct");
    }

    @Override
    public void initUI(View v, Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Old rows remain on screen until the reply arrives, because clearing happens in
                // myteamSuccess when page is 1.
                page = 1;
                mPresenter.myteam(page, pageSize, "direct");
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The cursor advances before the request, so going from page 2 asks for rows 37 to
                // 54 at 18 per page.
                page++;
                mPresenter.myteam(page, pageSize, "direct");
            }
        });

        // The empty view is created once without a parent and reused each time the list has no
        // rows.
        emptyView = getLayoutInflater().inflate(R.layout.empty_tuandui_layout, null, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_tuandui.setLayoutManager(layoutManager);

        tuanduiAdapter = new TuanduiAdapter(mTuanduiList);
        rv_tuandui.setAdapter(tuanduiAdapter);
        tuanduiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is used as an index into mTuanduiList, and that entry's id opens
                // the dialog.
                TuanduiItemBean tuanduiItemBean = mTuanduiList.get(position);
                TuanduiDialog tuanduiDialog = new TuanduiDialog(getContext(), tuanduiItemBean.id);
                tuanduiDialog.show();
            }
        });
    }

    @Override
    public void myteamSuccess(TuanduiListBean tuanduiListBean) {
        // Both the refresh and load-more spinners are stopped, whichever one triggered the
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        TuanduiListBean.DataBean data = tuanduiListBean.data;
        // When data is null, the reply is handled as having no further pages and no rows.
        boolean isMore = data != null && data.isMore;
        List<TuanduiItemBean> tuanduiItemBeanList = data != null ? data.list : null;
        if (data != null) {
            if (tuanduiItemBeanList != null) {
                // Only a page-1 reply wipes the rows, so later pages are appended after the
                // existing ones.
                if (page == 1) {
                    mTuanduiList.clear();
                }
                mTuanduiList.addAll(tuanduiItemBeanList);
                if (!isMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                } else {
                    // Leaves load-more enabled as long as the reply says more pages exist.
                    refreshLayout.setEnableLoadMore(true);
                }

            } else {
                mTuanduiList.clear();
            }
        } else {
            mTuanduiList.clear();
        }

        // The empty view is attached only when the list has no rows. The redraw below runs either
        // way.
        if (mTuanduiList.size() == 0) {
            tuanduiAdapter.setEmptyView(emptyView);
        }
        tuanduiAdapter.notifyDataSetChanged();
    }

    @Override
    public void myteamFail() {
        // A failed load-more steps page back so the same page is requested again.
        if (page > 1) {
            page--;
        }
        // Stopping both spinners leaves the list ready for another pull to retry.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
