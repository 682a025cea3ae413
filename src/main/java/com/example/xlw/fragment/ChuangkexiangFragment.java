/*
 * Builds the maker home screen: a colored banner carousel, three top image tiles, a three-column
 * grid of business-school entries, a three-column grid of cross-border goods, a horizontal strip
 * of self-operated goods, an optional third-party service picture and a paged list of monthly
 * recommendations. onLazyInitView and pull-to-refresh send three presenter requests (banners, home
 * sections, page one of the monthly list), and the presenter answers through the matching Success
 * or Fail callbacks. Those callbacks clear and refill the list fields, notify the adapters that
 * initUI built from those lists, and toggle section visibility, so initUI has to run before any
 * answer arrives. Only the monthly list pages, driven by the page field; the banner callback also
 * computes gradient colors that later tint the title bar and refresh header.
 */
package com.example.xlw.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.xlw.R;
import com.example.xlw.activity.GoodsDetailActivity;
import com.example.xlw.activity.HezuoPinpaiActivity;
import com.example.xlw.activity.HotPinpaiActivity;
import com.example.xlw.activity.InviteFriendActivity;
import com.example.xlw.activity.JingpinYouxuanActivity;
import com.example.xlw.activity.MiaoshaActivity;
import com.example.xlw.activity.MyTuanduiActivity;
import com.example.xlw.activity.MyVipActivity;
import com.example.xlw.activity.SearchActivity;
import com.example.xlw.activity.SearchAllGoodsActivity;
import com.example.xlw.activity.SearchAllGoodsOtherActivity;
import com.example.xlw.activity.WebTitleBaseHtmlAcitivity;
import com.example.xlw.adapter.ChuangkeBannerAdapter;
import com.example.xlw.adapter.ChuangkeGoodsGrideAdapter;
import com.example.xlw.adapter.ChuangkeTuijianAdapter;
import com.example.xlw.adapter.CkShangxyGrideAdapter;
import com.example.xlw.adapter.ZiyingGoodsGrideAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.BannerCkBean;
import com.example.xlw.bean.ChuangkeBannerBean;
import com.example.xlw.bean.ChuangkeHomeBean;
import com.example.xlw.bean.CkTuijianBean;
import com.example.xlw.bean.HeZuoPinpaiBean;
import com.example.xlw.bean.HomeBusinessListBean;
import com.example.xlw.bean.HotBrandBean;
import com.example.xlw.bean.HotPinpaiBean;
import com.example.xlw.bean.MonthProductListBean;
import com.example.xlw.bean.PinpaiGoodsBean;
import com.example.xlw.bean.SelfOperatedMallBean;
import com.example.xlw.bean.ThirdPartyServicesBean;
import com.example.xlw.bean.homeCorssListBean;
import com.example.xlw.contract.ChuangkeContract;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.presenter.ChuangkePresenter;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.ToLoginUtil;
import com.example.xlw.view.HorizontalItemDecoration;
import com.example.xlw.view.RecyclerScrollView;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the maker contract: requests go out through mPresenter and results come
 * back through the callback methods below, one Success and one Fail per request.
 */
