/*
 * Shows a vertical list of month products, loaded a page at a time through the presenter's
 * findMakerHomeMonthData, and opens GoodsDetailActivity with the tapped item's ProductID. Page 1
 * loads lazily in onLazyInitView and again on an RxBus event with code 10028. Pulling the footer
 * raises page and asks for the next page. The shared page field decides whether the success
 * callback replaces or appends, and the fail callback steps it back. Only the month-data callbacks
 * of the contract have code here; an event with code 10027 scrolls the list to the top.
 */
package com.example.xlw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.xlw.R;
import com.example.xlw.activity.GoodsDetailActivity;
import com.example.xlw.adapter.ChuangkeTuijianAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.ChuangkeBannerBean;
import com.example.xlw.bean.ChuangkeHomeBean;
import com.example.xlw.bean.CkTuijianBean;
import com.example.xlw.bean.HeZuoPinpaiBean;
import com.example.xlw.bean.HotPinpaiBean;
import com.example.xlw.bean.MonthProductListBean;
import com.example.xlw.bean.PinpaiGoodsBean;
import com.example.xlw.bean.RxBusUpdateGoodsChuangkeBean;
import com.example.xlw.bean.RxbusChuangkeZhidingBean;
import com.example.xlw.contract.ChuangkeContract;
import com.example.xlw.presenter.ChuangkePresenter;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ChuangkeTuijianFragment extends BaseMVPCompatFragment<ChuangkeContract.ChuangkePresenter, ChuangkeContract.ChuangkeMode> implements ChuangkeContract.LoginView{


    @BindView(R.id.rv_kj_tuijian)
    RecyclerView rv_kj_tuijian;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Number of the page last requested; setting it to 1 makes the next successful response
     * replace the list instead of appending to it.
     */
    private int page = 1;
    /**
     * Item count sent with every request.
     */
    private int pageSize = 18;
    private ChuangkeTuijianAdapter chuangkeTuijianAdapter;
    /**
     * Item clicks read from this list by adapter position, and the callbacks change it in place
     * before calling notifyDataSetChanged.
     */
    private ArrayList<MonthProductListBean> mTuijianGoodsList = new ArrayList<>();

    /**
     * Attaches an empty arguments Bundle; no code here reads it.
     */
    public static ChuangkeTuijianFragment newInstance() {
        Bundle bundle = new Bundle();
        ChuangkeTuijianFragment fragment = new ChuangkeTuijianFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return ChuangkePresenter.newInstance();
    }

    @Subscribe(code = 10027)
    public void rxBusEvent(RxbusChuangkeZhidingBean bean){
        // A null event is ignored; only a true isZhiding moves the list, jumping straight to the
        // first item without animation.
        if (bean == null){
            return;
        }
        if (bean.isZhiding()) {
            rv_kj_tuijian.scrollToPosition(0);
        }
    }
    @Subscribe(code = 10028)
    public void rxBusEvent(RxBusUpdateGoodsChuangkeBean bean){
        if (bean == null){
            return;
        }
        // Resets page to 1 before requesting, so the success callback clears the list before
        // adding the new items.
        if (bean.isRefsh()) {
            page = 1;
            mPresenter.findMakerHomeMonthData(page,pageSize);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chuangke_tuijian;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        page = 1;
        // Starts at page 1 so the first response replaces, rather than extends, whatever the list
        // holds.
        mPresenter.findMakerHomeMonthData(page,pageSize);
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        // Once no-more-data is set, the footer does not stay pinned below the last item.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request; findMakerHomeMonthDataFail lowers it again,
                // so a retry asks for the same page.
                page++;
                mPresenter.findMakerHomeMonthData(page,pageSize);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_kj_tuijian.setLayoutManager(linearLayoutManager);
        chuangkeTuijianAdapter = new ChuangkeTuijianAdapter(mTuijianGoodsList);
        rv_kj_tuijian.setAdapter(chuangkeTuijianAdapter);

        chuangkeTuijianAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        chuangkeTuijianAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes straight into mTuijianGoodsList, so the list order must match
                // the order of the adapter's items.
                MonthProductListBean monthProductListBean = mTuijianGoodsList.get(position);
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                intent.putExtra("ProductID",monthProductListBean.ProductID);
                startActivity(intent);
            }
        });

    }

    @Override
    public void findBannerListSuccess(ChuangkeBannerBean bannerBean) {

    }

    @Override
    public void findBannerListFail() {

    }

    @Override
    public void findMakerHomeMonthDataSuccess(CkTuijianBean ckTuijianBean) {
        // The footer's loading state ends on every response, before any null checks.
        refreshLayout.finishLoadMore();
        CkTuijianBean.DataBean data = ckTuijianBean.data;
        // A missing data block counts as having no more pages.
        boolean more = data != null && data.isMore;
        List<MonthProductListBean> monthProductList = data != null ? data.monthProductList : null;
        if (data != null){
            if (monthProductList != null){
                // For example, pages 1 and 2 of 18 items each leave 36 items; a later refresh to
                // page 1 clears them and leaves 18.
                if (page==1) {
                    mTuijianGoodsList.clear();
                }
                mTuijianGoodsList.addAll(monthProductList);
                // If isMore is false, the footer shows its no-more-data state and load-more stops.
                // Otherwise load-more is turned back on and that state is cleared, undoing an
                // earlier end after a refresh.
                if (!more){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setNoMoreData(false);
                }
            }else{
                // A null product list empties the list whatever the page number.
                mTuijianGoodsList.clear();
            }
        }else{
            mTuijianGoodsList.clear();

        }
        // The adapter redraws from the list after every branch, including the clearing ones.
        chuangkeTuijianAdapter.notifyDataSetChanged();

    }

    @Override
    public void findMakerHomeMonthDataFail() {
        // A failed load steps the page number back; the items already shown stay.
        refreshLayout.finishLoadMore();
        // For example, a load-more that raised page from 2 to 3 and then failed sets it back to 2;
        // page 1 never drops to 0.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void findMakerHomeDataSuccess(ChuangkeHomeBean data) {

    }

    @Override
    public void findMakerHomeDataFail() {

    }

    @Override
    public void findHotBrandListSuccess(HotPinpaiBean hotPinpaiBean) {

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
