/*
 * Shows two linked lists: a horizontal strip of brands loaded page by page, and a vertical list of
 * goods for whichever brand is selected. When the first brand page arrives, the first brand is
 * marked selected and its goods are requested from page 1. Tapping a brand moves the selection and
 * reloads the goods from page 1. Each list has its own page counter shared by the listeners and
 * the presenter callbacks: it is advanced before a request, rolled back on failure, and page 1
 * replaces the list while later pages append. Only the brand and goods callbacks of the contract
 * do any work; the others are empty.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.adapter.HezuoPinTabAdapter;
import com.example.xlw.adapter.HezuoPinpaiGoodsAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BrandListBean;
import com.example.xlw.bean.ChuangkeBannerBean;
import com.example.xlw.bean.ChuangkeHomeBean;
import com.example.xlw.bean.CkTuijianBean;
import com.example.xlw.bean.HeZuoPinpaiBean;
import com.example.xlw.bean.HotPinpaiBean;
import com.example.xlw.bean.PinpaiGoodsBean;
import com.example.xlw.bean.PinpaiGoodsItemBean;
import com.example.xlw.contract.ChuangkeContract;
import com.example.xlw.presenter.ChuangkePresenter;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.CenterLayoutManager;
import com.example.xlw.view.HorizontalItemDecoration;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HezuoPinpaiActivity extends BaseMVPCompatActivity<ChuangkeContract.ChuangkePresenter, ChuangkeContract.ChuangkeMode>
        implements ChuangkeContract.LoginView {


    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.rv_tab)
    RecyclerView rv_tab;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.refresh_hor)
    SmartRefreshHorizontal refresh_hor;
    private HezuoPinTabAdapter hezuoPinTabAdapter;
    private HezuoPinpaiGoodsAdapter hezuoPinpaiGoodsAdapter;
    /**
     * Current brand page: incremented by the horizontal load-more before the request and
     * decremented in heZuoPinpaiListFail, never below 1.
     */
    private int pageTab = 1;
    private int pageSizeTab = 10;
    /**
     * Current goods page, reset to 1 by pull-to-refresh, by a brand tap and by the first brand
     * page, so the next success replaces mGoodsList instead of appending.
     */
    private int page = 1;
    private int pageSize = 18;
    /**
     * Shared with hezuoPinTabAdapter and mutated in place followed by notifyDataSetChanged, so the
     * field must keep pointing at the same list the adapter holds.
     */
    private ArrayList<BrandListBean> mTabList = new ArrayList<>();
    private ArrayList<PinpaiGoodsItemBean> mGoodsList = new ArrayList<>();
    /**
     * Brand whose goods are listed; it starts empty and is set from the first brand or the tapped
     * one, and every goods request sends it, including a pull-to-refresh made before any brand has
     * loaded.
     */
    private String brandid = "";

    @Override
    public BasePresenter initPresenter() {
        return ChuangkePresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hezuo_pinpai;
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

        tv_title.setText("合作品牌");

        // The brand strip only pages forward; it has no pull-to-refresh.
        refresh_hor.setEnableRefresh(false);
        refresh_hor.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                pageTab++;
                mPresenter.heZuoPinpaiList(pageTab, pageSizeTab);
            }
        });
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(HezuoPinpaiActivity.this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.pinpaiGoodsList(page, pageSize, brandid);
            }
        });
        // Fully qualified because this listener comes from the com.scwang.smart package, while the
        // imported OnLoadMoreListener used for refresh_hor comes from com.scwang.smartrefresh.
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.pinpaiGoodsList(page, pageSize, brandid);
            }
        });
//商品
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_goods.setLayoutManager(linearLayoutManager);
        hezuoPinpaiGoodsAdapter = new HezuoPinpaiGoodsAdapter(mGoodsList);
        rv_goods.setAdapter(hezuoPinpaiGoodsAdapter);
        hezuoPinpaiGoodsAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);

        hezuoPinpaiGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes mGoodsList directly, which holds because the adapter was built
                // on this same list.
                PinpaiGoodsItemBean bean = mGoodsList.get(position);
                Intent intent = new Intent(HezuoPinpaiActivity.this, GoodsDetailActivity.class);
                intent.putExtra("ProductID", bean.ProductID);
                startActivity(intent);
            }
        });
