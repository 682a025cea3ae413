/*
 * Shows a paged, sortable product list for a search or category, read from the launching Intent,
 * and can draw it either as a two-column grid or as a vertical list. The sort tabs, the search box
 * (typing, or the send/enter key), pull-to-refresh and load-more all update `page` or the sort
 * fields. Each then calls the presenter's searchGoodsList with the current values.
 * searchGoodsListSuccess and searchGoodsListFail receive the result, merge it into one shared
 * list, and drive the refresh layout and the empty view. When an access token exists, a today-task
 * lookup may also start a countdown view that reports completion to the presenter when it ends.
 * initView builds the adapters and layout managers, so it must run before any of these handlers.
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

public class SearchAllGoodsActivity extends BaseMVPCompatActivity<SearchAllGoodsContract.SearchAllGoodsPresenter, SearchAllGoodsContract.SearchAllGoodsMode> implements SearchAllGoodsContract.LoginView {
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_zonghe)
    TextView tv_zonghe;
    @BindView(R.id.tv_xiaoliang)
    TextView tv_xiaoliang;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_zuixin)
    TextView tv_zuixin;
    @BindView(R.id.img_price)
    ImageView img_price;
    @BindView(R.id.img_paiban)
    ImageView img_paiban;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.edt_search)
    ClearEditText edt_search;
    @BindView(R.id.ll_not)
    LinearLayout ll_not;
    @BindView(R.id.cdv_time)
    LiulanCountdownView cdv_time;
    /**
     * Both adapters are built from this list. Results are written here and then the attached
     * adapter is notified, and item clicks read products back from it by position.
     */
    private ArrayList<ProductListBean> mHomeGoodsList = new ArrayList<>();
    private HomeGoodsGrideRecyclerAdapter homeGoodsGrideRecyclerAdapter;
    private String categoryID;
    private String ProductCatID;
    private String searchData;
    private String type = "";
    /**
     * The value sent as the sort argument. It is "1" for the zonghe tab, "4" for xiaoliang, "5"
     * for zuixin, and "2" or "3" for the price toggle.
     */
    private String sortType = "1";
    /**
     * One-based page number. Every new query resets it to 1, load-more increments it, and a failed
     * request rolls it back.
     */
    private int page = 1;
    private int pageSize = 18;
    private View emptyView;
    /**
     * Tracks the price toggle. "0" means price sorting is not chosen; "2" and "3" match the
     * sortType last sent for price.
     */
    private String isChoosePrice = "0";
    private HomeGoodsVerticalAdapter homeGoodsVerticalAdapter;
    /**
     * Records which layout manager and adapter are attached to rv_goods, so that results notify
     * only the adapter on screen.
     */
    private boolean isGrideView = true;
    private GridLayoutManager layoutManager;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public BasePresenter initPresenter() {
        return SearchAllGoodsPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_all_goods;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers the activity with the shared collector and applies screen adaptation to the
        // whole window before any view sizes are adjusted.
        ActivityCollector.getInstance().pushOneActivity(this);
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusBarHeight = ScreenUitl.getStatusBarHeight(SearchAllGoodsActivity.this);
        // Sizes the spacer view to the status bar height. The cast assumes v_sb sits inside a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);
        // getStringExtra returns null for an absent extra, so any of these filters may be null.
        // type loses its "" default when no "type" extra is passed.
        categoryID = getIntent().getStringExtra("categoryID");
        ProductCatID = getIntent().getStringExtra("ProductCatID");
        String title = getIntent().getStringExtra("title");
        searchData = getIntent().getStringExtra("searchData");
        type = getIntent().getStringExtra("type");
        // Only a logged-in user (non-empty token) asks for the browse-products task state, which
        // is what can reveal the countdown view.
        if (!TextUtils.isEmpty(Constant.getAccessToken(mContext))) {
            mPresenter.getTodayTaskCompleteInfo("browseProducts");
        }
        // The TextWatcher is attached further down, so this setText does not start a search; the
        // first request is the explicit call at the end of initView.
        edt_search.setText(searchData);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes searchGoodsListSuccess replace the list instead of
                // appending to it.
                page = 1;
                mPresenter.searchGoodsList(categoryID, sortType, ProductCatID, searchData, page, pageSize, type);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page. If that request fails, searchGoodsListFail steps page
                // back so the next load-more asks for the same page again.
                page = page + 1;
                mPresenter.searchGoodsList(categoryID, sortType, ProductCatID, searchData, page, pageSize, type);
            }
        });
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
        // The grid with two columns is the initial layout, matching isGrideView = true and the
        // icon set at the end of initView.
        layoutManager = new GridLayoutManager(this, 2);
        rv_goods.setLayoutManager(layoutManager);
        homeGoodsGrideRecyclerAdapter = new HomeGoodsGrideRecyclerAdapter(mHomeGoodsList);
        rv_goods.setAdapter(homeGoodsGrideRecyclerAdapter);
        homeGoodsGrideRecyclerAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        homeGoodsGrideRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes straight into mHomeGoodsList, which is also the list the
                // adapter was built from.
                ProductListBean goodsBean = mHomeGoodsList.get(position);
                Intent intent = new Intent(SearchAllGoodsActivity.this, GoodsDetailActivity.class);
                intent.putExtra("ProductID", goodsBean.ProductID);
                startActivity(intent);
            }
        });
        //设置布局管理器-垂直布局的LinearLayoutManager
        linearLayoutManager = new LinearLayoutManager(this);
        //设置垂直方向
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // This adapter is prepared now but is attached only when the ll_paiban toggle switches to
        // list mode.
        homeGoodsVerticalAdapter = new HomeGoodsVerticalAdapter(mHomeGoodsList);
        homeGoodsVerticalAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        homeGoodsVerticalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ProductListBean goodsBean = mHomeGoodsList.get(position);
                Intent intent = new Intent(SearchAllGoodsActivity.this, GoodsDetailActivity.class);
                intent.putExtra("ProductID", goodsBean.ProductID);
                startActivity(intent);
            }
        });
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Soft keyboards report IME_ACTION_SEND with a null event, and a hardware Enter
                // supplies a KeyEvent. Either case runs a page-1 search on the trimmed text and
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchData = edt_search.getText().toString().trim();
                    page = 1;
                    mPresenter.searchGoodsList(categoryID, sortType, ProductCatID, searchData, page, pageSize, type);
                    AppUtils.hideSoftInput(SearchAllGoodsActivity.this);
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
                // Every edit sends its own page-1 request. Typing "abc" issues three searches, and
                // each response goes through searchGoodsListSuccess in the order it arrives.
                searchData = edt_search.getText().toString().trim();
                page = 1;
                mPresenter.searchGoodsList(categoryID, sortType, ProductCatID, searchData, page, pageSize, type);
            }
        });
        // Initial load, using the Intent's filters, sortType "1" and page 1.
        mPresenter.searchGoodsList(categoryID, sortType, ProductCatID, searchData, page, pageSize, type);
        img_paiban.setImageResource(R.mipmap.ic_sanheng);

    }


    @OnClick({R.id.tv_zonghe, R.id.cdv_time, R.id.rl_left, R.id.img_share, R.id.ll_xiaoliang, R.id.ll_price, R.id.ll_zuixin, R.id.ll_paiban})
    public void onViewClicked(View view) {
        // Each sort tab highlights itself, greys the other three, sets sortType, resets page to 1
        // and requests again. Only the price tab keeps state between taps.
        switch (view.getId()) {
            case R.id.tv_zonghe:
                tv_zonghe.setTextColor(getResources().getColor(R.color.common_main_color));
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.text_33));
                tv_price.setTextColor(getResources().getColor(R.color.text_33));
                tv_zuixin.setTextColor(getResources().getColor(R.color.text_33));
                sortType = "1";
                isChoosePrice = "0";
                img_price.setImageResource(R.mipmap.ic_price_no);
                page = 1;
                mPresenter.searchGoodsList(categoryID, sortType, ProductCatID, searchData, page, pageSize, type);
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
                mPresenter.searchGoodsList(categoryID, sortType, ProductCatID, searchData, page, pageSize, type);
                break;
            case R.id.ll_price:
                tv_zonghe.setTextColor(getResources().getColor(R.color.text_33));
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.text_33));
                tv_price.setTextColor(getResources().getColor(R.color.common_main_color));
                tv_zuixin.setTextColor(getResources().getColor(R.color.text_33));
                // Price cycles between ascending and descending. From another tab, "0" goes to "2"
                // (up icon); the next tap goes "2" to "3" (down icon); the tap after that goes
                // back to "2".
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
                mPresenter.searchGoodsList(categoryID, sortType, ProductCatID, searchData, page, pageSize, type);
                break;
            case R.id.ll_zuixin:
                tv_zonghe.setTextColor(getResources().getColor(R.color.text_33));
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.text_33));
                tv_price.setTextColor(getResources().getColor(R.color.text_33));
                tv_zuixin.setTextColor(getResources().getColor(R.color.common_main_color));
                sortType = "5";
                isChoosePrice = "0";
                img_price.setImageResource(R.mipmap.ic_price_no);
                page = 1;
                mPresenter.searchGoodsList(categoryID, sortType, ProductCatID, searchData, page, pageSize, type);
                break;
            case R.id.rl_left:
                AppUtils.hideSoftInput(SearchAllGoodsActivity.this);
                finish();
                break;
            case R.id.img_share:
                // The invite and task screens open only when ToLoginUtil.needLogin returns true.
                if (ToLoginUtil.needLogin(this)) {
                    startActivity(InviteFriendActivity.class);
                }
                break;
            case R.id.cdv_time:
                if (ToLoginUtil.needLogin(this)) {
                    startActivity(DayTaskActivity.class);
                }

                break;
            case R.id.ll_paiban:
                // 在网格和列表布局之间切换
                if (isGrideView) {
                    isGrideView = false;
                    rv_goods.setLayoutManager(linearLayoutManager);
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
        }
    }

    @Override
    public void huodongGoodsListSuccess(HomeBottomBean bean) {

    }

    @Override
    public void huodongGoodsListFail() {

    }

    @Override
    public void searchGoodsListSuccess(HomeBottomBean bean) {
        // Both are finished because either a pull-to-refresh or a load-more may have started this
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (bean.data != null) {
            boolean isMore = bean.data.isMore;
            List<ProductListBean> list = bean.data.list;
            if (list != null) {
                // Page 1 replaces the list, and later pages append. For example, page 2 with 18
                // items after a first page of 18 leaves 36 items.
                if (page == 1) {
                    mHomeGoodsList.clear();
                }
                mHomeGoodsList.addAll(list);
                // isMore false disables further loading. True clears that state and re-enables it,
                // which is needed after an earlier no-more-data state and a new query.
                if (!isMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setNoMoreData(false);
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                // A missing list or missing data clears everything, so the empty view is shown
                // even when the user was only loading more.
                mHomeGoodsList.clear();
            }
        } else {
            mHomeGoodsList.clear();
        }
        // The empty placeholder and the RecyclerView are mutually exclusive, and which one is
        // shown depends only on the final list size.
        if (mHomeGoodsList.size() == 0) {
            ll_not.setVisibility(View.VISIBLE);
            rv_goods.setVisibility(View.GONE);
        } else {
            ll_not.setVisibility(View.GONE);
            rv_goods.setVisibility(View.VISIBLE);
        }
        // Only the attached adapter is notified; the other one is refreshed when the layout toggle
        // attaches it.
        if (isGrideView) {
            homeGoodsGrideRecyclerAdapter.notifyDataSetChanged();
        } else {
            homeGoodsVerticalAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void searchGoodsListFail() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Rolls back the increment made by load-more, so a retry fetches the same page. A failed
        // page-1 request leaves page at 1.
        if (page > 1) {
            page = page - 1;
        }
    }

    @Override
    public void getTodayTaskCompleteInfoSuccess(TodayTaskBean bean) {
        TodayTaskBean.DataBean data = bean.data;
        // On "toFinish" the countdown runs for data.time and reports completion when it ends. On
        // "unclaimed" it shows the claim text instead. Any other flag hides it. data and data.flag
        // are read without null checks.
        if (data.flag.equals("toFinish")) {
            cdv_time.setVisibility(View.VISIBLE);
            cdv_time.setTotalTime(data.time);
            cdv_time.start();
            cdv_time.setOnHomeListener(new LiulanCountdownView.OnHomeListener() {
                @Override
                public void timeEnd() {
                    // Uses the same task key as the initial lookup; doTaskCompleteSuccess handles
                    // the answer.
                    mPresenter.doTaskComplete("browseProducts");
                }
            });
        } else if (data.flag.equals("unclaimed")) {
            cdv_time.setText("去领奖");
        } else {
            cdv_time.setVisibility(View.GONE);
        }
    }

    @Override
    public void doTaskCompleteSuccess(BaseBoolenBean bean) {
        // A true result switches the countdown to the claim text. A false result restarts the
        // countdown so the user can browse again.
        if (bean.data) {
            cdv_time.setText("去领奖");
        } else {
            cdv_time.start();
        }
    }
}
