/*
 * Shows a vertical category tab column (rv_tab), a banner image and a paged product list
 * (rv_goods) for one selected category. initView wires both lists and the refresh layout and asks
 * only for the tabs. getYouxuanTabSuccess fills the tabs, loads the banner and requests page 1 of
 * the first tab's goods. Tab clicks, pull-to-refresh and load-more all call huodongGoodsList with
 * the shared page and typeId fields. huodongGoodsListSuccess replaces the goods on page 1 and
 * appends on later pages, while huodongGoodsListFail steps a raised page back. curPos records the
 * chosen tab, so tapping it again does not reload.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.adapter.JingpinYouxuanTypeAdapter;
import com.example.xlw.adapter.TemaiGoodsAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BoutiqueIndexBean;
import com.example.xlw.bean.HomeBottomBean;
import com.example.xlw.bean.ProductListBean;
import com.example.xlw.bean.SelfCatListBean;
import com.example.xlw.bean.YouxuanTypeTabBean;
import com.example.xlw.contract.JingpinYouxuanContract;
import com.example.xlw.presenter.JingpinYouxuanPresenter;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.CenterLayoutManager;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class JingpinYouxuanActivity extends BaseMVPCompatActivity<JingpinYouxuanContract.JingpinYouxuanPresenter, JingpinYouxuanContract.JingpinYouxuanMode> implements JingpinYouxuanContract.LoginView {

    @BindView(R.id.v_sb)
    View v_sb;

    @BindView(R.id.rv_tab)
    RecyclerView rv_tab;

    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;

    @BindView(R.id.img_big_pic)
    ImageView img_big_pic;

    /**
     * Handed to the tab adapter; the selectType and isChoose flags set on these items drive how
     * each tab is drawn.
     */
    private ArrayList<SelfCatListBean> mTabList = new ArrayList<>();
    private ArrayList<ProductListBean> mHomeGoodsList = new ArrayList<>();
    private JingpinYouxuanTypeAdapter jingpinYouxuanTypeAdapter;
    private TemaiGoodsAdapter temaiGoodsAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View emptyView;
    private String typeId;
    /**
     * sortType and searchData are sent unchanged with every goods request.
     */
    private String sortType = "1";
    private String searchData = "";
    /**
     * One-based page of goods. It is reset to 1 by refresh and by tab changes, raised by
     * load-more, and lowered again when a request fails.
     */
    private int page = 1;
    /**
     * Number of goods asked for per page; each successful later page appends up to this many.
     */
    private int pageSize = 18;
    private String type = "boutique";
    /**
     * Index of the chosen tab. It starts at 0, which matches tab 0 being marked chosen when the
     * tabs load, and it gates the reload on tab clicks.
     */
    private int curPos = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jingpin_youxuan;
    }

    @Override
    public BasePresenter initPresenter() {
        return JingpinYouxuanPresenter.newInstance();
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
        int statuHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statuHeight;
        v_sb.setLayoutParams(layoutParams);

        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so the success callback replaces the list instead of appending to
                // it.
                page = 1;
                //刷新数据
                mPresenter.huodongGoodsList(sortType, typeId, searchData, page, pageSize, "boutique");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; if the request fails,
                // huodongGoodsListFail lowers it again.
                page++;
                //刷新数据
                mPresenter.huodongGoodsList(sortType, typeId, searchData, page, pageSize, "boutique");
            }
        });
        CenterLayoutManager layoutManager = new CenterLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_tab.setLayoutManager(layoutManager);
        jingpinYouxuanTypeAdapter = new JingpinYouxuanTypeAdapter(mTabList);
        jingpinYouxuanTypeAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_tab.setAdapter(jingpinYouxuanTypeAdapter);
        jingpinYouxuanTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Sets each tab's selectType: 0 for the tapped tab, 2 for the tab just above it, 3
                // for the tab just below it, and 1 for all others.
                SelfCatListBean selfCatListBean = mTabList.get(position);
                //选择上、下
                selfCatListBean.selectType = 0;
                // Example with 5 tabs and position 2: i=1 is upPos and gets 2, i=3 is downPos and
                // gets 3, so the result is [1,2,0,3,1].
                for (int i = 0; i < mTabList.size(); i++) {
                    SelfCatListBean selfCatListBean1 = mTabList.get(i);
                    if (position == i) {
                        selfCatListBean1.selectType = 0;
                    } else {
                        int upPos = position - 1;
                        int downPos = position + 1;
                        // upPos is -1 only when the first tab is tapped; then the only neighbour
                        // is the tab below, at index 1.
                        if(upPos!=-1){//判断是否是上边
                            if (upPos == i) {
                                selfCatListBean1.selectType = 2;
                            } else {
                                // When the tapped tab is the last one, downPos is past the end, so
                                // every other tab gets 1; e.g. position 4 of 5 gives [1,1,1,2,0].
                                if(downPos < mTabList.size()){//判断是否是下边
                                    if (downPos == i) {
                                        selfCatListBean1.selectType = 3;
                                    } else {
                                        selfCatListBean1.selectType = 1;
                                    }
                                }else{
                                    selfCatListBean1.selectType = 1;
                                }
                            }
                        }else{//判断是否是0
                            // For position 0 the tab below is always index 1, giving
                            // [0,3,1,1,...].
                            if (i == 1) {
                                selfCatListBean1.selectType = 3;
                            } else {
                                selfCatListBean1.selectType = 1;
                            }
                        }
                    }
                }

                // Tapping the tab that is already chosen recomputes the same selectType values but
                // does not notify, scroll or reload.
                if (curPos != position) {
                    curPos = position;
                    for (int i = 0; i < mTabList.size(); i++) {
                        SelfCatListBean selfCatListBean1 = mTabList.get(i);
                        if (position == i) {
                            selfCatListBean1.isChoose = true;
                        } else {
                            selfCatListBean1.isChoose = false;
                        }
                    }
                    // One notify after both passes redraws every tab with its new flags.
                    jingpinYouxuanTypeAdapter.notifyDataSetChanged();
                    //滚动到具体位置
                    rv_tab.smoothScrollToPosition(position);
                    //刷新数据
                    page = 1;
                    // The new tab's lID becomes the filter, and the page reset on the line above
                    // makes the response replace the old tab's goods.
                    typeId = selfCatListBean.lID;
                    mPresenter.huodongGoodsList(sortType, typeId, searchData, page, pageSize, "boutique");
                }
            }
        });

        //空页面
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_goods.setLayoutManager(linearLayoutManager);
        temaiGoodsAdapter = new TemaiGoodsAdapter(mHomeGoodsList);
        temaiGoodsAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_goods.setAdapter(temaiGoodsAdapter);
        temaiGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes mHomeGoodsList, the list the goods adapter shows; the
                // detail screen gets the product's ProductID.
                ProductListBean productListBean = mHomeGoodsList.get(position);
                Intent intent = new Intent(JingpinYouxuanActivity.this, GoodsDetailActivity.class);
                intent.putExtra("ProductID", productListBean.ProductID);
                startActivity(intent);
            }
        });

        // Only the tabs are requested here; the first goods request follows from
        // getYouxuanTabSuccess once the tabs have arrived.
        mPresenter.getYouxuanTab();
    }

    @OnClick({R.id.rl_left})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_left) {
            finish();
        }
    }

    @Override
    public void getYouxuanTabSuccess(YouxuanTypeTabBean youxuanTypeTabBean) {
        YouxuanTypeTabBean.DataBean dataBean = youxuanTypeTabBean.data;
        mTabList.clear();
        if (dataBean != null) {
            List<SelfCatListBean> selfCatList = dataBean.selfCatList;
            for (int i = 0; i < selfCatList.size(); i++) {
                SelfCatListBean selfCatListBean = selfCatList.get(i);
                // The first tab starts chosen with selectType 0, the second starts with 3 and the
                // rest with 1, the same pattern a tap on position 0 produces.
                if (i == 0) {
                    selfCatListBean.isChoose = true;
                    selfCatListBean.selectType = 0;
                } else {
                    if (i == 1) {
                        selfCatListBean.selectType = 3;
                    } else {
                        selfCatListBean.selectType = 1;
                    }
                    selfCatListBean.isChoose = false;
                }
                mTabList.add(selfCatListBean);
            }
            BoutiqueIndexBean boutiqueIndexBean = dataBean.boutiqueIndex;
            // The banner image comes from boutiqueIndex.spicpath and is loaded into img_big_pic.
            Glide.with(this)
                    .load(boutiqueIndexBean.spicpath)
                    .into(img_big_pic);
        }
        // The first tab's goods are loaded automatically; when no tabs arrive, no goods request is
        // made.
        if (mTabList.size() > 0) {
            SelfCatListBean selfCatListBean = mTabList.get(0);
            page = 1;
            typeId = selfCatListBean.lID;
            mPresenter.huodongGoodsList(sortType, typeId, searchData, page, pageSize, "boutique");
        }
        // The tab adapter is notified after the goods request has been sent, so the tabs redraw
        // while the goods are still loading.
        jingpinYouxuanTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void huodongGoodsListSuccess(HomeBottomBean homeBottomBean) {
        // Both indicators are stopped whichever gesture started the request; stopping one that is
        // not running does nothing.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        HomeBottomBean.DataBean dataBean = homeBottomBean.data;
        if (dataBean != null) {
            boolean isMore = dataBean.isMore;
            List<ProductListBean> list = dataBean.list;
            if (list != null) {
                // Page 1 replaces the list and scrolls to the top; later pages append, e.g. page 2
                // with 18 items grows the list from 18 to 36.
                if (page == 1) {
                    mHomeGoodsList.clear();
                    rv_goods.scrollToPosition(0);
                }
                mHomeGoodsList.addAll(list);
                // When isMore is false, the footer shows that no more data is left and load-more
                // stops firing; otherwise load-more is turned back on, for example after a new tab
                // resets the paging.
                if (!isMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setNoMoreData(false);
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                // A response with a null list or null data empties the list even when a later page
                // was asked for.
                mHomeGoodsList.clear();
            }
        } else {
            mHomeGoodsList.clear();
        }
        // The empty view is attached only when the list ends up empty.
        if (mHomeGoodsList.size() == 0) {
            temaiGoodsAdapter.setEmptyView(emptyView);
        }
        temaiGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void huodongGoodsListFail() {
        // On failure the indicators are stopped and a page raised by load more is stepped back.
        // The list is left unchanged.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Keeps page at least 1, so a failed first-page request stays on page 1.
        if (page > 1) {
            page--;
        }
    }
}