//组
        CenterLayoutManager linearLayoutManager2 = new CenterLayoutManager(this);
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        // The check keeps a repeated initView from stacking a second spacing decoration on the
        // strip.
        if (rv_tab.getItemDecorationCount() == 0) {
            rv_tab.addItemDecoration(new HorizontalItemDecoration(15,15,25, mContext));
        }
        rv_tab.setLayoutManager(linearLayoutManager2);
        hezuoPinTabAdapter = new HezuoPinTabAdapter(mTabList);
        rv_tab.setAdapter(hezuoPinTabAdapter);

        hezuoPinTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BrandListBean bean = mTabList.get(position);
                // Leaves exactly one brand with isChoose true, the tapped one, before the strip is
                // redrawn.
                for (int i=0;i<mTabList.size();i++){
                    BrandListBean bean1 = mTabList.get(i);
                    if (position == i){
                        bean1.isChoose = true;
                    }else {
                        bean1.isChoose = false;
                    }
                }
                hezuoPinTabAdapter.notifyDataSetChanged();
                rv_tab.smoothScrollToPosition(position);

                // page is reset before the request so the success handler clears the previous
                // brand's goods, and the list is scrolled to the top to match.
                page=1;
                brandid = bean.lID;
                mPresenter.pinpaiGoodsList(page,pageSize,brandid);
                rv_goods.scrollToPosition(0);
            }
        });
        // Only brands are requested here; the first goods request is made from
        // heZuoPinpaiListSuccess once a brand id is known.
        mPresenter.heZuoPinpaiList(pageTab, pageSizeTab);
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
    public void findHotBrandListSuccess(HotPinpaiBean chuangkeTuijianBean) {

    }

    @Override
    public void findHotBrandListFail() {

    }

    @Override
    public void heZuoPinpaiListSuccess(HeZuoPinpaiBean bean) {
        // Stops the horizontal footer animation whether or not the response carries data.
        refresh_hor.finishLoadMore();
        HeZuoPinpaiBean.DataBean data = bean.data;
        if (data != null) {
            List<BrandListBean> brandList = data.brandList;
            boolean isMore = data.isMore;
            if (brandList != null) {
                // On page 1 the strip is replaced; on later pages the new brands are appended.
                if (pageTab == 1) {
                    mTabList.clear();
                }
                mTabList.addAll(brandList);
                // Auto-selection happens only on page 1: for example, a first page of 10 brands
                // marks index 0, copies its lID into brandid and requests goods page 1, while
                // loading brand page 2 leaves the current selection alone.
                if (pageTab == 1&&mTabList.size()>0){
                    mTabList.get(0).isChoose = true;
                    brandid = mTabList.get(0).lID;
                    page=1;
                    mPresenter.pinpaiGoodsList(page,pageSize,brandid);
                    rv_goods.scrollToPosition(0);
                }
                // isMore decides whether the strip may page further; once false, horizontal
                // load-more stays off until a later response sets it true.
                if (!isMore) {
                    refresh_hor.setEnableLoadMore(false);
                } else {
                    refresh_hor.setEnableLoadMore(true);
                }
            } else {
                // A null brand list or data clears the whole strip, even when it answers a page
                // after the first.
                mTabList.clear();
            }
        } else {
            mTabList.clear();
        }
        hezuoPinTabAdapter.notifyDataSetChanged();
    }

    @Override
    public void heZuoPinpaiListFail() {
        refresh_hor.finishLoadMore();
        // Rolling back means the next load-more asks for the same page again.
        if (pageTab > 1) pageTab--;
    }

    @Override
    public void pinpaiGoodsListSuccess(PinpaiGoodsBean bean) {
        // Both animations are ended because this one callback serves pull-to-refresh, load-more
        // and brand changes.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        PinpaiGoodsBean.DataBean data = bean.data;
        if (data != null) {
            boolean isMore = data.isMore;
            List<PinpaiGoodsItemBean> list = data.list;
            if (list != null) {
                if (page == 1) {
                    mGoodsList.clear();
                }
                mGoodsList.addAll(list);
                // When more pages exist, the no-more-data state is cleared explicitly, because an
                // earlier brand may have exhausted its goods and left the footer in that state.
                if (!isMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setNoMoreData(false);
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                mGoodsList.clear();
            }
        } else {
            mGoodsList.clear();
        }
        hezuoPinpaiGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void pinpaiGoodsListFail() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes the increment from load-more so the failed page is retried next time; page 1 is
        // never decremented.
        if (page > 1) page--;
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
