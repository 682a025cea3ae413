/*
 * Shows flash-sale sessions as a horizontal tab strip above a single vertical product list that
 * displays the selected session's products. Two countdowns share the header: cdv_miaosha always
 * times session 0, and cdv_miaosha2 times whichever other session is selected, with visibility
 * toggled so only one countdown and title pair shows. The success callback rebuilds the tabs,
 * records mLoadTime, arms both countdowns and fills the product list via setinfo. A tap on a later
 * tab retimes cdv_miaosha2 from the server's nowTime minus the device time elapsed since
 * mLoadTime. When either countdown ends, the list is fetched again, which resets the selection to
 * the first session.
 */
package com.example.xlw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.example.xlw.R;
import com.example.xlw.activity.GoodsDetailActivity;
import com.example.xlw.activity.InviteFriendActivity;
import com.example.xlw.activity.SearchActivity;
import com.example.xlw.adapter.CuxiaoGoodsVerticalAdapter;
import com.example.xlw.adapter.CuxiaoTabAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.CuxiaoBean;
import com.example.xlw.bean.ProductDtoListBean;
import com.example.xlw.bean.RxbusCuxiaoShuaxinBean;
import com.example.xlw.bean.SeckillProductListBean;
import com.example.xlw.contract.CuxiaoContract;
import com.example.xlw.presenter.CuxiaoPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.ToLoginUtil;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CuxiaoFragmentNew extends BaseMVPCompatFragment<CuxiaoContract.CuxiaoPresenter, CuxiaoContract.CuxiaoMode> implements CuxiaoContract.LoginView {

    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.ll_have)
    LinearLayout ll_have;
    @BindView(R.id.rv_tab)
    RecyclerView rv_tab;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cdv_miaosha)
    CountdownView cdv_miaosha;
    @BindView(R.id.tv_ms_title)
    TextView tv_ms_title;
    @BindView(R.id.tv_ms_title2)
    TextView tv_ms_title2;
    @BindView(R.id.cdv_miaosha2)
    CountdownView cdv_miaosha2;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.v_sb)
    View v_sb;

    /**
     * Tab data; the tab adapter holds this same list, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private ArrayList<SeckillProductListBean> mTabList = new ArrayList<>();
    private CuxiaoTabAdapter cuxiaoTabAdapter;
    private CuxiaoGoodsVerticalAdapter cuxiaoGoodsVerticalAdapter;
    /**
     * Backing list of the product adapter, replaced in place by setinfo.
     */
    private ArrayList<ProductDtoListBean> mHomeGoodsList = new ArrayList<>();
    private View emptyView;
    /**
     * Server nowTime values describe this moment; the tab-click handler subtracts the device time
     * elapsed since then.
     */
    private long mLoadTime;   //数据加载时刻

    /**
     * Arguments are an empty Bundle; data comes from the presenter.
     */
    public static CuxiaoFragmentNew newInstance() {
        Bundle args = new Bundle();
        CuxiaoFragmentNew fragment = new CuxiaoFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return CuxiaoPresenter.newInstance();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first fetch waits for the base class's lazy-init signal; the refresh listener and
        // the countdown-end listeners repeat it.
        mPresenter.seckillProductList();
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        // Sizes the spacer view to the status bar height; the cast requires v_sb's parent to be a
        // LinearLayout.
        int statusBarHeight = ScreenUitl.getStatusBarHeight(getContext());
        LinearLayout.LayoutParams v_sbLayoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        v_sbLayoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(v_sbLayoutParams);

        //下拉刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-requests the list and broadcasts a change=true bean under code 10023 to other
                // subscribers; the header closes after 700 ms whether or not the response has
                // arrived.
                mPresenter.seckillProductList();
                //让所有刷新这个的都去刷新
                RxbusCuxiaoShuaxinBean bean = new RxbusCuxiaoShuaxinBean();
                bean.setChange(true);
                RxBus.get().send(10023,bean);
                refreshLayout.finishRefresh(700);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tab.setLayoutManager(linearLayoutManager);
        cuxiaoTabAdapter = new CuxiaoTabAdapter(mTabList);
        rv_tab.setAdapter(cuxiaoTabAdapter);
        cuxiaoTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Highlights only the tapped tab, then shows that session's products through
                // setinfo.
                for (int i = 0; i < mTabList.size(); i++) {
                    SeckillProductListBean tBean = mTabList.get(i);
                    if (position == i){
                        tBean.isChoose = true;
                    }else {
                        tBean.isChoose = false;
                    }

                }
                cuxiaoTabAdapter.notifyDataSetChanged();
                SeckillProductListBean bean = mTabList.get(position);
                setinfo(bean);

                // Position 0 shows the first session's countdown. Any other position shows
                // cdv_miaosha2, retimed for the tapped session.
                if (position == 0){
                    cdv_miaosha.setVisibility(View.VISIBLE);
                    cdv_miaosha2.setVisibility(View.GONE);
                    tv_ms_title2.setVisibility(View.GONE);
                    tv_ms_title.setVisibility(View.VISIBLE);
                }else {
                    // Example: data arrived 30 s before the tap, and the session starts 600 s
                    // after its nowTime, so cdv_miaosha2 runs 600000 − 30000 = 570000 ms under the
                    // "until start" title.
                    long elapsed = System.currentTimeMillis() - mLoadTime;
                    long nowTime = bean.nowTime;
                    if(nowTime<bean.dStartDate){
                        cdv_miaosha2.start((bean.dStartDate-nowTime)*1000-elapsed);
                        tv_ms_title2.setText("距开始");
                    }else if(nowTime>bean.dEndDate){
                        cdv_miaosha2.start((bean.dEndDate-nowTime)*1000-elapsed);
                        tv_ms_title2.setText("已结束");
                    }else {
                        cdv_miaosha2.start((bean.dEndDate-nowTime)*1000-elapsed);
                        tv_ms_title2.setText("距结束");
                    }
                    cdv_miaosha.setVisibility(View.GONE);
                    cdv_miaosha2.setVisibility(View.VISIBLE);
                    tv_ms_title2.setVisibility(View.VISIBLE);
                    tv_ms_title.setVisibility(View.GONE);
                }
            }
        });

        // Inflated once with no parent and reused whenever setinfo finds no products.
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        LinearLayoutManager linearLayoutManagerGoods = new LinearLayoutManager(getContext());
        linearLayoutManagerGoods.setOrientation(LinearLayoutManager.VERTICAL);
        rv_goods.setLayoutManager(linearLayoutManagerGoods);
        cuxiaoGoodsVerticalAdapter = new CuxiaoGoodsVerticalAdapter(mHomeGoodsList);
        rv_goods.setAdapter(cuxiaoGoodsVerticalAdapter);
        cuxiaoGoodsVerticalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen receives the product's ProductID under the "ProductID" extra.
                ProductDtoListBean bean = mHomeGoodsList.get(position);
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                intent.putExtra("ProductID",bean.ProductID);
                startActivity(intent);
            }
        });

        // When a countdown reaches zero, the list is reloaded, which re-arms both countdowns from
        // fresh server times and reselects the first tab.
        cdv_miaosha.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                mPresenter.seckillProductList();
            }
        });

        cdv_miaosha2.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                mPresenter.seckillProductList();
            }
        });
    }

    /**
     * Replaces the product list with the session's productDtoList; a null or empty list leaves it
     * empty, and the empty view is attached only in that case.
     */
    private void setinfo(SeckillProductListBean bean) {
        mHomeGoodsList.clear();
        List<ProductDtoListBean> productDtoList = bean.productDtoList;
        if (productDtoList != null) {
            if (productDtoList.size() > 0) {
                mHomeGoodsList.addAll(productDtoList);
            } else {
                mHomeGoodsList.clear();
            }
        } else {
            mHomeGoodsList.clear();
        }
        if (mHomeGoodsList.size() == 0) {
            cuxiaoGoodsVerticalAdapter.setEmptyView(emptyView);
        }
        cuxiaoGoodsVerticalAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_search,R.id.ll_share
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(SearchActivity.class);
                break;
            case R.id.ll_share:
                // The invite screen opens only when ToLoginUtil.needLogin returns true for this
                // activity.
                if (ToLoginUtil.needLogin(getActivity())) {
                    startActivity(InviteFriendActivity.class);
                }
                break;
        }
    }


    @Override
    public void seckillProductListSuccess(CuxiaoBean cuxiaoBean) {

        List<SeckillProductListBean> data = cuxiaoBean.data;
        // Only the tab list is cleared here; the product list is replaced later by setinfo when
        // sessions exist.
        mTabList.clear();

        if (data != null) {
            if (data.size() > 0) {
                ll_nodata.setVisibility(View.GONE);
                ll_have.setVisibility(View.VISIBLE);
                // Preselects the first session, matching the products that setinfo(bean) shows
                // below.
                for (int i = 0; i < data.size(); i++) {
                    SeckillProductListBean bean1 = data.get(i);
                    if (i == 0){
                        bean1.isChoose = true;
                    }else {
                        bean1.isChoose = false;
                    }
                }
                mTabList.addAll(data);
                // Taken when the data arrives so later tab taps can correct the server times for
                // the time that has passed.
                mLoadTime = System.currentTimeMillis();
                SeckillProductListBean bean = data.get(0);

                // Restores the session-0 countdown, since an earlier tap may have left
                // cdv_miaosha2 showing.
                cdv_miaosha.setVisibility(View.VISIBLE);
                cdv_miaosha2.setVisibility(View.GONE);
                tv_ms_title2.setVisibility(View.GONE);
                tv_ms_title.setVisibility(View.VISIBLE);
                long dStartDate = bean.dStartDate;
                long dEndDate = bean.dEndDate;
                long nowTime = bean.nowTime;

                // Times are in seconds; for example, with nowTime 500 and dEndDate 800, the "until
                // end" branch runs 300000 ms.
                if (nowTime < dStartDate) {
                    cdv_miaosha.start((dStartDate - nowTime) * 1000);
                    tv_ms_title.setText("距开始");
                } else if (nowTime > dEndDate) {
                    cdv_miaosha.start((dEndDate - nowTime) * 1000);
                    tv_ms_title.setText("已结束");
                } else {
                    cdv_miaosha.start((dEndDate - nowTime) * 1000);
                    tv_ms_title.setText("距结束");
                }

                // Hides the day unit and folds days into hours, so 1 day 2 hours shows as 26
                // hours.
                DynamicConfig.Builder builder = new DynamicConfig.Builder();
                builder.setConvertDaysToHours(true);//不需要用到天
                builder.setShowDay(false);
                cdv_miaosha.dynamicShow(builder.build());

                // Pre-arms cdv_miaosha2 with the second session while it is hidden; with a single
                // session, cdv_miaosha2 keeps whatever it was last started with.
                if (data.size() > 1) {
                    SeckillProductListBean nextBean = data.get(1);
                    long next_dStartDate = nextBean.dStartDate;
                    long next_dEndDate = nextBean.dEndDate;
                    long next_nowTime = nextBean.nowTime;

                    if (next_nowTime < next_dStartDate) {
                        cdv_miaosha2.start((next_dStartDate - next_nowTime) * 1000);
                        tv_ms_title2.setText("距开始");
                    } else if (next_nowTime > next_dEndDate) {
                        cdv_miaosha2.start((next_dEndDate - next_nowTime) * 1000);
                        tv_ms_title2.setText("已结束");
                    } else {
                        cdv_miaosha2.start((next_dEndDate - next_nowTime) * 1000);
                        tv_ms_title2.setText("距结束");
                    }

                    DynamicConfig.Builder builder2 = new DynamicConfig.Builder();
                    builder2.setConvertDaysToHours(true);//不需要用到天
                    builder2.setShowDay(false);
                    cdv_miaosha2.dynamicShow(builder2.build());
                }
                // Fills the product list with the first session's products to match the
                // preselected tab.
                setinfo(bean);


            } else {
                ll_nodata.setVisibility(View.VISIBLE);
                ll_have.setVisibility(View.GONE);
            }
        } else {
            ll_nodata.setVisibility(View.VISIBLE);
            ll_have.setVisibility(View.GONE);
        }
        // The tab strip is notified in every branch, so null or empty data shows an empty strip
        // alongside the no-data layout.
        cuxiaoTabAdapter.notifyDataSetChanged();
    }

    /**
     * A failed request leaves the tabs, products and countdowns unchanged.
     */
    @Override
    public void seckillProductListFail() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cuxiao_new;
    }

}
