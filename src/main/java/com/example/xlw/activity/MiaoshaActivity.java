/*
 * Shows flash-sale sessions as a horizontal tab strip above a vertical list of the selected
 * session's products, each session with a countdown. The presenter's seckillProductList call is
 * made at start, on pull-to-refresh and whenever either countdown ends. Its success callback
 * rebuilds mTabList, marks the first tab chosen, records mLoadTime, starts the countdowns from the
 * server's nowTime and fills the product list through setinfo. Tapping a tab moves the chosen
 * flag, loads that session's products and switches which countdown pair is visible. The adapters
 * are built over mTabList and mHomeGoodsList, and the code only clears and refills those same list
 * objects before calling notifyDataSetChanged.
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

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.example.xlw.R;
import com.example.xlw.adapter.CuxiaoGoodsVerticalAdapter;
import com.example.xlw.adapter.CuxiaoTabAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.CuxiaoBean;
import com.example.xlw.bean.ProductDtoListBean;
import com.example.xlw.bean.RxbusCuxiaoShuaxinBean;
import com.example.xlw.bean.SeckillProductListBean;
import com.example.xlw.contract.CuxiaoContract;
import com.example.xlw.presenter.CuxiaoPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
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

/**
 *    限时秒杀界面
 * */
public class MiaoshaActivity extends BaseMVPCompatActivity<CuxiaoContract.CuxiaoPresenter, CuxiaoContract.CuxiaoMode> implements CuxiaoContract.LoginView {


    @BindView(R.id.rv_tab)
    RecyclerView rv_tab;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    private CuxiaoTabAdapter cuxiaoTabAdapter;   //标头适配器
    private CuxiaoGoodsVerticalAdapter cuxiaoGoodsVerticalAdapter;   //促销列表适配器
    /**
     * One entry per sale session, in server order; after a load or a tab tap exactly one entry has
     * isChoose set.
     */
    private ArrayList<SeckillProductListBean> mTabList = new ArrayList<>();   //标头的Bean
    /**
     * Products of the currently selected session only; setinfo clears and refills it.
     */
    private ArrayList<ProductDtoListBean> mHomeGoodsList = new ArrayList<>();   //促销列表数据
    /**
     * Inflated once in initView and given to the goods adapter whenever setinfo leaves the list
     * empty.
     */
    private View emptyView;
    /**
     * Wall-clock milliseconds when the last successful load started the timers; tab taps subtract
     * the time since then from the server-based remaining time.
     */
    private long mLoadTime;   //数据加载时刻
    @BindView(R.id.v_sb)
    View v_sb;    //适配状态栏的view
    @BindView(R.id.ll_have)
    LinearLayout ll_have;    //有数据显示这里
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;     //没有数据显示这里
    @BindView(R.id.cdv_miaosha)
    CountdownView cdv_miaosha;  //秒杀的时间
    @BindView(R.id.tv_ms_title)
    TextView tv_ms_title;
    /**
     * Second countdown, shown for any tab other than the first; at load it is preset from the
     * session at index 1.
     */
    @BindView(R.id.cdv_miaosha2)
    CountdownView cdv_miaosha2;  //秒杀的时间
    @BindView(R.id.tv_ms_title2)
    TextView tv_ms_title2;    //秒杀
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;    //刷新控件

