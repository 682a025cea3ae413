/*
 * Builds a scrolling home screen with a coloured banner, a grid of business-school items, a
 * cross-border goods grid, a horizontal self-operated goods list, a one-page recommendation pager
 * and an app bar that collapses. The first lazy init and every pull-to-refresh ask the presenter
 * for the "chuangke" banner list and the maker home data. The presenter answers through the
 * success and fail callbacks, which refill the shared lists and notify the adapters. The adapters
 * are created in initUI, so the data callbacks rely on it having run first. Banner colours are
 * worked out when the banner list arrives and reused when the page changes.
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

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.example.xlw.adapter.CkShangxyGrideAdapter;
import com.example.xlw.adapter.FragmentPagerAdapterEx;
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
import com.example.xlw.bean.PinpaiGoodsBean;
import com.example.xlw.bean.RxBusUpdateGoodsChuangkeBean;
import com.example.xlw.bean.RxbusChuangkeZhidingBean;
import com.example.xlw.bean.SelfOperatedMallBean;
import com.example.xlw.bean.ThirdPartyServicesBean;
import com.example.xlw.bean.homeCorssListBean;
import com.example.xlw.contract.ChuangkeContract;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.presenter.ChuangkePresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.utils.AppBarStateChangeListener;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.ToLoginUtil;
import com.example.xlw.view.HorizontalItemDecoration;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of ChuangkeContract: the presenter from initPresenter calls back into the
 * find...Success and find...Fail methods below, and only the banner and maker home callbacks do
 * any work here.
 */
public class ChuangkexiangNewFragment extends BaseMVPCompatFragment<ChuangkeContract.ChuangkePresenter, ChuangkeContract.ChuangkeMode> implements ChuangkeContract.LoginView {

