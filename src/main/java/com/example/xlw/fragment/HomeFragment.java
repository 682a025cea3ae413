/*
 * Drives the shop home screen: a banner carousel, a category grid, up to three fixed promotion
 * image tiles with a list for the remaining promotions, a grid of paired cards, and a tab strip
 * over a pager of per-category goods pages. initUI creates every adapter over this class's backing
 * lists and wires the clicks. onLazyInitView and pull-to-refresh ask the presenter for home data,
 * and getHomeBeanSuccess refills those same lists in place before notifying the adapters, so it
 * relies on initUI having run first. Click handlers read the lists again by position to pick a
 * destination screen, and two handlers broadcast flags over RxBus.
 */
package com.example.xlw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.activity.DayTaskActivity;
import com.example.xlw.activity.HotPinpaiActivity;
import com.example.xlw.activity.InviteFriendActivity;
import com.example.xlw.activity.MiaoshaActivity;
import com.example.xlw.activity.MyVipActivity;
import com.example.xlw.activity.SearchActivity;
import com.example.xlw.activity.SearchAllGoodsActivity;
import com.example.xlw.activity.SearchAllGoodsOtherActivity;
import com.example.xlw.activity.SearchTypeActivity;
import com.example.xlw.activity.WebTitleBaseHtmlAcitivity;
import com.example.xlw.adapter.FragmentPagerAdapterEx;
import com.example.xlw.adapter.HomeBannerAdapter;
import com.example.xlw.adapter.HomeHuodongAdapter;
import com.example.xlw.adapter.HomeMiaoshaRecyclerAdapter;
import com.example.xlw.adapter.HomePinCardAdapter;
import com.example.xlw.adapter.HomeTypeRecyclerAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.CategorylistBean;
import com.example.xlw.bean.FlipListBean;
import com.example.xlw.bean.HomeBean;
import com.example.xlw.bean.HomeBottomBean;
import com.example.xlw.bean.LovecategorylistBean;
import com.example.xlw.bean.ProductDtoListBean;
import com.example.xlw.bean.RxBusHomeGoodsBean;
import com.example.xlw.bean.RxbusZhidingBean;
import com.example.xlw.bean.ScrollListBean;
import com.example.xlw.bean.YunyinDataListBean;
import com.example.xlw.contract.HomeContract;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.presenter.HomePresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.utils.AppBarStateChangeListener;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.ToLoginUtil;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.example.xlw.view.tablayout.SlidingTabLayout;
import com.example.xlw.view.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the presenter's home-data callbacks (getHomeBeanSuccess / getHomeBeanFail) through the
 * contract view interface, and owns the presenter that initPresenter supplies.
 */
public class HomeFragment extends BaseMVPCompatFragment<HomeContract.HomePresenter, HomeContract.HomeMode> implements HomeContract.LoginView {


