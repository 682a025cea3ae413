/*
 * Shows a paged, sortable product list for a search term or category, loaded through the
 * presenter's huodongGoodsList call. It can also run a timed browsing task. Every trigger (the
 * first load, pull-to-refresh, load-more, typing, the keyboard send key and the sort tabs) updates
 * the shared sortType, typeId, searchData and page state, then repeats the same request.
 * huodongGoodsListSuccess replaces or appends results in mHomeGoodsList, and huodongGoodsListFail
 * rolls the page back. When the launching intent has a non-empty "from" extra, the screen also
 * shows a session countdown, and the latest response's isCanBuy flag decides whether products can
 * be opened. Logged-in users also get a browseProducts task countdown that reports completion to
 * the presenter when it ends.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.example.xlw.R;
import com.example.xlw.adapter.HomeGoodsGrideRecyclerAdapter;
import com.example.xlw.adapter.HomeGoodsVerticalAdapter;
import com.example.xlw.api.Constant;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.HomeBottomBean;
import com.example.xlw.bean.ProductListBean;
import com.example.xlw.bean.TodayTaskBean;
import com.example.xlw.contract.SearchAllGoodsContract;
import com.example.xlw.presenter.SearchAllGoodsPresenter;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.ToLoginUtil;
import com.example.xlw.view.ClearEditText;
import com.example.xlw.view.LiulanCountdownView;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the contract's view callbacks; the presenter comes from initPresenter and is reached
 * through mPresenter.
 */
public class SearchAllGoodsOtherActivity extends BaseMVPCompatActivity<SearchAllGoodsContract.SearchAllGoodsPresenter, SearchAllGoodsContract.SearchAllGoodsMode> implements SearchAllGoodsContract.LoginView {