    @BindView(R.id.banner_chuangke)
    Banner banner_chuangke;
    @BindView(R.id.vp_tuijian)
    ViewPager vp_tuijian;
    @BindView(R.id.rv_sxy)
    RecyclerView rv_sxy;
    @BindView(R.id.rv_kj_shop)
    RecyclerView rv_kj_shop;
    @BindView(R.id.rv_zy_shop)
    RecyclerView rv_zy_shop;
    @BindView(R.id.bar_app)
    AppBarLayout bar_app;
    /**
     * Back-to-top button; the app bar listener shows it only while the bar is fully collapsed.
     */
    @BindView(R.id.img_top)
    ImageView img_top;
    /**
     * Spacer whose height initUI sets to the status bar height, so the title row starts below the
     * status bar.
     */
    @BindView(R.id.v_sb)
    View v_sb;
    /**
     * Title row whose gradient background follows the banner slide currently shown.
     */
    @BindView(R.id.ll_title_bg)
    LinearLayout ll_title_bg;
    @BindView(R.id.img_big_pic)
    ImageView img_big_pic;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_vip)
    ImageView img_vip;
    @BindView(R.id.img_pinpai)
    ImageView img_pinpai;
    @BindView(R.id.img_tuandui)
    ImageView img_tuandui;
    @BindView(R.id.ll_third_service)
    LinearLayout ll_third_service;
    @BindView(R.id.img_third_service)
    ImageView img_third_service;
    /**
     * Cross-border section container, hidden whenever its goods list comes back empty.
     */
    @BindView(R.id.ll_kuajin_view)
    LinearLayout ll_kuajin_view;
    /**
     * Self-operated section container, hidden whenever its goods list comes back empty.
     */
    @BindView(R.id.ll_ziying_view)
    LinearLayout ll_ziying_view;

    /**
     * The banner adapter, the banner click listener and the page listener all read this one list,
     * so it is refilled in place rather than replaced.
     */
    private ArrayList<BannerCkBean> mBannerList = new ArrayList<>();
    /**
     * Backing lists for the three RecyclerView adapters, which are built over these same
     * instances; each list is cleared and refilled before its adapter is notified.
     */
    private ArrayList<HomeBusinessListBean> mShangxueyuanList = new ArrayList<>();
    private ArrayList<homeCorssListBean> mKuajingGoodsList = new ArrayList<>();
    private ArrayList<SelfOperatedMallBean> mZiyingGoodsList = new ArrayList<>();
    private CkShangxyGrideAdapter ckShangxyGrideAdapter;
    private ChuangkeGoodsGrideAdapter kuajingGoodsGrideAdapter;
    private ZiyingGoodsGrideAdapter ziyingGoodsGrideAdapter;
    /**
     * Holds a single title, which getPageTitle returns for every pager page.
     */
    private final String[] mTitles = {"临时特卖"};
    private FragmentPagerAdapterEx fragmentPagerAdapterEx;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static ChuangkexiangNewFragment newInstance() {
        Bundle bundle = new Bundle();
        ChuangkexiangNewFragment fragment = new ChuangkexiangNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public BasePresenter initPresenter() {
        return ChuangkePresenter.newInstance();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load issues both requests; each of their callbacks finishes the refresh
        // animation.
        mPresenter.findBannerList("chuangke");
        mPresenter.findMakerHomeData();
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

        // Sizes the spacer to the status bar height so content is laid out below the status bar.
        int statusBarHeight = ScreenUitl.getStatusBarHeight(getContext());
        Log.e("titlebar", statusBarHeight + "");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        // Sets an initial pink header colour that is used until the banner response supplies its
        // own colours.
        refreshLayout.setPrimaryColors(Color.parseColor("#FD1568"), Color.WHITE);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull re-runs both home requests and then sends a bean flagged as a refresh
                // under RxBus code 10028, so any subscriber to that code can reload its own
                // content.
                mPresenter.findBannerList("chuangke");
                mPresenter.findMakerHomeData();
                RxBusUpdateGoodsChuangkeBean rxBusUpdateGoodsChuangkeBean = new RxBusUpdateGoodsChuangkeBean();
                rxBusUpdateGoodsChuangkeBean.setRefsh(true);
                RxBus.get().send(10028,rxBusUpdateGoodsChuangkeBean);
            }
        });
        ChuangkeBannerAdapter bannerAdapter = new ChuangkeBannerAdapter(getContext(), mBannerList);
        // Registering the fragment as a lifecycle observer ties the banner's auto play to this
        // fragment's lifecycle.
        banner_chuangke.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new RectangleIndicator(getContext()));
        banner_chuangke.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                //判断各种跳转
                String type = mBannerList.get(position).sLink;
                // The banner link field is used both as an action key and, when it matches none of
                // the keys, as the value passed to the web page.
                String url = type;
                // Example: "brandSale" opens HotPinpaiActivity and "seckill" opens
                // MiaoshaActivity; any other value, such as a web address, goes to
                // WebTitleBaseHtmlAcitivity under the "type" extra.
                if (type.equals("buyVip")) {
                    //购买vip
                    if (ToLoginUtil.needLogin(getActivity())) {
                        startActivity(MyVipActivity.class);
                    }
                } else if (type.equals("productList")) {
                    //商品列表
                    Intent brandIntent = new Intent(getContext(), SearchAllGoodsActivity.class);
                    // The "banner" source tag is sent with empty category, catalogue, title and
                    // search values, so the list screen gets no filter from here.
                    brandIntent.putExtra("from", "banner");
                    brandIntent.putExtra("categoryID", "");
                    brandIntent.putExtra("ProductCatID", "");
                    brandIntent.putExtra("title", "");
                    brandIntent.putExtra("searchData", "");
                    startActivity(brandIntent);
                } else if (type.equals("brandSale")) {
                    //热销品牌
                    startActivity(HotPinpaiActivity.class);
                } else if (type.equals("seckill")) {
                    //秒杀专区
                    startActivity(MiaoshaActivity.class);
                } else {
                    Intent intent = new Intent(getContext(), WebTitleBaseHtmlAcitivity.class);
                    intent.putExtra("type", url);
                    startActivity(intent);
                }
            }
        });
        banner_chuangke.addOnPageChangeListener(new OnPageChangeListener() {
            /**
             * 当滚动状态改变时被调用。
             *
             * @param state
             */
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            /**
             * 当前页面被滚动时调用
             *
             * @param position             当前页面的位置
             * @param positionOffset       当前页面偏移的百分比
             * @param positionOffsetPixels 当前页面偏移像素的位置
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            /**
             * 此方法是页面跳转完成后得到调用
             *
             * @param position
             */
            @Override
            public void onPageSelected(int position) {
                // Builds a left-to-right gradient from the colour pair that findBannerListSuccess
                // stored on each bean, so every slide must pass through that method before it is
                // shown.
                GradientDrawable drawable_6 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, mBannerList.get(position).colors);
                drawable_6.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                ll_title_bg.setBackground(drawable_6);
                // The refresh header takes the first colour of the selected slide, keeping it in
                // step with the title background.
                refreshLayout.setPrimaryColors(mBannerList.get(position).colors[0],Color.WHITE);
            }
        });
        //商学院
        GridLayoutManager shangxyLayoutManager = new GridLayoutManager(getContext(), 3);
        rv_sxy.setLayoutManager(shangxyLayoutManager);
        ckShangxyGrideAdapter = new CkShangxyGrideAdapter(mShangxueyuanList);
        rv_sxy.setAdapter(ckShangxyGrideAdapter);
        // A tap on a business-school item has no effect.
        ckShangxyGrideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
        //跨境
        GridLayoutManager kuajingLayoutManager = new GridLayoutManager(getContext(), 3);
        rv_kj_shop.setLayoutManager(kuajingLayoutManager);
        kuajingGoodsGrideAdapter = new ChuangkeGoodsGrideAdapter(mKuajingGoodsList);
        rv_kj_shop.setAdapter(kuajingGoodsGrideAdapter);
        kuajingGoodsGrideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Indexes the backing list directly, since the adapter was built over this same
                // list and positions line up.
                homeCorssListBean crossListBean = mKuajingGoodsList.get(position);
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                intent.putExtra("ProductID", crossListBean.ProductID);
                startActivity(intent);
            }
        });
        //自营商城
        LinearLayoutManager ziyingLayoutManager = new LinearLayoutManager(getContext());
        ziyingLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The decoration is added only when none exists, so running initUI again on the same
        // RecyclerView does not stack extra spacing.
        if (rv_zy_shop.getItemDecorationCount() == 0) {
            rv_zy_shop.addItemDecoration(new HorizontalItemDecoration(10, 10, 10, mContext));
        }
        rv_zy_shop.setLayoutManager(ziyingLayoutManager);
        ziyingGoodsGrideAdapter = new ZiyingGoodsGrideAdapter(mZiyingGoodsList);
        rv_zy_shop.setAdapter(ziyingGoodsGrideAdapter);
        // Items scale in as they first appear.
        ziyingGoodsGrideAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        ziyingGoodsGrideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SelfOperatedMallBean selfOperatedMallBean = mZiyingGoodsList.get(position);
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                intent.putExtra("ProductID", selfOperatedMallBean.ProductID);
                startActivity(intent);
            }
        });

        // Clearing first means a repeated initUI still leaves exactly one recommendation page.
        mFragments.clear();
        mFragments.add(ChuangkeTuijianFragment.newInstance());
        // Uses the child fragment manager so the page fragment is nested in this fragment and
        // follows its lifecycle.
        fragmentPagerAdapterEx = new FragmentPagerAdapterEx(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Returns the single title whatever the position.
                return mTitles[0];
            }
        };
        vp_tuijian.setAdapter(fragmentPagerAdapterEx);
        // Only the fully collapsed state shows the back-to-top button; the expanded and in-between
        // states both hide it.
        bar_app.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                if (state == State.COLLAPSED) {
                    //折叠状态
                    img_top.setVisibility(View.VISIBLE);
                } else if (state == State.EXPANDED) {
                    //展开状态
                    img_top.setVisibility(View.GONE);
                } else {
                    //中间状态
                    img_top.setVisibility(View.GONE);
                }
            }

            // Offset changes need no handling here; only the state callback above is used.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout) {

            }
        });


    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_chuangkexiang_new;
    }
    @Override
    public void findBannerListSuccess(ChuangkeBannerBean bannerBean) {
        // Ends both the refresh and load-more animations before any parsing, so they stop even if
        // the list is empty.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        List<BannerCkBean> beanList = bannerBean.data.list;
        // Each bean gets a two-colour array from its start and end strings. Example: start
        // "#FF0000" with end "abc" makes the second parse throw, so both colours fall back to the
        // pink pair.
        for (int i = 0; i < beanList.size(); i++) {
            BannerCkBean bean = beanList.get(i);
            String bannerColorS = bean.start;
            String bannerColorE = bean.end;
            // Color.parseColor throws on a malformed string, and the catch also covers a missing
            // value, so every bean always leaves the loop with a colour array.
            try {
                int colorS = Color.parseColor(bannerColorS);
                int colorE = Color.parseColor(bannerColorE);
                int[] colors = new int[]{colorS, colorE};
                bean.colors = colors;
            } catch (Exception e) {
                int colorS = Color.parseColor("#FA9EBF");
                int colorE = Color.parseColor("#FCD8E6");
                int[] colors = new int[]{colorS, colorE};
                bean.colors = colors;
            }
        }
        // Refills the shared list in place so the adapter, click listener and page listener see
        // the new beans.
        mBannerList.clear();
        mBannerList.addAll(beanList);
        banner_chuangke.setDatas(mBannerList);
        // On an empty list the method returns before index 0 is read, and the title background
        // keeps its earlier colours.
        if (mBannerList.isEmpty()) {
            return;
        }
        // Colours the title bar from the first slide here, because the page listener fires only on
        // a page change and not on the first display.
        GradientDrawable drawable_6 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, mBannerList.get(0).colors);
        drawable_6.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        ll_title_bg.setBackground(drawable_6);
        refreshLayout.setPrimaryColors(mBannerList.get(0).colors[0],Color.WHITE);
    }

    @Override
    public void findBannerListFail() {
        // A failed banner request only stops the refresh and leaves the current slides shown.
        refreshLayout.finishRefresh();
    }

    /**
     * Keeps the latest home response so the big-picture tap can read its hot brand; it stays null
     * until the first success.
     */
    private ChuangkeHomeBean.DataBean data;

    @Override
    public void findMakerHomeDataSuccess(ChuangkeHomeBean homeBean) {
        refreshLayout.finishRefresh();
        data = homeBean.data;
        List<String> picList = data.picList;
        // Fills the image slots by count: one URL goes to the VIP image only, two also fill the
        // partner-brand image, and three or more fill all three with any extra URLs ignored. A
        // null or empty list leaves the images as they were.
        if (picList != null && picList.size() > 0) {
            if (picList.size()==1){
                // Appends a resize query to the URL; the first slot asks for a taller image than
                // the other two.
                GlideApp.with(getContext()).load(picList.get(0) + "?x-oss-process=image/resize,h_300,w_250").placeholder(R.mipmap.nopic).into(img_vip);
            }else if (picList.size()==2){
                GlideApp.with(getContext()).load(picList.get(0) + "?x-oss-process=image/resize,h_300,w_250").placeholder(R.mipmap.nopic).into(img_vip);
                GlideApp.with(getContext()).load(picList.get(1) + "?x-oss-process=image/resize,h_150,w_250").placeholder(R.mipmap.nopic).into(img_pinpai);
            }else {
                GlideApp.with(getContext()).load(picList.get(0) + "?x-oss-process=image/resize,h_300,w_250").placeholder(R.mipmap.nopic).into(img_vip);
                GlideApp.with(getContext()).load(picList.get(1) + "?x-oss-process=image/resize,h_150,w_250").placeholder(R.mipmap.nopic).into(img_pinpai);
                GlideApp.with(getContext()).load(picList.get(2) + "?x-oss-process=image/resize,h_150,w_250").placeholder(R.mipmap.nopic).into(img_tuandui);
            }
        }
        List<HomeBusinessListBean> shangxueyuanList = data.homeBusinessList;
        // The list is cleared before the null check, so a missing or empty list empties the grid.
        mShangxueyuanList.clear();
        if (shangxueyuanList != null && shangxueyuanList.size() > 0) {
            mShangxueyuanList.addAll(shangxueyuanList);
        }
        ckShangxyGrideAdapter.notifyDataSetChanged();
        HotBrandBean hotBrand = data.hotBrand;
        if (hotBrand != null) {
            // The corner radius is the dp_10 dimension, cut to whole pixels by the int cast.
            GlideApp.with(getContext()).load(hotBrand.spicpath).placeholder(R.mipmap.nopic).transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_10))).into(img_big_pic);
        }
        List<homeCorssListBean> kuajingGoodslist = data.homeCorssList;
        mKuajingGoodsList.clear();
        if (kuajingGoodslist != null && kuajingGoodslist.size() > 0) {
            mKuajingGoodsList.addAll(kuajingGoodslist);
        }
        // Visibility is decided after the refill, so a missing list and an empty list both hide
        // the section.
        if (mKuajingGoodsList.size() == 0) {
            ll_kuajin_view.setVisibility(View.GONE);
        } else {
            ll_kuajin_view.setVisibility(View.VISIBLE);
        }
        kuajingGoodsGrideAdapter.notifyDataSetChanged();
        List<SelfOperatedMallBean> ziyingGoodslist = data.selfOperatedMall;
        mZiyingGoodsList.clear();
        if (ziyingGoodslist != null && ziyingGoodslist.size() > 0) {
            mZiyingGoodsList.addAll(ziyingGoodslist);
        }
        // Same refill-then-hide steps as the cross-border section, applied to the self-operated
        // list.
        if (mZiyingGoodsList.size() == 0) {
            ll_ziying_view.setVisibility(View.GONE);
        } else {
            ll_ziying_view.setVisibility(View.VISIBLE);
        }
        ziyingGoodsGrideAdapter.notifyDataSetChanged();
        ThirdPartyServicesBean thirdPartyServices = data.thirdPartyServices;

        // The third-party service block shows only when the response includes it, and its image
        // gets the same rounded corners as the big picture.
        if (thirdPartyServices != null) {
            ll_third_service.setVisibility(View.VISIBLE);
            GlideApp.with(getContext()).load(thirdPartyServices.spicpath).placeholder(R.mipmap.nopic).transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_10))).into(img_third_service);
        } else {
            ll_third_service.setVisibility(View.GONE);
        }
    }

    @Override
    public void findMakerHomeDataFail() {
        // A failed home request only stops the refresh, and the sections keep their last content.
        refreshLayout.finishRefresh();
    }

    /**
     * The remaining contract callbacks are left empty; this screen only issues the banner and
     * maker home requests.
     */
    @Override
    public void findHotBrandListSuccess(HotPinpaiBean hotPinpaiBean) {

    }

    @Override
    public void findHotBrandListFail() {

    }

    @Override
    public void findMakerHomeMonthDataSuccess(CkTuijianBean ckTuijianBean) {

    }

    @Override
    public void findMakerHomeMonthDataFail() {

    }

    @Override
    public void heZuoPinpaiListSuccess(HeZuoPinpaiBean bean) {

    }

    @Override
    public void heZuoPinpaiListFail() {

    }

    @Override
    public void pinpaiGoodsListSuccess(PinpaiGoodsBean pinpaiGoodsBean) {

    }

    @Override
    public void pinpaiGoodsListFail() {

    }

    /**
     * One handler serves all the listed views and branches on the id of the tapped view.
     */
    @OnClick({R.id.ll_hot_pinpai_more, R.id.ll_search, R.id.img_big_pic, R.id.ll_kuajin, R.id.img_vip, R.id.img_pinpai, R.id.img_tuandui,R.id.ll_ziying,R.id.ll_share, R.id.img_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_pinpai:
                startActivity(new Intent(getContext(), HezuoPinpaiActivity.class));
                break;
            case R.id.ll_share:
                // The invite page opens only when ToLoginUtil.needLogin returns true.
                if (ToLoginUtil.needLogin(getActivity())) {
                    startActivity(InviteFriendActivity.class);
                }
                break;
            case R.id.img_top:
                // Back to top: the bar's behavior, when it is an AppBarLayout.Behavior, has its
                // offset set to 0, which puts the bar back at its expanded position.
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bar_app
                        .getLayoutParams();
                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior)
                            behavior;
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                }
                // Hides the button at once instead of waiting for the state listener.
                img_top.setVisibility(View.GONE);
                RxbusChuangkeZhidingBean rxbusChuangkeZhidingBean = new RxbusChuangkeZhidingBean();
                rxbusChuangkeZhidingBean.setZhiding(true);
                // Sends a flagged bean under RxBus code 10027 so that subscribers to that code can
                // act on the back-to-top request.
                RxBus.get().send(10027,rxbusChuangkeZhidingBean);
                break;
            case R.id.ll_ziying:
                startActivity(JingpinYouxuanActivity.class);
                break;
            case R.id.img_big_pic:
                // Before the first home response arrives, or when it has no hot brand, a tap on
                // the big picture does nothing.
                if (data != null && data.hotBrand != null) {
                    // Opens the goods list filtered as a brand, using the hot brand's id as
                    // "typeId" and its name as the title.
                    HotBrandBean hotBrand = data.hotBrand;
                    Intent brandIntent = new Intent(getContext(), SearchAllGoodsOtherActivity.class);
                    brandIntent.putExtra("from", "");
                    brandIntent.putExtra("typeId",hotBrand.lID);
                    brandIntent.putExtra("title", hotBrand.sName);
                    brandIntent.putExtra("searchData", "");
                    brandIntent.putExtra("type", "brand");
                    getContext().startActivity(brandIntent);
                }
                break;

            case R.id.img_tuandui:
                //我的团队
                if (ToLoginUtil.needLogin(getActivity())) {
                    startActivity(MyTuanduiActivity.class);
                }
                break;
            case R.id.img_vip:
                //vip中心
                if (ToLoginUtil.needLogin(getActivity())) {
                    startActivity(MyVipActivity.class);
                }
                break;
            case R.id.ll_search:
                //商品搜索
                startActivity(SearchActivity.class);
                break;
            case R.id.ll_kuajin:
                //更多跨境
                Intent intent = new Intent(getContext(), SearchAllGoodsActivity.class);
                // Opens the goods list tagged as cross-border with a fixed title and empty
                // category and search values.
                intent.putExtra("from", "kuajing");
                intent.putExtra("categoryID", "");
                intent.putExtra("ProductCatID", "");
                intent.putExtra("title", "跨境商城");
                intent.putExtra("searchData", "");
                intent.putExtra("type", "kuajin");
                getContext().startActivity(intent);
                break;
            case R.id.ll_hot_pinpai_more:
                //品牌更多
                startActivity(HotPinpaiActivity.class);
                break;
        }
    }
}