    @BindView(R.id.banner_home)
    Banner banner_home;
    @BindView(R.id.rv_fenlei)
    RecyclerView rv_fenlei;
    @BindView(R.id.tlb_order)
    SlidingTabLayout tlb_order;

    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.vp_order)
    ViewPager vp_order;
    @BindView(R.id.img_top)
    ImageView img_top;
    @BindView(R.id.bar_app)
    AppBarLayout bar_app;

    private HomeBannerAdapter homeBannerAdapter;
    private HomeTypeRecyclerAdapter menuAdapter;
    private HomeHuodongAdapter homeHuodongAdapter;
    @BindView(R.id.ll_huodong)
    LinearLayout ll_huodong;
    @BindView(R.id.rv_huodong)
    RecyclerView rv_huodong;
    @BindView(R.id.img_xingqi)
    ImageView img_xingqi;
    @BindView(R.id.img_miaosha)
    ImageView img_miaosha;
    @BindView(R.id.img_shangxin)
    ImageView img_shangxin;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.rv_card)
    RecyclerView rv_card;
    @BindView(R.id.rl_card)
    RelativeLayout rl_card;

    /**
     * The backing lists are created once and only ever cleared and refilled, so each adapter built
     * in initUI keeps pointing at the live list and a notify call is enough to redraw.
     */
    private ArrayList<ScrollListBean> mBannerList = new ArrayList<>();
    private ArrayList<CategorylistBean> mHomeTypeList = new ArrayList<>();
    private ArrayList<ProductDtoListBean> mHomeMiaosList = new ArrayList<>();
    private ArrayList<LovecategorylistBean> mHomeTabList = new ArrayList<>();
    private ArrayList<YunyinDataListBean> mHuodongList = new ArrayList<>();
    /**
     * Whole promotion list from the last successful response, kept so the tile click handlers can
     * search it by type; it stays null until data arrives or when the response omits it.
     */
    private List<YunyinDataListBean> yunyinDataList;
    /**
     * Parallel to mHomeTabList: the fragment at index i is the page for tab i, which getPageTitle
     * depends on.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private HomeMiaoshaRecyclerAdapter miaoAdapter;

    private FragmentPagerAdapterEx fragmentPagerAdapterEx;

    public static HomeFragment newInstance() {
        // Arguments are an empty Bundle; the fragment takes no parameters.
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void homeCommonProductListFail() {

    }

    @Override
    public void homeCommonProductListSuccess(HomeBottomBean homeBannerBean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public BasePresenter initPresenter() {
        return HomePresenter.newInstance();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // First data load happens only when the fragment is lazily initialised, not when its view
        // is built.
        mPresenter.getHomeBean();
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        refreshLayout.setPrimaryColors(0xfffd1568, 0xffffffff);
        //禁止底部加载
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull re-requests the home data and also sends a refresh flag under bus code
                // 10004 to any subscriber of that code.
                mPresenter.getHomeBean();

                RxBusHomeGoodsBean rxBusHomeGoodsBean = new RxBusHomeGoodsBean();
                rxBusHomeGoodsBean.setRefsh(true);
                RxBus.get().send(10004, rxBusHomeGoodsBean);

                // Both the tab strip and the pager are reset to index 0 so the first page is shown
                // after the tab list is rebuilt.
                tlb_order.setCurrentTab(0);
                vp_order.setCurrentItem(0);
            }
        });
        int statusBarHeight = ScreenUitl.getStatusBarHeight(getContext());
        // The cast requires v_sb to sit inside a LinearLayout; setting its height to the status
        // bar height pushes the content below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);

        homeBannerAdapter = new HomeBannerAdapter(getContext(), mBannerList);
        // The lifecycle observer lets the banner follow this fragment's lifecycle; the adapter
        // shares mBannerList, so a click position indexes the same list the banner draws.
        banner_home.setAdapter(homeBannerAdapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new RectangleIndicator(getContext()));
        banner_home.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // sLink selects the target: four fixed keywords open native screens, any other
                // non-empty value is passed as "type" to the web page screen, and an empty or null
                // link does nothing.
                String sLink = mBannerList.get(position).sLink;
                if (!TextUtils.isEmpty(sLink)) {
                    if (sLink.equals("buyVip")) {
                        //VIP购买
                        boolean toLogin = ToLoginUtil.needLogin(getActivity());
                        // The VIP screen opens only when needLogin returns true; otherwise the
                        // helper's own handling applies.
                        if (toLogin) {
                            startActivity(MyVipActivity.class);
                        }
                    } else if (sLink.equals("productList")) {
                        //全部商品
                        Intent intent = new Intent(getContext(), SearchAllGoodsActivity.class);
                        // The all-goods search is opened with origin "home" and every filter left
                        // empty.
                        intent.putExtra("from", "home");
                        intent.putExtra("categoryID", "");
                        intent.putExtra("ProductCatID", "");
                        intent.putExtra("title", "");
                        intent.putExtra("searchData", "");
                        startActivity(intent);
                    } else if (sLink.equals("brandSale")) {
                        //品牌特卖
                        startActivity(HotPinpaiActivity.class);
                    } else if (sLink.equals("seckill")) {
                        //秒杀
                        startActivity(MiaoshaActivity.class);
                    } else {
                        Intent intent = new Intent(getContext(), WebTitleBaseHtmlAcitivity.class);
                        intent.putExtra("type", sLink);
                        startActivity(intent);
                    }
                }
            }
        });

        // Categories are laid out five per row.
        GridLayoutManager typeManager = new GridLayoutManager(getContext(), 5);
        rv_fenlei.setLayoutManager(typeManager);
        menuAdapter = new HomeTypeRecyclerAdapter(mHomeTypeList);
        rv_fenlei.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CategorylistBean categorylistBean = mHomeTypeList.get(position);
                String sName = categorylistBean.sName;
                // The entry is recognised by its displayed name, so only an item whose sName
                // equals this exact literal opens the category screen; all others open the goods
                // search.
                if ("分类".equals(sName)) {
                    startActivity(SearchTypeActivity.class);
                } else {
                    Intent intent = new Intent(getContext(), SearchAllGoodsActivity.class);
                    intent.putExtra("from", "home");
                    intent.putExtra("categoryID", "");
                    // The numeric id is turned into a string by concatenation and used as the
                    // product category filter, with the name as the title.
                    intent.putExtra("ProductCatID", categorylistBean.lID + "");
                    intent.putExtra("title", categorylistBean.sName);
                    intent.putExtra("searchData", "");
                    intent.putExtra("type", "");
                    getContext().startActivity(intent);
                }
            }
        });


        // Swiping the pager moves the tab highlight; the tab listener below does the reverse,
        // keeping both in step.
        vp_order.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tlb_order.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Count, pages and titles are read live from mFragments and mHomeTabList, so both must
        // have equal length whenever notifyDataSetChanged is called.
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
                return mHomeTabList.get(position).sName;
            }
        };
        vp_order.setAdapter(fragmentPagerAdapterEx);
        tlb_order.setViewPager(vp_order);
        tlb_order.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp_order.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The scroll-to-top button is shown only when the app bar is fully collapsed and hidden in
        // the expanded and in-between states.
        bar_app.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                if (state == State.COLLAPSED) {
                    img_top.setVisibility(View.VISIBLE);
                } else if (state == State.EXPANDED) {
                    //展开状态
                    img_top.setVisibility(View.GONE);

                } else {
                    //中间状态
                    img_top.setVisibility(View.GONE);
                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout) {
                ll_tab.getTop();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Promotions past the first three are shown in this vertical list; mHuodongList holds only
        // those extra entries.
        rv_huodong.setLayoutManager(linearLayoutManager);
        homeHuodongAdapter = new HomeHuodongAdapter(mHuodongList);
        rv_huodong.setAdapter(homeHuodongAdapter);
        homeHuodongAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                YunyinDataListBean yunyinDataListBean = mHuodongList.get(position);
                // A list click opens the goods screen for that promotion's lID with an empty
                // origin and type "home".
                Intent intent = new Intent(getContext(), SearchAllGoodsOtherActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("typeId", yunyinDataListBean.lID);
                intent.putExtra("title", yunyinDataListBean.sName);
                intent.putExtra("searchData", "");
                intent.putExtra("type", "home");
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void getHomeBeanSuccess(HomeBean homeBannerBean) {
        // The refresh indicator is stopped first, for both the initial load and a pull-to-refresh.
        refreshLayout.finishRefresh();

        HomeBean.DataBean data = homeBannerBean.data;
        // Promotion views are reset to hidden and the list emptied, then shown again below only if
        // the response has entries.
        mHuodongList.clear();
        yunyinDataList = data.yunyinDataList;
        ll_huodong.setVisibility(View.GONE);
        rv_huodong.setVisibility(View.GONE);

        if (yunyinDataList != null) {
            if (yunyinDataList.size() > 0) {
                ll_huodong.setVisibility(View.VISIBLE);

                // The first up to three entries feed the three fixed tiles; with two entries, for
                // example, only img_xingqi and img_miaosha get loaded in this pass and
                // img_shangxin is not loaded.
                if (yunyinDataList.size() == 1) {
                    GlideApp.with(getContext()).load(yunyinDataList.get(0).spicpath).placeholder(R.mipmap.nopic).into(img_xingqi);
                } else if (yunyinDataList.size() == 2) {
                    GlideApp.with(getContext()).load(yunyinDataList.get(0).spicpath).placeholder(R.mipmap.nopic).into(img_xingqi);
                    GlideApp.with(getContext()).load(yunyinDataList.get(1).spicpath).placeholder(R.mipmap.nopic).into(img_miaosha);
                } else {
                    GlideApp.with(getContext()).load(yunyinDataList.get(0).spicpath).placeholder(R.mipmap.nopic).into(img_xingqi);
                    GlideApp.with(getContext()).load(yunyinDataList.get(1).spicpath).placeholder(R.mipmap.nopic).into(img_miaosha);
                    GlideApp.with(getContext()).load(yunyinDataList.get(2).spicpath).placeholder(R.mipmap.nopic).into(img_shangxin);
                }

                // Example: five entries put indexes 3 and 4 into the list and make it visible;
                // three or fewer leave it hidden and empty.
                if (yunyinDataList.size() > 3) {
                    rv_huodong.setVisibility(View.VISIBLE);

                    for (int i = 3; i < yunyinDataList.size(); i++) {
                        YunyinDataListBean yunyinDataListBean = yunyinDataList.get(i);
                        mHuodongList.add(yunyinDataListBean);
                    }
                }
            }
        } else {
            ll_huodong.setVisibility(View.GONE);
            rv_huodong.setVisibility(View.GONE);

        }
        // Notified even when nothing was added, so rows from an earlier response disappear.
        homeHuodongAdapter.notifyDataSetChanged();


        List<ScrollListBean> scrollList = data.scrollList;
        mBannerList.clear();
        // Refilled in place rather than replaced, so the banner adapter's reference stays valid.
        mBannerList.addAll(scrollList);
        homeBannerAdapter.notifyDataSetChanged();


        List<CategorylistBean> categorylist = data.categorylist;
        mHomeTypeList.clear();
        mHomeTypeList.addAll(categorylist);
        menuAdapter.notifyDataSetChanged();


        List<LovecategorylistBean> lovecategorylist = data.lovecategorylist;
        mHomeTabList.clear();
        mHomeTabList.addAll(lovecategorylist);
        // One goods fragment is built per tab from the tab's lID, in the same order, which keeps
        // page i and title i matched; all pages are rebuilt on every successful load.
        mFragments.clear();
        if (mHomeTabList.size() > 0) {
            for (int i = 0; i < mHomeTabList.size(); i++) {
                HomeGoodsFragment homeGoodsFragment = HomeGoodsFragment.newInstance(mHomeTabList.get(i).lID);
                mFragments.add(homeGoodsFragment);
            }
        }
        // The pager adapter is updated before the tab strip, which was linked to this pager
        // through setViewPager.
        fragmentPagerAdapterEx.notifyDataSetChanged();
        tlb_order.notifyDataSetChanged();


        // flipList is read as two rows: element i of row 0 is paired with element i of row 1 to
        // form one card. Example: rows [a,b] and [c,d] give cards [a,c] and [b,d]; the number of
        // cards follows the length of row 0.
        List<List<FlipListBean>> flipList = data.flipList;
        mCardList.clear();

        if (flipList != null && flipList.size() > 0) {
            List<FlipListBean> flipListBeans = flipList.get(0);
            List<FlipListBean> flipListBeans1 = flipList.get(1);
            for (int i = 0; i < flipListBeans.size(); i++) {
                ArrayList<FlipListBean> flipListBeans2 = new ArrayList<>();
                FlipListBean flipListBean = flipListBeans.get(i);
                FlipListBean flipListBean1 = flipListBeans1.get(i);
                flipListBeans2.add(flipListBean);
                flipListBeans2.add(flipListBean1);
                mCardList.add(flipListBeans2);
            }
        }


        // A new four-column layout manager and adapter are attached on every successful load
        // rather than reusing earlier ones.
        GridLayoutManager cardManager = new GridLayoutManager(getContext(), 4);
        rv_card.setLayoutManager(cardManager);
        homePinCardAdapter = new HomePinCardAdapter(mCardList);
        rv_card.setAdapter(homePinCardAdapter);

        // The card section is shown only when at least one pair was built.
        if (mCardList.size() > 0) {
            rl_card.setVisibility(View.VISIBLE);
        } else {
            rl_card.setVisibility(View.GONE);
        }
    }

    /**
     * Cuts a list into consecutive pages of pageLength items; the page count rounds up. Example: 7
     * items with pageLength 3 gives pageSize 3 and pages [0..2], [3..5], [6].
     */
    private List<List<FlipListBean>> splitArr(List<FlipListBean> jsonArr, int pageLength) {
        List<List<FlipListBean>> res = new ArrayList<>();
        int arrLength = jsonArr.size();
        int pageSize = arrLength % pageLength == 0 ? arrLength / pageLength : arrLength / pageLength + 1;
        for (int i = 0; i < pageSize; i++) {
            int pageIndex = i * pageLength;
            int page = 0; // 控制每一页长度
            List<FlipListBean> each = new ArrayList<>();
            // The loop stops at the page length or at the end of the list, so only the last page
            // can be shorter.
            while (page < pageLength && pageIndex < jsonArr.size()
            ) {
                each.add(jsonArr.get(pageIndex));
                pageIndex++;
                page++;
            }
            res.add(each);
        }
        return res;
    }

    @Override
    public void getHomeBeanFail() {

        // On failure only the spinner is stopped; views keep whatever data they showed before.
        refreshLayout.finishRefresh();
    }


    private HomePinCardAdapter homePinCardAdapter;
    /**
     * Each element is one card: the two beans paired in getHomeBeanSuccess.
     */
    private ArrayList<List<FlipListBean>> mCardList = new ArrayList<>();

    /**
     * Pager adapter over lists supplied by the caller; titles and fragments are looked up by the
     * same position, so the two lists must be the same length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;
        private ArrayList<LovecategorylistBean> tablist;

        public MyPagerAdapter(FragmentManager fm, ArrayList<LovecategorylistBean> tablist,
                              ArrayList<Fragment> fragments) {
            super(fm);
            this.tablist = tablist;
            this.fragments = fragments;
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tablist.get(position).sName;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @OnClick({R.id.img_top, R.id.ll_share, R.id.ll_xinrenfuli, R.id.ll_vip, R.id.img_xingqi, R.id.ll_search, R.id.img_miaosha, R.id.img_shangxin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                //分享邀请
                boolean toLogin = ToLoginUtil.needLogin(getActivity());
                if (toLogin) {
                    startActivity(InviteFriendActivity.class);
                }
                break;
            case R.id.ll_xinrenfuli:
                //新人福利
                boolean toLogin1 = ToLoginUtil.needLogin(getActivity());
                if (toLogin1) {
                    startActivity(DayTaskActivity.class);
                }
                break;
            case R.id.ll_vip:
                //VIP
                boolean toLogin2 = ToLoginUtil.needLogin(getActivity());
                if (toLogin2) {
                    startActivity(MyVipActivity.class);
                }
                break;
            case R.id.ll_search:
                //搜索
                startActivity(SearchActivity.class);
                break;
            case R.id.img_xingqi:
                // Searches the full promotion list by type rather than by tile position; an intent
                // is started for every entry whose type matches either key, with origin "xingqi".
                if (yunyinDataList != null && yunyinDataList.size() > 0) {
                    for (int i = 0; i < yunyinDataList.size(); i++) {
                        YunyinDataListBean yunyinDataListBean = yunyinDataList.get(i);
                        if (yunyinDataListBean.type.equals("chaojixingsan") || yunyinDataListBean.type.equals("chaojixingwu")) {
                            Intent intent = new Intent(getContext(), SearchAllGoodsOtherActivity.class);
                            intent.putExtra("from", "xingqi");
                            intent.putExtra("typeId", yunyinDataListBean.lID);
                            intent.putExtra("title", yunyinDataListBean.sName);
                            intent.putExtra("searchData", "");
                            intent.putExtra("type", "home");
                            getContext().startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.img_miaosha:
                // This tile always opens the seckill screen, whatever data was loaded into it.
                startActivity(MiaoshaActivity.class);
                break;
            case R.id.img_shangxin:
                // Same lookup as the first tile but for a single type key and with an empty
                // origin.
                if (yunyinDataList != null && yunyinDataList.size() > 0) {
                    for (int i = 0; i < yunyinDataList.size(); i++) {
                        YunyinDataListBean yunyinDataListBean = yunyinDataList.get(i);
                        if (yunyinDataListBean.type.equals("meirishangxin")) {
                            Intent intent = new Intent(getContext(), SearchAllGoodsOtherActivity.class);
                            intent.putExtra("from", "");
                            intent.putExtra("typeId", yunyinDataListBean.lID);
                            intent.putExtra("title", yunyinDataListBean.sName);
                            intent.putExtra("searchData", "");
                            intent.putExtra("type", "home");
                            getContext().startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.img_top:
                // The cast assumes the app bar's parent is a CoordinatorLayout; an offset of 0
                // puts the bar back at its fully expanded position.
                CoordinatorLayout.LayoutParams layoutParams =
                        (CoordinatorLayout.LayoutParams) bar_app.getLayoutParams();

                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);
                }
                img_top.setVisibility(View.GONE);

                // After expanding, a flag is sent under bus code 10003 so subscribers of that code
                // can react to the jump to the top.
                RxbusZhidingBean rxbusZhidingBean = new RxbusZhidingBean();
                rxbusZhidingBean.setZhiding(true);
                RxBus.get().send(10003, rxbusZhidingBean);
                break;
        }
    }
}