    @BindView(R.id.tv_zonghe)
    TextView tv_zonghe;
    @BindView(R.id.tv_xiaoliang)
    TextView tv_xiaoliang;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.img_price)
    ImageView img_price;
    @BindView(R.id.tv_zuixin)
    TextView tv_zuixin;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private HomeGoodsGrideRecyclerAdapter homeGoodsGrideRecyclerAdapter;

    /**
     * Backing list shared by both the grid and the vertical adapter; a page-1 result clears it and
     * later pages append to it.
     */
    private ArrayList<ProductListBean> mHomeGoodsList = new ArrayList<>();
    /**
     * Sort code sent with every request: "1" for the tv_zonghe tab, "4" for the sales tab, "5" for
     * the newest tab, and "2" or "3" for the price tab.
     */
    private String sortType = "1";
    /**
     * Page number starting at 1; any new query resets it to 1 and load-more advances it.
     */
    private int page = 1;
    private int pageSize = 18;
    /**
     * Passed through from the intent extra of the same name into every list request.
     */
    private String type = "";
    /**
     * Price-tab state: "0" while another tab is active, otherwise the last price sortType ("2" or
     * "3"), so repeated taps can alternate.
     */
    private String isChoosePrice = "0";
    /**
     * True while the grid adapter is attached; decides which adapter is notified when data
     * arrives.
     */
    private boolean isGrideView = true;
    @BindView(R.id.img_paiban)
    ImageView img_paiban;

    private HomeGoodsVerticalAdapter homeGoodsVerticalAdapter;
    private View emptyView;
    /**
     * Both layout managers are kept so the layout toggle can reuse them instead of building new
     * ones.
     */
    private LinearLayoutManager lp;
    private GridLayoutManager layoutManager;
    @BindView(R.id.ll_not)
    LinearLayout ll_not;
    @BindView(R.id.ll_not_from)
    LinearLayout ll_not_from;

    @Override
    public BasePresenter initPresenter() {
        return SearchAllGoodsPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_all_goods_other;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers this screen with ActivityCollector so it can be tracked with the app's other
        // open screens.
        ActivityCollector.getInstance().pushOneActivity(this);
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusBar = ScreenUitl.getStatusBarHeight(this);
        // Stretches the v_sb placeholder to the status bar height so the content starts below the
        // status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBar;
        v_sb.setLayoutParams(layoutParams);
        from = getIntent().getStringExtra("from");
        typeId = getIntent().getStringExtra("typeId");
        String title = getIntent().getStringExtra("title");
        searchData = getIntent().getStringExtra("searchData");
        type = getIntent().getStringExtra("type");
        // A non-empty "from" switches on activity mode; only then is the countdown header row
        // shown.
        if (!TextUtils.isEmpty(from)) {
            ll_time.setVisibility(View.VISIBLE);
        } else {
            ll_time.setVisibility(View.GONE);
        }
        // Task status is only requested when there is an access token, so logged-out users never
        // start the browsing countdown.
        if (!TextUtils.isEmpty(Constant.getAccessToken(mContext))) {
            mPresenter.getTodayTaskCompleteInfo("browseProducts");
        }
        // Set before the TextWatcher below is attached, so pre-filling the box does not fire an
        // extra request; the load at the end of this method covers it.
        edt_search.setText(searchData);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, so the success callback clears the list before
                // adding the results.
                page = 1;
                mPresenter.huodongGoodsList(sortType, typeId, searchData, page, pageSize, type);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if it fails, huodongGoodsListFail takes
                // it back so a retry asks for the same page.
                page++;
                mPresenter.huodongGoodsList(sortType, typeId, searchData, page, pageSize, type);
            }
        });
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
        layoutManager = new GridLayoutManager(this, 2);
        rv_goods.setLayoutManager(layoutManager);
        homeGoodsGrideRecyclerAdapter = new HomeGoodsGrideRecyclerAdapter(mHomeGoodsList);
        homeGoodsGrideRecyclerAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_goods.setAdapter(homeGoodsGrideRecyclerAdapter);
        homeGoodsGrideRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the shared list directly, because both adapters show it in
                // the same order.
                ProductListBean bean = mHomeGoodsList.get(position);
                if (!TextUtils.isEmpty(from)) {
                    // data is the payload of the most recent successful response; in activity mode
                    // a false isCanBuy shows "Activity has not started yet" instead of opening the
                    // detail screen.
                    if (data.isCanBuy) {
                        Intent intent = new Intent(SearchAllGoodsOtherActivity.this, GoodsDetailActivity.class);
                        intent.putExtra("ProductID", bean.ProductID);
                        startActivity(intent);
                    } else {
                        showToast("活动尚未开始");
                    }
                } else {
                    Intent intent = new Intent(SearchAllGoodsOtherActivity.this, GoodsDetailActivity.class);
                    intent.putExtra("ProductID", bean.ProductID);
                    startActivity(intent);
                }
            }
        });
        lp = new LinearLayoutManager(this);
        lp.setOrientation(LinearLayoutManager.VERTICAL);
        homeGoodsVerticalAdapter = new HomeGoodsVerticalAdapter(mHomeGoodsList);
        homeGoodsVerticalAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        homeGoodsVerticalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same rules as the grid click handler, so both layouts behave the same way.
                ProductListBean bean = mHomeGoodsList.get(position);
                if (!TextUtils.isEmpty(from)) {
                    if (data.isCanBuy) {
                        Intent intent = new Intent(SearchAllGoodsOtherActivity.this, GoodsDetailActivity.class);
                        intent.putExtra("ProductID", bean.ProductID);
                        startActivity(intent);
                    } else {
                        showToast("活动尚未开始");
                    }
                } else {
                    Intent intent = new Intent(SearchAllGoodsOtherActivity.this, GoodsDetailActivity.class);
                    intent.putExtra("ProductID", bean.ProductID);
                    startActivity(intent);
                }
            }
        });
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME send action or an Enter key event; event can be null for
                // plain IME actions, hence the null check before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The text is trimmed, and the query restarts at page 1 so the results replace
                    // the current list.
                    searchData = edt_search.getText().toString().trim();
                    page = 1;
                    mPresenter.huodongGoodsList(sortType, typeId, searchData, page, pageSize, type);
                    AppUtils.hideSoftInput(SearchAllGoodsOtherActivity.this);
                    return true;
                }
                return false;
            }
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts the query from page 1 with the trimmed text, so typing sends
                // one request per change.
                searchData = edt_search.getText().toString().trim();
                page = 1;
                mPresenter.huodongGoodsList(sortType, typeId, searchData, page, pageSize, type);
            }
        });
        // First load, using the intent's search text and the default sort "1".
        mPresenter.huodongGoodsList(sortType, typeId, searchData, page, pageSize, type);
        // Grid mode is the initial state (isGrideView true), so the toggle icon starts in its
        // grid-mode image.
        img_paiban.setImageResource(R.mipmap.ic_sanheng);
    }

    /**
     * Not used by this screen; its results arrive through huodongGoodsListSuccess.
     */
    @Override
    public void searchGoodsListSuccess(HomeBottomBean bean) {

    }

    @Override
    public void searchGoodsListFail() {

    }

    /**
     * Current search text: it starts from the intent extra and is then overwritten by editor
     * input.
     */
    private String searchData;
    private String typeId;
    @BindView(R.id.edt_search)
    ClearEditText edt_search;
    /**
     * A non-empty value turns on activity mode: the countdown header, the separate empty view and
     * the isCanBuy gate.
     */
    private String from;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.cdv_time)
    LiulanCountdownView cdv_time;
    @BindView(R.id.v_sb)
    View v_sb;
    /**
     * Data part of the latest successful response; item clicks read its isCanBuy flag.
     */
    private HomeBottomBean.DataBean data;
    @BindView(R.id.cdv_miaosha)
    CountdownView cdv_miaosha;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @OnClick({R.id.img_share, R.id.ll_zuixin, R.id.ll_xiaoliang, R.id.ll_price, R.id.rl_left, R.id.ll_paiban, R.id.cdv_time, R.id.tv_zonghe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_share:
                // The invite screen opens only when ToLoginUtil.needLogin returns true.
                if (ToLoginUtil.needLogin(SearchAllGoodsOtherActivity.this)) {
                    startActivity(InviteFriendActivity.class);
                }
                break;
            case R.id.ll_zuixin:
                tv_zonghe.setTextColor(getResources().getColor(R.color.text_33));
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.text_33));
                tv_price.setTextColor(getResources().getColor(R.color.text_33));
                tv_zuixin.setTextColor(getResources().getColor(R.color.common_main_color));
                // Highlights only this tab, resets the price state and arrow, and restarts at page
                // 1 so the reply replaces the list.
                sortType = "5";
                isChoosePrice = "0";
                img_price.setImageResource(R.mipmap.ic_price_no);
                page = 1;
                mPresenter.huodongGoodsList(sortType, typeId, searchData, page, pageSize, type);
                break;
            case R.id.ll_xiaoliang:
                tv_zonghe.setTextColor(getResources().getColor(R.color.text_33));
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.common_main_color));
                tv_price.setTextColor(getResources().getColor(R.color.text_33));
                tv_zuixin.setTextColor(getResources().getColor(R.color.text_33));
                sortType = "4";
                isChoosePrice = "0";
                img_price.setImageResource(R.mipmap.ic_price_no);
                page = 1;
                mPresenter.huodongGoodsList(sortType, typeId, searchData, page, pageSize, type);
                break;
            case R.id.ll_price:
                //价格点击在两种价格排序之间切换
                tv_zonghe.setTextColor(getResources().getColor(R.color.text_33));
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.text_33));
                tv_price.setTextColor(getResources().getColor(R.color.common_main_color));
                tv_zuixin.setTextColor(getResources().getColor(R.color.text_33));
                // Trace: the first tap after another tab (state "0") sends "2" with the up arrow,
                // the next tap sends "3" with the down arrow, and a third tap goes back to "2".
                // Price sorting therefore alternates 2, 3, 2, and so on.
                if ("0".equals(isChoosePrice)) {
                    sortType = "2";
                    isChoosePrice = "2";
                    img_price.setImageResource(R.mipmap.ic_price_top);
                } else if ("2".equals(isChoosePrice)) {
                    sortType = "3";
                    isChoosePrice = "3";
                    img_price.setImageResource(R.mipmap.ic_price_down);
                } else {
                    sortType = "2";
                    isChoosePrice = "2";
                    img_price.setImageResource(R.mipmap.ic_price_top);
                }
                page = 1;
                mPresenter.huodongGoodsList(sortType, typeId, searchData, page, pageSize, type);
                break;
            case R.id.rl_left:
                // Hides the keyboard before finishing so it does not stay open over the previous
                // screen.
                AppUtils.hideSoftInput(SearchAllGoodsOtherActivity.this);
                finish();
                break;
            case R.id.ll_paiban:
                // Both adapters wrap mHomeGoodsList, so switching only needs the other layout
                // manager, the other adapter and a notify to rebind the current items.
                if (isGrideView) {
                    isGrideView = false;
                    rv_goods.setLayoutManager(lp);
                    rv_goods.setAdapter(homeGoodsVerticalAdapter);
                    homeGoodsVerticalAdapter.notifyDataSetChanged();
                    img_paiban.setImageResource(R.mipmap.ic_gongge);
                } else {
                    isGrideView = true;
                    rv_goods.setLayoutManager(layoutManager);
                    rv_goods.setAdapter(homeGoodsGrideRecyclerAdapter);
                    homeGoodsGrideRecyclerAdapter.notifyDataSetChanged();
                    img_paiban.setImageResource(R.mipmap.ic_sanheng);

                }
                break;
            case R.id.cdv_time:
                // The daily task screen opens only when needLogin returns true, in the same way as
                // the share button.
                if (ToLoginUtil.needLogin(SearchAllGoodsOtherActivity.this)) {
                    startActivity(DayTaskActivity.class);
                }
                break;
            case R.id.tv_zonghe:
                //综合点击回到刚进来的时候
                tv_zonghe.setTextColor(getResources().getColor(R.color.common_main_color));
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.text_33));
                tv_price.setTextColor(getResources().getColor(R.color.text_33));
                tv_zuixin.setTextColor(getResources().getColor(R.color.text_33));
                // Returns to the field initial values (sortType "1", price state "0") and
                // highlights the tv_zonghe tab.
                sortType = "1";
                isChoosePrice = "0";
                img_price.setImageResource(R.mipmap.ic_price_no);
                page = 1;
                mPresenter.huodongGoodsList(sortType, typeId, searchData, page, pageSize, type);
                break;
        }
    }

    /**
     * Called with the presenter's reply after the countdown reported completion. A true data flag
     * sets the countdown view's text to "Go claim reward"; false starts the countdown again.
     */
    @Override
    public void doTaskCompleteSuccess(BaseBoolenBean data) {
        if (data.data) {
            //去领取
            cdv_time.setText("去领奖");
        } else {
            cdv_time.start();
        }
    }

    @Override
    public void getTodayTaskCompleteInfoSuccess(TodayTaskBean data) {
        TodayTaskBean.DataBean dataBean = data.data;
        // "toFinish" runs the countdown from dataBean.time and reports on timeout; "unclaimed"
        // shows the claim text right away; any other flag hides the countdown view.
        if (dataBean.flag.equals("toFinish")) {
            //去完成
            cdv_time.setVisibility(View.VISIBLE);
            cdv_time.setTotalTime(dataBean.time);
            cdv_time.start();
            cdv_time.setOnHomeListener(new LiulanCountdownView.OnHomeListener() {
                @Override
                public void timeEnd() {
                    // Reports the browseProducts task; the reply arrives in doTaskCompleteSuccess.
                    mPresenter.doTaskComplete("browseProducts");
                }
            });
        } else if (dataBean.flag.equals("unclaimed")) {
            //去领取
            cdv_time.setText("去领奖");
        } else {
            cdv_time.setVisibility(View.GONE);
        }

    }

    @Override
    public void huodongGoodsListSuccess(HomeBottomBean bean) {
        // Both finishers are called whichever gesture started the request, so any active refresh
        // or load-more indicator stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Stored before any branching so item clicks see this response's isCanBuy flag.
        data = bean.data;
        if (!TextUtils.isEmpty(from)) {
            if (data != null) {
                boolean isMore = data.isMore;
                List<ProductListBean> list = data.list;
                boolean isCanBuy = data.isCanBuy;
                long timeMillis = data.timeMillis;
                // Both -1 and 0 mean there is no running session: the counter is hidden and the
                // tip reads "Activity has not started yet". Any other value shows the counter with
                // "Time left until this session ends".
                if (timeMillis != -1L && timeMillis != 0L) {
                    cdv_miaosha.setVisibility(View.VISIBLE);
                    tv_tips.setText("距离本场结束还有");
                } else {
                    tv_tips.setText("活动尚未开始");
                    cdv_miaosha.setVisibility(View.GONE);
                }
                ll_not.setVisibility(View.GONE);
                // The counter is restarted on every activity-mode response with the seconds
                // computed from timeMillis, whether it is visible or not.
                cdv_miaosha.start(Hyj.getSecondsNextEarlyMorning(timeMillis));
                if (data != null) {
                    if (list != null) {
                        // Page 1 replaces the list and later pages append to it. For example, page
                        // 1 returns 18 items, load-more for page 2 returns 5, and the list holds
                        // 23.
                        if (page == 1) {
                            mHomeGoodsList.clear();
                        }
                        mHomeGoodsList.addAll(list);
                        // A false isMore shows the footer's no-more-data state. A true value
                        // clears that state and enables load-more again, which matters after a
                        // refresh that follows an earlier last page.
                        if (isMore == false) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.setNoMoreData(false);
                            refreshLayout.setEnableLoadMore(true);
                        }
                    } else {
                        // A null list clears everything, whatever the page number, so the empty
                        // view appears below.
                        mHomeGoodsList.clear();
                    }
                } else {
                    mHomeGoodsList.clear();
                }
                // Activity mode uses ll_not_from as its empty view and keeps ll_not hidden; plain
                // search uses them the other way round.
                if (mHomeGoodsList.size() == 0) {
                    ll_not_from.setVisibility(View.VISIBLE);
                    ll_not.setVisibility(View.GONE);
                    rv_goods.setVisibility(View.GONE);
                } else {
                    ll_not_from.setVisibility(View.GONE);
                    ll_not.setVisibility(View.GONE);
                    rv_goods.setVisibility(View.VISIBLE);
                }
                // Only the attached adapter is notified; the other rebinds when the toggle swaps
                // it in and calls notifyDataSetChanged.
                if (isGrideView) {
                    homeGoodsGrideRecyclerAdapter.notifyDataSetChanged();
                } else {
                    homeGoodsVerticalAdapter.notifyDataSetChanged();
                }
            } else {
                // In activity mode, null data shows the empty view without changing
                // mHomeGoodsList.
                ll_not_from.setVisibility(View.VISIBLE);
                ll_not.setVisibility(View.GONE);
                rv_goods.setVisibility(View.GONE);
            }
        } else {
            // Plain search mode follows the same paging and empty-view rules, without the
            // countdown or the isCanBuy gate.
            if (data != null) {
                boolean isMore = data.isMore;
                List<ProductListBean> list = data.list;
                if (list != null) {
                    if (page == 1) {
                        mHomeGoodsList.clear();
                    }
                    mHomeGoodsList.addAll(list);
                    if (isMore == false) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.setEnableLoadMore(true);
                    }
                } else {
                    mHomeGoodsList.clear();
                }
            } else {
                mHomeGoodsList.clear();
            }
            if (mHomeGoodsList.size() == 0) {
                ll_not.setVisibility(View.VISIBLE);
                rv_goods.setVisibility(View.GONE);
                ll_not_from.setVisibility(View.GONE);
            } else {
                ll_not.setVisibility(View.GONE);
                rv_goods.setVisibility(View.VISIBLE);
                ll_not_from.setVisibility(View.GONE);
            }
            if (isGrideView) {
                homeGoodsGrideRecyclerAdapter.notifyDataSetChanged();
            } else {
                homeGoodsVerticalAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void huodongGoodsListFail() {
        // Undoes the load-more increment: if page 3 fails, page goes back to 2 and the next
        // load-more asks for 3 again. A failed page-1 request leaves page at 1.
        if (page > 1) {
            page--;
        }
        // Stops both indicators so a failed request does not leave the spinner running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
