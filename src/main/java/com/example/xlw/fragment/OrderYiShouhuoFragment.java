/*
 * Shows the "receive" order list with pull-to-refresh and page-by-page loading. Every load goes
 * through mPresenter.orderList with the shared page counter and a fixed page size of 18. The first
 * load runs in onLazyInitView; refresh, the two bus events and load-more reuse the same call.
 * Answers come back through orderListSuccess, which replaces the rows when page is 1 and appends
 * otherwise, or through orderListFail. Tapping a row or its wuliu button opens a detail screen for
 * that order's OrderID. initUI has to run before any answer arrives, because the callbacks use
 * refreshLayout, the adapter and emptyView.
 */
package com.example.xlw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.xlw.R;
import com.example.xlw.activity.OrderDetailActivity;
import com.example.xlw.activity.WuliuDetailActivity;
import com.example.xlw.adapter.OrderYishouhuoAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.OrderDataListBean;
import com.example.xlw.bean.OrderListBean;
import com.example.xlw.bean.RxbusQuxiaoBean;
import com.example.xlw.bean.RxbusShouhuoBean;
import com.example.xlw.contract.OrderContract;
import com.example.xlw.presenter.OrderPresenter;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of OrderContract: after each orderList request the presenter calls back
 * into orderListSuccess or orderListFail.
 */
public class OrderYiShouhuoFragment extends BaseMVPCompatFragment<OrderContract.OrderPresenter, OrderContract.OrderMode> implements OrderContract.LoginView {

    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private OrderYishouhuoAdapter orderYishouhuoAdapter;
    private View emptyView;
    /**
     * This list object is never reassigned; each answer clears it or adds to it, and then the
     * adapter is told to redraw.
     */
    private ArrayList<OrderDataListBean> mOrderList=new ArrayList<>();

    /**
     * Page number of the latest request, starting at 1. Refresh and the bus events reset it to 1,
     * and load-more raises it before asking. orderListFail lowers it again when a later page
     * fails. orderListSuccess reads it to choose between replacing and appending, so it has to
     * still match the request being answered.
     */
    private int page = 1;
    private int pageSize = 18;

    public static OrderYiShouhuoFragment newInstance() {
        Bundle arguments = new Bundle();
        OrderYiShouhuoFragment fragment = new OrderYiShouhuoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return OrderPresenter.newInstance();
    }

    /**
     * Each bus handler reloads from page 1 only when the event reports a change; a null event, or
     * one without a change, is ignored.
     */
    @Subscribe(code = 10012)
    public void rxBusEvent(RxbusQuxiaoBean event) {
        if (event == null) {
            return;
        }
        if (event.isChange()) {
            //进行刷新回调
            page = 1;
            mPresenter.orderList("receive",page,pageSize);
        }
    }

    /**
     * Same reload as the handler above, for the other event type.
     */
    @Subscribe(code = 10011)
    public void rxBusEvent(RxbusShouhuoBean event) {
        if (event == null) {
            return;
        }
        if (event.isChange()) {
            //进行刷新回调
            page = 1;
            mPresenter.orderList("receive",page,pageSize);
        }
    }
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load resets page to 1, so its answer replaces any existing rows instead of
        // appending.
        page = 1;
        mPresenter.orderList("receive",page,pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_yishouhuo;
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.orderList("receive",page,pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, for example from 1 to 2 on the first
                // load-more; if that request fails, orderListFail steps it back to 1.
                page++;
                mPresenter.orderList("receive",page,pageSize);
            }
        });

        // Inflated once with no parent and kept; it is attached to the adapter only when a result
        // leaves no rows.
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
        ImageView imgEmpty = emptyView.findViewById(R.id.img_empty);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        imgEmpty.setImageResource(R.mipmap.ic_empty_order);
        tvEmpty.setText("暂无订单!");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_order.setLayoutManager(linearLayoutManager);
        orderYishouhuoAdapter = new OrderYishouhuoAdapter(mOrderList);
        rv_order.setAdapter(orderYishouhuoAdapter);
        orderYishouhuoAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);

        // Only clicks on these two child ids reach the listener below.
        orderYishouhuoAdapter.addChildClickViewIds(R.id.ll_view,R.id.tv_wuliu);
        orderYishouhuoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // i is the adapter position and is used directly as the index into mOrderList.
                OrderDataListBean dataListBean=mOrderList.get(i);
                switch (view.getId()){
                    case R.id.ll_view:
                        Intent intent1=new Intent(getContext(), OrderDetailActivity.class);
                        // Both screens receive the order id as a string under the key orderID;
                        // concatenating with an empty string turns OrderID into text whatever its
                        // type.
                        intent1.putExtra("orderID",""+dataListBean.OrderID);
                        startActivity(intent1);
                        break;
                    case R.id.tv_wuliu:
                        Intent intent = new Intent(getContext(), WuliuDetailActivity.class);
                        intent.putExtra("orderID",""+dataListBean.OrderID);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void orderListSuccess(OrderListBean orderListBean) {
        // Both indicators are stopped, whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        OrderListBean.DataBean dataBean=orderListBean.data;
        if(dataBean!=null){
            List<OrderDataListBean>list=dataBean.list;
            boolean isMore=dataBean.isMore;
            if(list!=null){
                // Page 1 replaces the rows and any later page appends. For example, a second page
                // of 18 items after a full first page leaves 36 rows.
                if(page==1){
                    mOrderList.clear();
                }
                mOrderList.addAll(list);

                // When isMore is false the footer switches to its no-more-data state; when true,
                // load-more is enabled again.
                if(!isMore){//没有更多
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    refreshLayout.setEnableLoadMore(true);
                }
            }else{
                // A missing list, or missing data below, clears the rows whatever page was
                // requested.
                mOrderList.clear();
            }
        }else{
            mOrderList.clear();
        }
        // The empty view is attached only when no rows remain after this answer.
        if(mOrderList.size()==0){
            orderYishouhuoAdapter.setEmptyView(emptyView);
        }
        // A full redraw runs for every outcome, since the rows may have been cleared, appended or
        // both.
        orderYishouhuoAdapter.notifyDataSetChanged();
    }

    /**
     * Only the indicators stop and the rows keep their current values. A failed load-more steps
     * page back so the same page is requested next time.
     */
    @Override
    public void orderListFail() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 is left unchanged, so a failed first load or refresh never drops the counter to
        // 0.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void buyAgainSuccess(BaseObjectBean baseObjectBean) {

    }

    @Override
    public void cancelOrderSuccess(BaseObjectBean baseObjectBean,int pos) {

    }

    @Override
    public void delOrderSuccess(BaseObjectBean baseObjectBean,int pos) {

    }

    @Override
    public void remindOrderSuccess(BaseObjectBean baseObjectBean,int pos) {

    }

    @Override
    public void confirmShouhuoSuccess(BaseObjectBean baseObjectBean,int pos) {

    }
}
