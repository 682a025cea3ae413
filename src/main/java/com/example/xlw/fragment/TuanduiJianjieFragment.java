/*
 * Shows a paged list of TuanduiItemBean rows, requested from the presenter with the filter
 * "indirect" and 18 rows per page, with pull-to-refresh and load-more. The page field ties the
 * calls together: onLazyInitView and the refresh listener set it to 1, the load-more listener
 * increments it before asking, myteamSuccess clears or appends depending on it, and myteamFail
 * undoes the increment. A tap on a row opens a TuanduiDialog with that row's id. The callbacks
 * depend on refreshLayout and the adapter that initUI sets up.
 */
package com.example.xlw.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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

public class TuanduiJianjieFragment extends BaseMVPCompatFragment<TuanduiContract.TuanduiPresenter,TuanduiContract.TuanduiMode> implements TuanduiContract.LoginView{
    @BindView(R.id.rv_tuandui)
    RecyclerView rv_tuandui;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TuanduiAdapter tuanduiAdapter;
    private ArrayList<TuanduiItemBean> mTuanduiList=new ArrayList<>();
    /**
     * Page number of the last request; 1 tells myteamSuccess to replace the rows, any higher value
     * tells it to append.
     */
    private int page = 1;
    private int pageSize = 18;
    /**
     * Created once in initUI and reused each time a response leaves the list empty.
     */
    private View emptyView;

    public static TuanduiJianjieFragment newInstance() {
        Bundle args = new Bundle();
        TuanduiJianjieFragment fragment =new TuanduiJianjieFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return TuanduiPresenter.newInstance();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        page=1;
        mPresenter.myteam(page,pageSize,"indirect");
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                mPresenter.myteam(page,pageSize,"indirect");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the call, for example 1 to 2, so a success appends page 2 and
                // a failure brings page back to 1.
                page++;
                mPresenter.myteam(page,pageSize,"indirect");
            }
        });
        emptyView = getLayoutInflater().inflate(R.layout.empty_tuandui_layout,null,false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_tuandui.setLayoutManager(linearLayoutManager);
        tuanduiAdapter = new TuanduiAdapter(mTuanduiList);
        rv_tuandui.setAdapter(tuanduiAdapter);
        tuanduiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // Indexing mTuanduiList by i is valid because the adapter displays this very list,
                // so positions line up.
                TuanduiItemBean tuanduiItemBean = mTuanduiList.get(i);
                TuanduiDialog tuanduiDialog = new TuanduiDialog(getContext(),tuanduiItemBean.id);
                tuanduiDialog.show();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tuandui;
    }

    @Override
    public void myteamSuccess(TuanduiListBean tuanduiListBean) {
        // Stops both the refresh and the load-more indicator, since either one may have triggered
        // this request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        TuanduiListBean.DataBean data = tuanduiListBean.data;
        boolean isMore = data != null && data.isMore;
        List<TuanduiItemBean> list = data != null ? data.list : null;
        if(data!=null){
            if(list!=null){
                // Only page 1 clears old rows; for example, 18 rows from page 1 plus 7 from page 2
                // gives 25 rows.
                if(page==1){
                    mTuanduiList.clear();
                }
                mTuanduiList.addAll(list);
                // isMore false puts the footer into its no-more-data state; true re-enables
                // load-more so the next page can be asked for.
                if(!isMore){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    refreshLayout.setEnableLoadMore(true);
                }
            }else{
                // data present but list null wipes every row, even on a load-more page.
                mTuanduiList.clear();
            }
        }else{
            mTuanduiList.clear();
        }
        // Set only when the list is empty, for example after a first page with no rows or a
        // response whose data is null.
        if(mTuanduiList.size()==0) tuanduiAdapter.setEmptyView(emptyView);
        tuanduiAdapter.notifyDataSetChanged();
    }

    @Override
    public void myteamFail() {
        // On failure the indicators stop. Rows already shown stay, and a failed load-more
        // puts page back so the same page is asked for again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if(page>1){
            page--;
        }
    }
}