    @Override
    public BasePresenter initPresenter() {
        return CuxiaoPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_miaosha;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.getInstance().pushOneActivity(this);
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());  //此处适配这个是整个布局
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);   //获取状态栏的高度
        // The cast assumes v_sb sits in a LinearLayout; its height is set to the status bar height
        // so the content starts below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));  //刷新的头
        // Only pull-down refresh is offered on this screen.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads the sessions and also posts a bean with change set to true on
                // RxBus code 10023 for any subscribers; the indicator is closed later by
                // seckillProductListSuccess or seckillProductListFail.
                mPresenter.seckillProductList();   //刷新数据
                RxbusCuxiaoShuaxinBean rxbusCuxiaoShuaxinBean = new RxbusCuxiaoShuaxinBean();
                rxbusCuxiaoShuaxinBean.setChange(true);
                RxBus.get().send(10023,rxbusCuxiaoShuaxinBean);
            }
        });
        LinearLayoutManager tabManager = new LinearLayoutManager(this);
        tabManager.setOrientation(LinearLayoutManager.HORIZONTAL);  //横向移动
        rv_tab.setLayoutManager(tabManager);
        cuxiaoTabAdapter = new CuxiaoTabAdapter(mTabList);
        rv_tab.setAdapter(cuxiaoTabAdapter);
        //标头点击事件
        cuxiaoTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears every other tab's chosen flag, so exactly one tab is highlighted after
                // notifyDataSetChanged.
                for (int i = 0; i < mTabList.size(); i++) {
                    SeckillProductListBean bean = mTabList.get(i);
                    if (position==i) {
                        bean.isChoose = true;
                    }else {
                        bean.isChoose = false;
                    }
                }
                cuxiaoTabAdapter.notifyDataSetChanged();
                SeckillProductListBean seckillProductListBean = mTabList.get(position);
                // Swaps the product list to the tapped session's products.
                setinfo(seckillProductListBean);
                // Tab 0 shows the first countdown pair and every other tab shows the second pair,
                // which is retimed for the tapped session.
                if(position == 0){
                    cdv_miaosha.setVisibility(View.VISIBLE);
                    cdv_miaosha2.setVisibility(View.GONE);
                    tv_ms_title2.setVisibility(View.GONE);
                    tv_ms_title.setVisibility(View.VISIBLE);
                }else {
                    // The remaining time is recomputed instead of reused. Server nowTime and the
                    // dates are treated as seconds (the difference is multiplied by 1000), and the
                    // milliseconds since mLoadTime are subtracted. Example: nowTime 1000,
                    // dStartDate 1600 and a tap 20000 ms after load gives 600*1000-20000 = 580000
                    // ms, titled '距开始'.
                    long elapsed = System.currentTimeMillis() - mLoadTime;
                    long nowTime = seckillProductListBean.nowTime;
                    // Three cases on the server clock. Before the start, the timer counts to
                    // dStartDate. After the end and during the session, it counts to dEndDate, and
                    // only the title differs.
                    if(nowTime<seckillProductListBean.dStartDate){
                        cdv_miaosha2.start((seckillProductListBean.dStartDate-nowTime)*1000-elapsed);
                        tv_ms_title2.setText("距开始");
                    }else if(nowTime>seckillProductListBean.dEndDate){
                        cdv_miaosha2.start((seckillProductListBean.dEndDate-nowTime)*1000-elapsed);
                        tv_ms_title2.setText("已结束");
                    }else {
                        cdv_miaosha2.start((seckillProductListBean.dEndDate-nowTime)*1000-elapsed);
                        tv_ms_title2.setText("距结束");
                    }
                    cdv_miaosha.setVisibility(View.GONE);
                    cdv_miaosha2.setVisibility(View.VISIBLE);
                    tv_ms_title2.setVisibility(View.VISIBLE);
                    tv_ms_title.setVisibility(View.GONE);
                }

            }
        });
        // Inflated without a parent so it can be handed to the adapter as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        LinearLayoutManager disManager = new LinearLayoutManager(this);
        disManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_goods.setLayoutManager(disManager);
        cuxiaoGoodsVerticalAdapter = new CuxiaoGoodsVerticalAdapter(mHomeGoodsList);
        cuxiaoGoodsVerticalAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_goods.setAdapter(cuxiaoGoodsVerticalAdapter);
        //点击跳转详情
        cuxiaoGoodsVerticalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the product detail screen, passing the tapped product's ProductID under
                // the extra key "ProductID".
                ProductDtoListBean productListResultBean = mHomeGoodsList.get(position);
                Intent intent = new Intent(MiaoshaActivity.this, GoodsDetailActivity.class);
                intent.putExtra("ProductID",productListResultBean.ProductID);
                startActivity(intent);
            }
        });
        //倒计时结束事件
        cdv_miaosha.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // When a countdown reaches zero, the whole session list is reloaded and the
                // success callback restarts the timers and titles from fresh server times.
                mPresenter.seckillProductList();   //刷新数据
            }
        });
        cdv_miaosha2.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                mPresenter.seckillProductList();   //刷新数据
            }
        });
        // Initial load; until it succeeds, the tab and product lists stay empty.
        mPresenter.seckillProductList();
    }
    /**
     *  设置商品信息
     * */
    private void setinfo(SeckillProductListBean bean){
        // Clearing first means a session with a null or empty productDtoList leaves no products
        // from the previously shown tab.
        mHomeGoodsList.clear();
        List<ProductDtoListBean> productDtoList = bean.productDtoList;
        if (productDtoList!=null) {
            if (productDtoList.size()>0) {
                mHomeGoodsList.addAll(productDtoList);
            }else {
                mHomeGoodsList.clear();
            }
        }else {
            mHomeGoodsList.clear();
        }
        // The empty view is only set when the list ends up empty and is not removed here
        // afterwards.
        if (mHomeGoodsList.size()==0) {
            cuxiaoGoodsVerticalAdapter.setEmptyView(emptyView);
        }
        cuxiaoGoodsVerticalAdapter.notifyDataSetChanged();
    }
    @OnClick({R.id.img_left,R.id.ll_search,R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.ll_search:
                startActivity(SearchActivity.class);
                break;
            case R.id.ll_share:
                // Opens the invite screen only when ToLoginUtil.needLogin returns true for this
                // context.
                if(ToLoginUtil.needLogin(this)){
                    startActivity(InviteFriendActivity.class);
                }
                break;
            default:break;
        }
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public void seckillProductListSuccess(CuxiaoBean cuxiaoBean) {
        // Stops the pull-refresh indicator first, whatever the response holds.
        refreshLayout.finishRefresh();
        List<SeckillProductListBean> list = cuxiaoBean.data;
        mTabList.clear();
        // A null or empty data list shows the no-data layout and leaves mTabList empty, while the
        // goods list and countdowns keep their previous state.
        if (list!=null) {
            if(list.size()>0){
                ll_nodata.setVisibility(View.GONE);
                ll_have.setVisibility(View.VISIBLE);
                // Marks only the first session as chosen, so the tab strip matches the products
                // setinfo loads below.
                for (int i = 0; i < list.size(); i++) {
                    SeckillProductListBean item = list.get(i);
                    if (i==0) {
                        item.isChoose = true;
                    }else {
                        item.isChoose = false;
                    }
                }
                mTabList.addAll(list);
                // Taken at the moment the timers are started from the server nowTime, so later tab
                // taps can measure the elapsed time against it.
                mLoadTime = System.currentTimeMillis();
                SeckillProductListBean seckillProductListBean = list.get(0);
                // A reload always returns the view to the first tab's countdown pair.
                cdv_miaosha.setVisibility(View.VISIBLE);
                cdv_miaosha2.setVisibility(View.GONE);
                tv_ms_title2.setVisibility(View.GONE);
                tv_ms_title.setVisibility(View.VISIBLE);
                long dStartDate = seckillProductListBean.dStartDate;
                long dEndDate = seckillProductListBean.dEndDate;
                long nowTime = seckillProductListBean.nowTime;
                // Example: nowTime 500 and dStartDate 800 start a 300000 ms countdown titled
                // '距开始'. nowTime 900 with dStartDate 800 and dEndDate 1200 falls to the last
                // branch and counts 300000 ms to the end, titled '距结束'.
                if(nowTime<dStartDate){
                    cdv_miaosha.start((dStartDate-nowTime)*1000);
                    tv_ms_title.setText("距开始");
                }else if(nowTime>dEndDate){
                    cdv_miaosha.start((dEndDate-nowTime)*1000);
                    tv_ms_title.setText("已结束");
                }else {
                    cdv_miaosha.start((dEndDate-nowTime)*1000);
                    tv_ms_title.setText("距结束");
                }
                // Days are folded into hours, so 26 hours left shows as 26 hours rather than as a
                // day count plus hours.
                DynamicConfig.Builder builder = new DynamicConfig.Builder();
                builder.setConvertDaysToHours(true);
                builder.setShowDay(false);
                DynamicConfig dynamicConfig = builder.build();
                cdv_miaosha.dynamicShow(dynamicConfig);
                // The second countdown is only primed when a second session exists; with a single
                // session it keeps its previous state.
                if (list.size()>1) {
                    SeckillProductListBean seckillProductListBean2 = list.get(1);
                    long dStartDate2 = seckillProductListBean2.dStartDate;
                    long dEndDate2 = seckillProductListBean2.dEndDate;
                    long nowTime2 = seckillProductListBean2.nowTime;
                    if(nowTime2<dStartDate2){
                        cdv_miaosha2.start((dStartDate2-nowTime2)*1000);
                        tv_ms_title2.setText("距开始");
                    }else if(nowTime2>dEndDate2){
                        cdv_miaosha2.start((dEndDate2-nowTime2)*1000);
                        tv_ms_title2.setText("已结束");
                    }else {
                        cdv_miaosha2.start((dEndDate2-nowTime2)*1000);
                        tv_ms_title2.setText("距结束");
                    }
                    DynamicConfig.Builder builder2 = new DynamicConfig.Builder();
                    builder2.setConvertDaysToHours(true);
                    builder2.setShowDay(false);
                    DynamicConfig dynamicConfig2 = builder2.build();
                    cdv_miaosha2.dynamicShow(dynamicConfig2);
                }
                // Fills the product list with the first session, matching the tab marked chosen
                // above.
                setinfo(seckillProductListBean);
            }else {
                ll_nodata.setVisibility(View.VISIBLE);
                ll_have.setVisibility(View.GONE);
            }
        }else {
            ll_nodata.setVisibility(View.VISIBLE);
            ll_have.setVisibility(View.GONE);
        }

        // Runs on every path, so an empty or null response also empties the tab strip.
        cuxiaoTabAdapter.notifyDataSetChanged();
    }

    @Override
    public void seckillProductListFail() {
        // On failure only the refresh indicator is closed, and the sessions already shown stay on
        // screen.
        refreshLayout.finishRefresh();
    }
}
