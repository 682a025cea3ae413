/*
 * Shows flash-sale sessions as a horizontal tab strip above a ViewPager that holds one child
 * fragment per session, plus a countdown for the first session. The presenter's seckillProductList
 * request runs on lazy init and again on pull-to-refresh. Its success callback rebuilds mTabList
 * and mFragments together, so tab index i and page index i always refer to the same session. Tab
 * taps and page swipes both rewrite every tab's isChoose flag, which keeps exactly one tab
 * highlighted and the strip in step with the pager. The success callback relies on the adapters
 * created in initUI.
 */
package com.example.xlw.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.example.xlw.R;
import com.example.xlw.activity.SearchActivity;
import com.example.xlw.adapter.CuxiaoTabAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.CuxiaoBean;
import com.example.xlw.bean.RxbusCuxiaoShuaxinBean;
import com.example.xlw.bean.SeckillProductListBean;
import com.example.xlw.contract.CuxiaoContract;
import com.example.xlw.presenter.CuxiaoPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CuxiaoFragment extends BaseMVPCompatFragment<CuxiaoContract.CuxiaoPresenter, CuxiaoContract.CuxiaoMode> implements CuxiaoContract.LoginView {

    @BindView(R.id.vp_cuxiao)
    ViewPager vp_cuxiao;
    @BindView(R.id.rv_tab)
    RecyclerView rv_tab;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cdv_miaosha)
    CountdownView cdv_miaosha;
    @BindView(R.id.tv_ms_title)
    TextView tv_ms_title;
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.ll_have)
    LinearLayout ll_have;

    /**
     * mFragments and mTabList are parallel lists that are cleared and refilled together in the
     * success callback; MyPagerAdapter reads mFragments live.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<SeckillProductListBean> mTabList = new ArrayList<>();

    private MyPagerAdapter myPagerAdapter;
    private CuxiaoTabAdapter cuxiaoTabAdapter;

    /**
     * Arguments are an empty Bundle; the fragment loads its data itself through the presenter.
     */
    public static CuxiaoFragment newInstance() {
        Bundle args = new Bundle();
        CuxiaoFragment fragment = new CuxiaoFragment();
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
        // The first fetch waits for the base class's lazy-init signal; the refresh listener
        // repeats the same request later.
        mPresenter.seckillProductList();
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        // Sizes the spacer view to the status bar height so the content below sits clear of it;
        // the cast requires v_sb's parent to be a LinearLayout.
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
                // A refresh re-requests the list and broadcasts a change=true bean under code
                // 10023 so other subscribers reload too; finishRefresh(700) closes the header
                // after 700 ms whether or not the request has returned.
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
                // Marks only the tapped tab as chosen; tapping position 2 of 4 gives false, false,
                // true, false.
                for (int i = 0; i < mTabList.size(); i++) {
                    SeckillProductListBean tBean = mTabList.get(i);
                    if (position == i){
                        tBean.isChoose = true;
                    }else {
                        tBean.isChoose = false;
                    }

                }
                cuxiaoTabAdapter.notifyDataSetChanged();
                // Changing the page also fires onPageSelected, which rewrites the same flags.
                vp_cuxiao.setCurrentItem(position);
            }
        });

        // Uses the child fragment manager so the page fragments belong to this fragment.
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp_cuxiao.setAdapter(myPagerAdapter);
        vp_cuxiao.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The swipe path mirrors the tap path so the highlighted tab follows the visible
                // page.
                for (int i = 0; i < mTabList.size(); i++) {
                    SeckillProductListBean tBean = mTabList.get(i);
                    if (position == i){
                        tBean.isChoose = true;
                    }else {
                        tBean.isChoose = false;
                    }
                }
                cuxiaoTabAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.ll_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_search) {
            startActivity(SearchActivity.class);
        }
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags cached fragments by item id, so an identity-based id gives
            // rebuilt fragment instances new tags instead of reusing stale fragments cached under
            // plain position ids.
            return System.identityHashCode(mFragments.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // Fragments that are no longer in mFragments return POSITION_NONE, so
            // notifyDataSetChanged drops their pages; retained ones report their current index.
            int index = mFragments.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No page titles; the RecyclerView tab strip labels the pages.
            return null;
        }
    }


    @Override
    public void seckillProductListSuccess(CuxiaoBean cuxiaoBean) {

        List<SeckillProductListBean> data = cuxiaoBean.data;
        // Both lists are emptied first, so null or empty data leaves the pager with zero pages and
        // shows the no-data layout.
        mTabList.clear();
        mFragments.clear();

        if (data != null) {
            if (data.size() > 0) {
                ll_nodata.setVisibility(View.GONE);
                ll_have.setVisibility(View.VISIBLE);
                // Preselects the first session to match the pager's reset to page 0 below.
                for (int i = 0; i < data.size(); i++) {
                    SeckillProductListBean bean1 = data.get(i);
                    if (i == 0){
                        bean1.isChoose = true;
                    }else {
                        bean1.isChoose = false;
                    }
                }
                mTabList.addAll(data);
                // The countdown uses the first session, with times in seconds taken from the
                // server's nowTime rather than the device clock; with nowTime 1000 and dStartDate
                // 1600 it runs 600 × 1000 = 600000 ms under the "until start" title.
                SeckillProductListBean bean = data.get(0);
                long dStartDate = bean.dStartDate;
                long dEndDate = bean.dEndDate;
                long nowTime = bean.nowTime;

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

                // Hides the day unit and folds days into hours, so 1 day 2 hours displays as 26
                // hours.
                DynamicConfig.Builder builder = new DynamicConfig.Builder();
                builder.setConvertDaysToHours(true);//不需要用到天
                builder.setShowDay(false);
                cdv_miaosha.dynamicShow(builder.build());

                // One CuxiaoNowFragment per session, in the same order as mTabList.
                for (int i = 0; i < data.size(); i++) {
                    SeckillProductListBean bean1 = data.get(i);
                    mFragments.add(CuxiaoNowFragment.newInstance(bean1));
                }
            } else {
                ll_nodata.setVisibility(View.VISIBLE);
                ll_have.setVisibility(View.GONE);
            }
        } else {
            ll_nodata.setVisibility(View.VISIBLE);
            ll_have.setVisibility(View.GONE);
        }
        // Both adapters are notified after the lists are rebuilt, then the pager returns to page
        // 0, the tab marked as chosen.
        myPagerAdapter.notifyDataSetChanged();
        cuxiaoTabAdapter.notifyDataSetChanged();
        vp_cuxiao.setCurrentItem(0);
    }

    @Override
    public void seckillProductListFail() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cuxiao;
    }
}
