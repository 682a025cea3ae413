/*
 * Shows a sale-venue screen made of a banner image, a vertical list of category tabs and a paged
 * list of goods for the chosen tab. initUI sets up both lists and the pull handlers, then asks the
 * presenter for the venue home. getSaleVenueHomeSuccess fills the tabs, marks the first one chosen
 * and requests its first goods page. Tab taps, pull-to-refresh and load-more all call
 * huodongGoodsList with the shared sortType, typeId, searchData, page and pageSize.
 * huodongGoodsListSuccess replaces the goods on page 1 and appends on later pages. page is shared
 * state: load-more raises it before the request and the fail callback steps it back.
 */
package com.example.xlw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.xlw.R;
import com.example.xlw.activity.GoodsDetailActivity;
import com.example.xlw.adapter.TeMaiTypeAdapter;
import com.example.xlw.adapter.TemaiGoodsAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.HomeBottomBean;
import com.example.xlw.bean.ProductListBean;
import com.example.xlw.bean.SaleVenueBean;
import com.example.xlw.bean.SaleVenueTypeListBean;
import com.example.xlw.bean.TeMaiShopBean;
import com.example.xlw.contract.TeMaiShopContract;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.presenter.TeMaiShopPresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.view.CenterLayoutManager;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CuxiaoFragmentThree extends BaseMVPCompatFragment<TeMaiShopContract.TeMaiShopPresenter, TeMaiShopContract.TeMaiShopMode> implements
        TeMaiShopContract.LoginView {
    @BindView(R.id.img_big_pic)
    ImageView img_big_pic;
    @BindView(R.id.rv_tab)
    RecyclerView rv_tab;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list for teMaiTypeAdapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same object.
     */
    private ArrayList<SaleVenueTypeListBean> mTabList = new ArrayList<>();
    private TeMaiTypeAdapter teMaiTypeAdapter;
    private TemaiGoodsAdapter temaiGoodsAdapter;
    /**
     * Goods shown by temaiGoodsAdapter and indexed directly by its click listener.
     */
    private ArrayList<ProductListBean> mHomeGoodsList = new ArrayList<>();
    private View emptyView;
    /**
     * searchData and typeId start null and sortType empty; all three go with every goods request,
     * and only typeId is changed here.
     */
    private String searchData;
    private String sortType = "";
    private String typeId;
    /**
     * Pages count from 1.
     */
    private int page = 1;//页数
    private int pageSize = 18;//分页数量
    private String type = "";

    public static CuxiaoFragmentThree newInstance() {
        Bundle args = new Bundle();
        CuxiaoFragmentThree fragment = new CuxiaoFragmentThree();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return TeMaiShopPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cuxiao_three;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // With this off, the footer does not stay attached below the content once all pages are
        // loaded.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the success callback clears the list before
                // adding.
                page = 1;
                mPresenter.huodongGoodsList(sortType, typeId, searchData, page, pageSize, "saleVenue");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; if the call fails huodongGoodsListFail lowers
                // it again, for example from 3 back to 2.
                page++;
                mPresenter.huodongGoodsList(sortType, typeId, searchData, page, pageSize, "saleVenue");
            }
        });

        CenterLayoutManager linearLayoutManager1 = new CenterLayoutManager(getContext());
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        rv_tab.setLayoutManager(linearLayoutManager1);
        teMaiTypeAdapter = new TeMaiTypeAdapter(mTabList);
        teMaiTypeAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_tab.setAdapter(teMaiTypeAdapter);
        teMaiTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, final View view, int position) {
                SaleVenueTypeListBean saleVenueTypeListBean = mTabList.get(position);
                saleVenueTypeListBean.selectType = 0;//就选中自己
                // selectType: 0 selected, 2 just above it, 3 just below it, 1 any other tab
                for (int i = 0; i < mTabList.size(); i++) {
                    SaleVenueTypeListBean bean = mTabList.get(i);
                    if (position == i) {
                        bean.selectType = 0;
                    } else {
                        // Neighbours of the chosen tab get their own marks, e.g. choosing 3 of 6
                        // tabs gives index 2 the value 2, index 4 the value 3, and 0, 1 and 5 the
                        // value 1; choosing the last tab gives no tab 3.
                        int ppos = position - 1;
                        int npos = position + 1;
                        if (ppos != -1) {//上一个
                            if (ppos == i) {
                                bean.selectType = 2;
                            } else {
                                if (npos < mTabList.size()) {//下一个
                                    if (npos == i) {
                                        bean.selectType = 3;
                                    } else {
                                        bean.selectType = 1;
                                    }
                                } else {
                                    bean.selectType = 1;
                                }
                            }
                        } else {
                            // With the first tab chosen there is nothing above it, so only index 1
                            // is marked 3 as the tab below.
                            if (i == 1) {
                                bean.selectType = 3;
                            } else {
                                bean.selectType = 1;
                            }
                        }
                    }
                }

                // selectType is set before this check, so tapping the tab already shown changes
                // those marks but does not redraw, scroll or reload.
                if (curPos != position) {
                    curPos = position;
                } else {
                    return;
                }
                for (int i = 0; i < mTabList.size(); i++) {
                    SaleVenueTypeListBean bean = mTabList.get(i);
                    if (position == i) {
                        bean.isChoose = true;
                    } else {
                        bean.isChoose = false;
                    }
                }
                // Every tab is redrawn so both the old and the new selection styles update.
                teMaiTypeAdapter.notifyDataSetChanged();

                rv_tab.smoothScrollToPosition(position);

                // A new tab starts its goods at page 1, with that tab's lID as typeId.
                page = 1;
                typeId = saleVenueTypeListBean.lID;
                mPresenter.huodongGoodsList(sortType, typeId, searchData, page, pageSize, "saleVenue");
            }
        });

        // Inflated once without a parent and handed to the goods adapter whenever the list ends up
        // empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_goods.setLayoutManager(linearLayoutManager);
        temaiGoodsAdapter = new TemaiGoodsAdapter(mHomeGoodsList);
        temaiGoodsAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_goods.setAdapter(temaiGoodsAdapter);
        temaiGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes mHomeGoodsList directly, which holds as long as the adapter
                // shows this same list.
                ProductListBean productListBean = mHomeGoodsList.get(position);
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                intent.putExtra("ProductID", productListBean.ProductID);
                startActivity(intent);
            }
        });

        // Only the venue home is requested here; the first goods request waits until its tabs
        // arrive.
        mPresenter.getSaleVenueHome();
    }

    @Override
    public void getSaleVenueHomeSuccess(TeMaiShopBean bean) {
        // When data is null the tabs are cleared, the banner is left as it was, and no goods
        // request is made.
        TeMaiShopBean.DataBean dataBean = bean.data;
        mTabList.clear();
        if (dataBean != null) {
            List<SaleVenueTypeListBean> list = dataBean.saleVenueTypeList;
            for (int i = 0; i < list.size(); i++) {
                SaleVenueTypeListBean bean1 = list.get(i);

                // The first tab starts chosen and the second gets the below-it mark, the same
                // state a tap on index 0 produces.
                if (i == 0) {
                    bean1.isChoose = true;
                    bean1.selectType = 0;
                } else {
                    if (i == 1) {
                        bean1.selectType = 3;
                    } else {
                        bean1.selectType = 1;
                    }
                    bean1.isChoose = false;
                }
                mTabList.add(bean1);
            }

            SaleVenueBean saleVenueBean = dataBean.saleVenue;
            // An empty path hides the banner; otherwise resize parameters are appended to the
            // image URL and nopic shows until the image loads.
            if (!TextUtils.isEmpty(saleVenueBean.spicpath)) {
                GlideApp.with(getContext()).load(saleVenueBean.spicpath + "?x-oss-process=image/resize,h_500,w_500")
                        .placeholder(R.mipmap.nopic)
                        .into(img_big_pic);
                img_big_pic.setVisibility(View.VISIBLE);
            } else {
                img_big_pic.setVisibility(View.GONE);
            }
        }

        // Loads page 1 for the first tab, the same request a tap on it would send.
        if (mTabList.size() > 0) {
            SaleVenueTypeListBean saleVenueTypeListBean = mTabList.get(0);
            page = 1;
            typeId = saleVenueTypeListBean.lID;
            mPresenter.huodongGoodsList(sortType, typeId, searchData, page, pageSize, "saleVenue");
        }

        teMaiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Index of the tab whose goods are shown. It starts at 0 to match the first tab chosen on
     * load, and reloading the tabs does not reset it.
     */
    private int curPos = 0;

    @Override
    public void huodongGoodsListSuccess(HomeBottomBean bean) {
        // Both indicators are closed because the reply may answer either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        HomeBottomBean.DataBean dataBean = bean.data;
        if (dataBean != null) {
            boolean isMore = dataBean.isMore;
            List<ProductListBean> list = dataBean.list;
            if (list != null) {
                // Page 1 replaces the list and scrolls back to the top, while later pages append;
                // for example, two full pages of 18 give 36 rows.
                if (page == 1) {
                    mHomeGoodsList.clear();
                    rv_goods.scrollToPosition(0);
                }
                mHomeGoodsList.addAll(list);
                // isMore false shows the no-more footer. True turns load-more back on, which
                // undoes an earlier no-more state after a refresh.
                if (!isMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setNoMoreData(false);
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                // A missing list clears all goods, even when it answers a later page.
                mHomeGoodsList.clear();
            }
        } else {
            mHomeGoodsList.clear();
        }
        // The empty view is only set here when no goods remain.
        if (mHomeGoodsList.size() == 0) {
            temaiGoodsAdapter.setEmptyView(emptyView);
        }
        temaiGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void huodongGoodsListFail() {
        // On failure the indicators are closed and a page raised by load more is stepped back.
        // The list is left as it was.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page > 1) {
            page--;
        }
    }
}
