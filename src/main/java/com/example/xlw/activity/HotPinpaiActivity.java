/*
 * Shows a paged vertical list of hot brands; tapping one opens SearchAllGoodsOtherActivity with
 * that brand's id and name and type "brand". A single page counter is shared by the refresh and
 * load-more listeners and the presenter callbacks: refresh resets it to 1, load-more advances it,
 * and failure rolls it back. A response for page 1 replaces the list and later pages append.
 * Load-more starts disabled and is switched on only when a response reports more data, and an
 * empty-state view is attached whenever the merged list is empty. Only the hot-brand callbacks of
 * the contract do any work.
 */
package com.example.xlw.activity;

import android.content.Intent;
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
import com.example.xlw.adapter.HotPinpaiAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.ChuangkeBannerBean;
import com.example.xlw.bean.ChuangkeHomeBean;
import com.example.xlw.bean.CkTuijianBean;
import com.example.xlw.bean.HeZuoPinpaiBean;
import com.example.xlw.bean.HotPinpaiBean;
import com.example.xlw.bean.HotPinpaiItemBean;
import com.example.xlw.bean.PinpaiGoodsBean;
import com.example.xlw.contract.ChuangkeContract;
import com.example.xlw.presenter.ChuangkePresenter;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HotPinpaiActivity extends BaseMVPCompatActivity<ChuangkeContract.ChuangkePresenter, ChuangkeContract.ChuangkeMode>
        implements ChuangkeContract.LoginView {


    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_pinpai)
    RecyclerView rv_pinpai;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Inflated once in initView and handed to the adapter only when the list ends up empty.
     */
    private View emptyView;
    private HotPinpaiAdapter hotPinpaiAdapter;
    /**
     * Page sent with each request; it is kept at 1 or more because failure only decrements it when
     * above 1.
     */
    private int page = 1;
    private int pageSize = 18;
    private ArrayList<HotPinpaiItemBean> mPinpaiList = new ArrayList<>();

    @Override
    public BasePresenter initPresenter() {
        return ChuangkePresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_pinpai;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.getInstance().pushOneActivity(this);
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int height = ScreenUitl.getStatusBarHeight(this);
        // The cast requires v_sb's parent in the layout to be a LinearLayout; the spacer is sized
        // to the status bar height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        params.height = height;
        v_sb.setLayoutParams(params);

        tv_title.setText("热门品牌");


        refreshLayout.setRefreshHeader(new ClassicsHeader(HotPinpaiActivity.this));
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.findHotBrandList(page, pageSize);
            }
        });
        // Off until the first response: findHotBrandListSuccess enables it only when isMore is
        // true.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.findHotBrandList(page, pageSize);
            }
        });
        // Inflated without a parent, so it is not part of the decor view scaled above and gets its
        // own ScreenAdapterTools pass on the next line.
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
        ImageView img_empty = emptyView.findViewById(R.id.img_empty);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        img_empty.setImageResource(R.mipmap.ic_empty_order);
        tv_empty.setText("暂无热门品牌");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_pinpai.setLayoutManager(linearLayoutManager);
        hotPinpaiAdapter = new HotPinpaiAdapter(mPinpaiList);
        rv_pinpai.setAdapter(hotPinpaiAdapter);
        hotPinpaiAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);

        hotPinpaiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes mPinpaiList directly, which holds because the adapter was built
                // on this same list.
                HotPinpaiItemBean bean = mPinpaiList.get(position);
                Intent intent = new Intent(HotPinpaiActivity.this, SearchAllGoodsOtherActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("typeId", bean.lID);
                intent.putExtra("title", bean.sname);
                intent.putExtra("searchData", "");
                intent.putExtra("type", "brand");
                startActivity(intent);
            }
        });
        // Initial request for page 1; later loads come only from the refresh and load-more
        // listeners.
        mPresenter.findHotBrandList(page, pageSize);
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
    public void findBannerListSuccess(ChuangkeBannerBean chuangkeBannerBean) {

    }

    @Override
    public void findBannerListFail() {

    }

    @Override
    public void findHotBrandListSuccess(HotPinpaiBean hotPinpaiBean) {
        // Both animations are ended because the same callback answers refresh and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        HotPinpaiBean.DataBean data = hotPinpaiBean.data;
        if (data != null) {
            boolean isMore = data.isMore;
            List<HotPinpaiItemBean> list = data.list;
            if (list != null) {
                // Page 1 replaces the list, for example after pull-to-refresh; later pages append
                // to it.
                if (page == 1) {
                    mPinpaiList.clear();
                }
                mPinpaiList.addAll(list);
                // With no more data the footer switches to its no-more-data state; otherwise
                // load-more is enabled, which also covers the first response.
                if (!isMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                // A null list or data clears everything, even for a page after the first.
                mPinpaiList.clear();
            }
        } else {
            mPinpaiList.clear();
        }
        // Checked after merging, so a first page with no items, or a null response, ends with the
        // empty view attached.
        if (mPinpaiList.size() == 0) {
            hotPinpaiAdapter.setEmptyView(emptyView);
        }
        hotPinpaiAdapter.notifyDataSetChanged();
    }

    @Override
    public void findHotBrandListFail() {
        // Undoes the load-more increment so the same page is requested again next time.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void heZuoPinpaiListSuccess(HeZuoPinpaiBean bean) {

    }

    @Override
    public void heZuoPinpaiListFail() {

    }

    @Override
    public void pinpaiGoodsListSuccess(PinpaiGoodsBean bean) {

    }

    @Override
    public void pinpaiGoodsListFail() {

    }

    @Override
    public void findMakerHomeDataSuccess(ChuangkeHomeBean chuangkeHomeBean) {

    }

    @Override
    public void findMakerHomeDataFail() {

    }

    @Override
    public void findMakerHomeMonthDataSuccess(CkTuijianBean chuangkeMonthBean) {

    }

    @Override
    public void findMakerHomeMonthDataFail() {

    }
}