public class ChuangkexiangFragment extends BaseMVPCompatFragment<ChuangkeContract.ChuangkePresenter, ChuangkeContract.ChuangkeMode> implements ChuangkeContract.LoginView {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chuangkexiang;
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner_chuangke)
    Banner banner_chuangke;//轮播
    @BindView(R.id.ll_title_bg)
    LinearLayout ll_title_bg;
    @BindView(R.id.rv_sxy)
    RecyclerView rv_sxy;//商学院list
    @BindView(R.id.rv_kj_shop)
    RecyclerView rv_kj_shop;//跨境商品
    @BindView(R.id.rv_kj_tuijian)
    RecyclerView rv_kj_tuijian;//跨境推荐：每月推荐
    @BindView(R.id.rv_zy_shop)
    RecyclerView rv_zy_shop;//自营商品
    @BindView(R.id.v_sb)
    View v_sb;
    /**
     * Page number for the monthly recommendation list only; it is set to 1 on lazy init and
     * refresh, raised by load-more and stepped back when a month request fails.
     */
    private int page = 1;
    /**
     * Items asked for per monthly page, so a full second page would bring the list to 36 items.
     */
    private int pageSize = 18;
    /**
     * Backing lists are created once and never reassigned; the callbacks clear and addAll into
     * these same objects and then notify the adapter that initUI built on each of them.
     */
    private ArrayList<BannerCkBean> mBannerList = new ArrayList<>();
    private ArrayList<HomeBusinessListBean> mShangxueyuanList = new ArrayList<>();
    private ArrayList<homeCorssListBean> mKuajingGoodsList = new ArrayList<>();
    private ArrayList<MonthProductListBean> mTuijianGoodsList = new ArrayList<>();
    private ArrayList<SelfOperatedMallBean> mZiyingGoodsList = new ArrayList<>();
    @BindView(R.id.img_vip)
    ImageView img_vip;
    @BindView(R.id.img_pinpai)
    ImageView img_pinpai;
    @BindView(R.id.img_tuandui)
    ImageView img_tuandui;
    @BindView(R.id.img_big_pic)
    ImageView img_big_pic;
    @BindView(R.id.img_third_service)
    ImageView img_third_service;
    @BindView(R.id.ll_tuijian_view)
    LinearLayout ll_tuijian_view;;//每月推荐
    @BindView(R.id.ll_third_service)
    LinearLayout ll_third_service;
    @BindView(R.id.ll_kuajin_view)
    LinearLayout ll_kuajin_view;
    @BindView(R.id.ll_ziying_view)
    LinearLayout ll_ziying_view;
    @BindView(R.id.scroll_ck)
    RecyclerScrollView scroll_ck;
    @BindView(R.id.img_top)
    ImageView img_top;
    private CkShangxyGrideAdapter ckShangxyGrideAdapter;
    private ChuangkeGoodsGrideAdapter kuajingGoodsGrideAdapter;
    private ZiyingGoodsGrideAdapter ziyingGoodsGrideAdapter;
    private ChuangkeTuijianAdapter chuangkeTuijianAdapter;
    /**
     * Most recent home-data payload; it stays null until the first home-data success, and the
     * big-picture tap reads its hotBrand.
     */
    private ChuangkeHomeBean.DataBean data;

    /**
     * Builds the fragment with an empty argument Bundle; nothing in this class reads arguments.
     */
    public static ChuangkexiangFragment newInstance() {
        Bundle bundle = new Bundle();
        ChuangkexiangFragment fragment = new ChuangkexiangFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return ChuangkePresenter.newInstance();
    }

    /**
     * Sends the same three requests as pull-to-refresh. Each Success and Fail callback ends both
     * the refresh and load-more animations, so whichever answer arrives first stops the spinner.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mPresenter.findBannerList("chuangke");
        mPresenter.findMakerHomeData();
        // Page is reset before the month request so its success callback sees page 1 and replaces
        // the list instead of appending to it.
        page = 1;
        mPresenter.findMakerHomeMonthData(page, pageSize);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // Sizes the v_sb spacer to the status-bar height so the gradient title bar starts below
        // the status bar; the cast requires v_sb to sit inside a LinearLayout.
        int statusBarHeight = ScreenUitl.getStatusBarHeight(getContext());
        Log.e("titlebar", statusBarHeight + "");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        // Starting header colors of pink on white; the first banner's start color replaces the
        // pink once banners load, and again on each page change.
        refreshLayout.setPrimaryColors(0xFFFD1568, 0xFFFFFFFF);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh re-requests everything and restarts the monthly list at page 1,
                // discarding pages loaded earlier.
                mPresenter.findBannerList("chuangke");
                mPresenter.findMakerHomeData();
                page = 1;
                mPresenter.findMakerHomeMonthData(page, pageSize);
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more pages only the monthly list; banners and home sections are not
                // requested again here.
                page++;
                mPresenter.findMakerHomeMonthData(page, pageSize);
            }
        });
        //轮播
        ChuangkeBannerAdapter adapter = new ChuangkeBannerAdapter(getContext(), mBannerList);
        banner_chuangke.setAdapter(adapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new RectangleIndicator(getContext()));
        banner_chuangke.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Routes by the banner's sLink keyword: "buyVip", "productList", "brandSale" and
                // "seckill" open native screens, with only "buyVip" behind a login check, and any
                // other value goes to the web screen as its "type" extra.
                String sLink = mBannerList.get(position).sLink;
                if (sLink.equals("buyVip")) {
                    // MyVipActivity opens only when needLogin returns true; otherwise nothing
                    // further happens here.
                    if (ToLoginUtil.needLogin(getActivity())) {
                        startActivity(MyVipActivity.class);
                    }
                } else if (sLink.equals("productList")) {
                    // Opens the goods search tagged as coming from the banner, with the category,
                    // title and search filters all empty.
                    Intent intent = new Intent(getContext(), SearchAllGoodsActivity.class);
                    intent.putExtra("from", "banner");
                    intent.putExtra("categoryID", "");
                    intent.putExtra("ProductCatID", "");
                    intent.putExtra("title", "");
                    intent.putExtra("searchData", "");
                    startActivity(intent);
                } else if (sLink.equals("brandSale")) {
                    startActivity(HotPinpaiActivity.class);
                } else if (sLink.equals("seckill")) {
                    startActivity(MiaoshaActivity.class);
                } else {
                    Intent intent = new Intent(getContext(), WebTitleBaseHtmlAcitivity.class);
                    intent.putExtra("type", sLink);
                    startActivity(intent);
                }
            }
        });
        banner_chuangke.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // colors was filled in findBannerListSuccess with exactly two entries, start then
                // end, so index 0 is the start color used for the header.
                int[] colors = mBannerList.get(position).colors;
                GradientDrawable gradientDrawable1 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                gradientDrawable1.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                ll_title_bg.setBackground(gradientDrawable1);
                refreshLayout.setPrimaryColors(mBannerList.get(position).colors[0]
                        , 0xFFFFFFFF);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //shangxueyuan
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rv_sxy.setLayoutManager(manager);
        ckShangxyGrideAdapter = new CkShangxyGrideAdapter(mShangxueyuanList);
        rv_sxy.setAdapter(ckShangxyGrideAdapter);
        ckShangxyGrideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
        //跨境商品
        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 3);
        rv_kj_shop.setLayoutManager(manager1);
        kuajingGoodsGrideAdapter = new ChuangkeGoodsGrideAdapter(mKuajingGoodsList);
        rv_kj_shop.setAdapter(kuajingGoodsGrideAdapter);
        kuajingGoodsGrideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position maps straight into mKuajingGoodsList because that list is the one
                // the adapter was built on.
                homeCorssListBean dataBean = mKuajingGoodsList.get(position);
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                intent.putExtra("ProductID", dataBean.ProductID);
                startActivity(intent);
            }
        });
        //自营商品
        LinearLayoutManager manager3 = new LinearLayoutManager(getContext());
        // Self-operated goods scroll sideways in a single row instead of in a grid.
        manager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        if (rv_zy_shop.getItemDecorationCount() == 0) {  //防止向下拉刷新时Item重复添加
            rv_zy_shop.addItemDecoration(
                    new HorizontalItemDecoration(10, 10, 10, mContext));
        }

        rv_zy_shop.setLayoutManager(manager3);
        ziyingGoodsGrideAdapter = new ZiyingGoodsGrideAdapter(mZiyingGoodsList);
        rv_zy_shop.setAdapter(ziyingGoodsGrideAdapter);
        // Rows in the self-operated strip animate in with a scale effect as they appear.
        ziyingGoodsGrideAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        ziyingGoodsGrideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Looks up the tapped product by position in the backing list and passes its
                // ProductID to the detail screen.
                SelfOperatedMallBean dataBean = mZiyingGoodsList.get(position);
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                intent.putExtra("ProductID", dataBean.ProductID);
                startActivity(intent);
            }
        });
        //每月推荐
        LinearLayoutManager manager4 = new LinearLayoutManager(getContext());
        // The monthly list stacks vertically inside the scroll view, so load-more adds rows below
        // the existing ones.
        manager4.setOrientation(LinearLayoutManager.VERTICAL);
        rv_kj_tuijian.setLayoutManager(manager4);
        chuangkeTuijianAdapter = new ChuangkeTuijianAdapter(mTuijianGoodsList);
        rv_kj_tuijian.setAdapter(chuangkeTuijianAdapter);
        chuangkeTuijianAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Like the other goods lists, a tap opens the detail screen with the ProductID of
                // the tapped item.
                MonthProductListBean dataBean = mTuijianGoodsList.get(position);
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                intent.putExtra("ProductID", dataBean.ProductID);
                startActivity(intent);
            }
        });
        scroll_ck.setOnScollChangedListener(new RecyclerScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(int scrollHeight) {
                // The back-to-top button shows only once the content has scrolled more than twice
                // the screen height; on a 2000-pixel screen it appears past 4000 pixels and hides
                // again at 4000 or below.
                if (scrollHeight > ScreenUitl.getScreenHeight(getContext()) * 2) {
                    img_top.setVisibility(View.VISIBLE);
                }else {
                    img_top.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * ButterKnife sends taps from the listed ids here; ll_ziying, ll_hot_pinpai_more, ll_kuajin,
     * ll_search and ll_share have no fields, but they still have to exist in the layout for the
     * binding to succeed.
     */
    @OnClick({R.id.img_vip, R.id.img_pinpai, R.id.img_tuandui, R.id.img_big_pic, R.id.img_top,R.id.ll_ziying, R.id.ll_hot_pinpai_more, R.id.ll_kuajin, R.id.ll_search, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_vip:
                // The VIP screen, team screen and share screen each open only when needLogin
                // returns true.
                if (ToLoginUtil.needLogin(getActivity())) {
                    startActivity(MyVipActivity.class);
                }
                break;
            case R.id.img_top:
                // Scrolls the page back to its top-left corner.
                scroll_ck.smoothScrollTo(0,0);
                break;
            case R.id.ll_ziying:
                startActivity(JingpinYouxuanActivity.class);
                break;
            case R.id.img_pinpai:
                // The partner-brand screen opens without any login check.
                startActivity(new Intent(getContext(), HezuoPinpaiActivity.class));
                break;
            case R.id.img_tuandui:
                if (ToLoginUtil.needLogin(getActivity())) {
                    startActivity(MyTuanduiActivity.class);
                }
                break;
            case R.id.img_big_pic:
                // data stays null until the first home-data success, so a tap before then, or
                // when it has no hot brand, does nothing.
                if (data != null && data.hotBrand != null) {
                    HotBrandBean hotBrand = data.hotBrand;
                    Intent intent = new Intent(getContext(), SearchAllGoodsOtherActivity.class);
                    intent.putExtra("from", "");
                    intent.putExtra("typeId", hotBrand.lID);
                    intent.putExtra("title", hotBrand.sName);
                    intent.putExtra("searchData", "");
                    intent.putExtra("type", "brand");
                    getContext().startActivity(intent);
                }
                break;
            case R.id.ll_share://跳分享页面
                if (ToLoginUtil.needLogin(getActivity())) {
                    startActivity(InviteFriendActivity.class);
                }
                break;
            case R.id.ll_search://跳搜索页面
                startActivity(SearchActivity.class);
                break;
            case R.id.ll_hot_pinpai_more://精品品牌
                startActivity(HotPinpaiActivity.class);
                break;
            case R.id.ll_kuajin://跨境商城
                // Opens the goods search in cross-border mode: "from" is "kuajing", "type" is
                // "kuajin", the title is fixed and the category and search filters are empty.
                Intent intent = new Intent(getContext(), SearchAllGoodsActivity.class);
                intent.putExtra("from", "kuajing");
                intent.putExtra("categoryID", "");
                intent.putExtra("ProductCatID", "");
                intent.putExtra("title", "跨境商城");
                intent.putExtra("searchData", "");
                intent.putExtra("type", "kuajin");
                getContext().startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void findMakerHomeDataSuccess(ChuangkeHomeBean bean) {
        // Rebuilds every home section from one payload; bean.data is stored in data first so the
        // big-picture tap can reach its hotBrand later.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        data = bean.data;
        List<String> picList = data.picList;
        // picList fills the top tiles in order: one URL fills img_vip only, two URLs add
        // img_pinpai, and three or more also fill img_tuandui, with any extra entries ignored. A
        // tile that gets no URL keeps the image it already had.
        if (picList != null && picList.size() > 0) {
            if (picList.size() == 1) {
                GlideApp.with(getContext()).load(picList.get(0)).placeholder(R.mipmap.nopic).into(img_vip);
            } else if (picList.size() == 2) {
                GlideApp.with(getContext()).load(picList.get(0)).placeholder(R.mipmap.nopic).into(img_vip);
                GlideApp.with(getContext()).load(picList.get(1)).placeholder(R.mipmap.nopic).into(img_pinpai);
            } else {
                GlideApp.with(getContext()).load(picList.get(0)).placeholder(R.mipmap.nopic).into(img_vip);
                GlideApp.with(getContext()).load(picList.get(1)).placeholder(R.mipmap.nopic).into(img_pinpai);
                GlideApp.with(getContext()).load(picList.get(2)).placeholder(R.mipmap.nopic).into(img_tuandui);
            }
        }
        List<HomeBusinessListBean> homeBusinessList = data.homeBusinessList;
        // Cleared even when the new list is null or empty so that entries from an earlier load do
        // not stay; unlike the cross-border and self-operated sections, this section's visibility
        // is never changed.
        mShangxueyuanList.clear();
        if (homeBusinessList != null && homeBusinessList.size() > 0) {
            mShangxueyuanList.addAll(homeBusinessList);
        }
        ckShangxyGrideAdapter.notifyDataSetChanged();
        HotBrandBean hotBrand = data.hotBrand;
        // Without a hot brand the old picture stays, but tapping it does nothing because the click
        // handler checks data.hotBrand.
        if (hotBrand != null) {
            // RoundedCorners takes its radius in pixels, so the dp_10 dimension is converted to
            // pixels and truncated to an int.
            GlideApp.with(getContext()).load(hotBrand.spicpath).placeholder(R.mipmap.nopic).
                    transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_10))).
                    into(img_big_pic);
        }
        List<homeCorssListBean> homeCorssList = data.homeCorssList;
        mKuajingGoodsList.clear();
        if (homeCorssList != null && homeCorssList.size() > 0) {
            mKuajingGoodsList.addAll(homeCorssList);
        }
        // The cross-border block hides when the refreshed list is empty and shows again as soon as
        // a later load brings items.
        if (mKuajingGoodsList.size() == 0) {
            ll_kuajin_view.setVisibility(View.GONE);
        } else {
            ll_kuajin_view.setVisibility(View.VISIBLE);
        }
        kuajingGoodsGrideAdapter.notifyDataSetChanged();

        List<SelfOperatedMallBean> selfOperatedMall = data.selfOperatedMall;
        mZiyingGoodsList.clear();
        if (selfOperatedMall != null && selfOperatedMall.size() > 0) {
            mZiyingGoodsList.addAll(selfOperatedMall);
        }
        // The self-operated block follows the same rule: hidden when empty, shown when it has
        // items.
        if (mZiyingGoodsList.size() == 0) {
            ll_ziying_view.setVisibility(View.GONE);
        } else {
            ll_ziying_view.setVisibility(View.VISIBLE);
        }
        ziyingGoodsGrideAdapter.notifyDataSetChanged();
        ThirdPartyServicesBean thirdPartyServices = data.thirdPartyServices;
        // The service block shows only when the payload has a thirdPartyServices entry, and it is
        // hidden again on any later load without one.
        if (thirdPartyServices != null) {
            ll_third_service.setVisibility(View.VISIBLE);
            GlideApp.with(getContext()).load(thirdPartyServices.spicpath).placeholder(R.mipmap.nopic).
                    transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_10))).
                    into(img_third_service);
        } else {
            ll_third_service.setVisibility(View.GONE);
        }


    }

    @Override
    public void findMakerHomeDataFail() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void findMakerHomeMonthDataSuccess(CkTuijianBean bean) {
        // Replaces the monthly items on page 1 and appends them on later pages. For example, 18
        // items on page 1 followed by 18 on page 2 with isMore true leaves 36 items and load-more
        // still enabled.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        CkTuijianBean.DataBean data = bean.data;
        // A missing payload counts as having no more pages, so isMore defaults to false.
        boolean isMore = data != null && data.isMore;
        List<MonthProductListBean> monthProductList = data != null ? data.monthProductList : null;
        if (data != null && monthProductList != null) {
            if (page == 1) {
                mTuijianGoodsList.clear();
            }
            mTuijianGoodsList.addAll(monthProductList);
            if (!isMore) {
                // The footer shows the no-more-data state, and further load-more is stopped until
                // finishLoadMoreWithNoMoreData is cleared or load-more is enabled again.
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        } else {
            // Without a payload, page 1 empties the list, while later pages keep what was already
            // loaded.
            if (page == 1) {
                mTuijianGoodsList.clear();
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The whole recommendation block hides whenever the list ends up empty, whether from an
        // empty first page or a missing payload.
        if (mTuijianGoodsList.size() == 0) {
            ll_tuijian_view.setVisibility(View.GONE);
        } else {
            ll_tuijian_view.setVisibility(View.VISIBLE);
        }
        chuangkeTuijianAdapter.notifyDataSetChanged();
    }

    @Override
    public void findMakerHomeMonthDataFail() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed load steps the page number back.
        if (page > 1) {
            // The next load-more then asks for the failed page again: a failure on page 3 sets
            // page back to 2, and the next load-more requests 3 once more; page 1 is never
            // lowered.
            page--;
        }
    }

    @Override
    public void findBannerListSuccess(ChuangkeBannerBean bean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Each banner gets a two-color gradient parsed from its start and end strings. If parsing
        // throws, for example on a malformed or missing value, a fixed pink pair is used instead,
        // so every banner ends up with two colors.
        List<BannerCkBean> list = bean.data.list;
        for (int i = 0; i < list.size(); i++) {
            BannerCkBean bannerBean = list.get(i);
            String start = bannerBean.start;
            String end = bannerBean.end;
            try {
                int[] colors = {Color.parseColor(start)
                        , Color.parseColor(end)};
                bannerBean.colors = colors;
            } catch (Exception e) {
                int[] colors = {Color.parseColor("#FA9EBF")
                        , Color.parseColor("#FCD8E6")};
                bannerBean.colors = colors;
            }
        }
        // The list is replaced in place and then handed to the carousel, which keeps the click and
        // page listeners indexing the same data the carousel shows.
        mBannerList.clear();
        mBannerList.addAll(list);
        banner_chuangke.setDatas(mBannerList);
        // Returning here keeps the title bar and header colors from the previous load when the new
        // banner list is empty.
        if (mBannerList.isEmpty()) {
            return;
        }
        // The title bar starts with the first banner's colors, because no page-change event has
        // fired yet for the new data.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, mBannerList.get(0).colors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        ll_title_bg.setBackground(gradientDrawable);
        //设置头部变颜色
        refreshLayout.setPrimaryColors(mBannerList.get(0).colors[0]
                , 0xFFFFFFFF);
    }

    @Override
    public void findBannerListFail() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * The hot-brand, partner-brand and brand-goods callbacks belong to the contract, but this
     * fragment sends none of those requests, so their bodies are left empty.
     */
    @Override
    public void findHotBrandListSuccess(HotPinpaiBean bean) {

    }

    @Override
    public void findHotBrandListFail() {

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
}
