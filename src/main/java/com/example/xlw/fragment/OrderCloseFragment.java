/*
 * Shows the user's closed orders as a paged list with pull to refresh; each row can be opened or
 * bought again. orderList("closed", page, pageSize) runs on the first lazy show, on pull down and
 * on load more. orderListSuccess or orderListFail answers it, working with the page counter the
 * listeners set. The listeners close both indicators after a fixed 700 ms rather than when the
 * answer arrives. The contract's cancel, remind, delete and receipt callbacks are left empty, and
 * buying again posts event 10009.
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
import com.example.xlw.adapter.OrderCloseAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.OrderDataListBean;
import com.example.xlw.bean.OrderListBean;
import com.example.xlw.bean.RxAddCarBean;
import com.example.xlw.contract.OrderContract;
import com.example.xlw.dialog.DialogSureTips;
import com.example.xlw.presenter.OrderPresenter;
import com.example.xlw.rxbus.RxBus;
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

public class OrderCloseFragment extends BaseMVPCompatFragment<OrderContract.OrderPresenter, OrderContract.OrderMode> implements OrderContract.LoginView {
    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private OrderCloseAdapter orderCloseAdapter;
    private View emptyView;
    //订单列表
    private ArrayList<OrderDataListBean> mOrderList = new ArrayList<>();
    /**
     * A 1-based page counter. Load more raises it before the request, and orderListFail lowers it
     * again on failure, though never below 1.
     */
    private int page = 1;
    private int pageSize = 18;

    public static OrderCloseFragment newInstance() {
        Bundle bundle = new Bundle();
        OrderCloseFragment fragment = new OrderCloseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns a new OrderPresenter, which orderList and buyAgain below go through as
        // mPresenter.
        return OrderPresenter.newInstance();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starting at page 1 makes the first result replace the rows instead of adding to them.
        page = 1;
        mPresenter.orderList("closed", page, pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_close;
    }


    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        ////设置刷新监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts at page 1, and finishRefresh(700) closes the header 700 ms later
                // whether or not the request has answered.
                page = 1;
                mPresenter.orderList("closed", page, pageSize);
                refreshlayout.finishRefresh(700);
            }
        });
        ////设置加载监听器
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request so the result appends. finishLoadMore(700)
                // closes the footer on the same fixed delay.
                page++;
                mPresenter.orderList("closed", page, pageSize);
                refreshlayout.finishLoadMore(700);
            }
        });

        // Inflated once without a parent, scaled, and given the order icon and text; the same
        // instance is reused for every empty state.
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
        ImageView imgEmpty = (ImageView) emptyView.findViewById(R.id.img_empty);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        imgEmpty.setImageResource(R.mipmap.ic_empty_order);
        tvEmpty.setText("暂无订单!");

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_order.setLayoutManager(manager);
        orderCloseAdapter = new OrderCloseAdapter(mOrderList);
        rv_order.setAdapter(orderCloseAdapter);
        // In this list only the row body and the buy-again button report clicks.
        orderCloseAdapter.addChildClickViewIds(R.id.ll_view, R.id.tv_again);//① 可指定需要点击的控件Id
        orderCloseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The bean is read at click time and captured by the dialog callback below.
                OrderDataListBean orderDataListBean = mOrderList.get(position);
                switch (view.getId()) {
                    case R.id.ll_view:
                        //查看订单
                        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                        intent.putExtra("orderID", orderDataListBean.OrderID + "");
                        startActivity(intent);
                        break;
                    case R.id.tv_again:
                        //再次购买
                        DialogSureTips tips = new DialogSureTips(getActivity());
                        tips.show();
                        tips.setIsTitleVisibility(false);
                        tips.setContent("是否再次购买该订单商品？");
                        tips.setCloseText("否");
                        tips.setSureText("是");
                        tips.setIsContentVisibility(true);
                        tips.setOnDialogListener(new DialogSureTips.DialogListener() {
                            @Override
                            public void cancle(View view) {

                            }

                            @Override
                            public void sure(View view) {
                                mPresenter.buyAgain(orderDataListBean.OrderID + "");
                            }
                        });

                        break;
                }
            }
        });
    }

    @Override
    public void orderListSuccess(OrderListBean bean) {
        // No indicator is closed here, since the listeners already schedule that. Null data or a
        // null list empties mOrderList on any page. Page 1 replaces the rows and later pages
        // append.
        OrderListBean.DataBean data = bean.data;
        List<OrderDataListBean> list = null != data ? data.list : null;
        boolean isMore = null != data && data.isMore;
        if (null != data) {
            if (null != list) {
                if (page == 1) {
                    mOrderList.clear();
                }
                mOrderList.addAll(list);
                // With isMore false, load more is turned off entirely and stays off until a later
                // response has isMore true.
                if (!isMore) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                mOrderList.clear();
            }
        } else {
            mOrderList.clear();
        }
        // The empty view is handed over only when no rows remain, and every row is then rebound.
        if (mOrderList.size() == 0) {
            orderCloseAdapter.setEmptyView(emptyView);
        }
        orderCloseAdapter.notifyDataSetChanged();
    }

    @Override
    public void orderListFail() {
        // Only the page counter is restored. The rows stay as they are, and the indicators close
        // on their own 700 ms timers.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void buyAgainSuccess(BaseObjectBean bean) {
        showToast("已添加到购物车");
        // Posts event 10009 with a changed RxAddCarBean for any subscriber to that code; the
        // closed list itself is not reloaded.
        RxAddCarBean carBean = new RxAddCarBean();
        carBean.setChange(true);
        RxBus.get().send(10009, carBean);
    }

    /**
     * No click id in this list leads to cancel, remind, delete or receipt, so these contract
     * callbacks do nothing.
     */
    @Override
    public void cancelOrderSuccess(BaseObjectBean bean, int position) {

    }

    @Override
    public void remindOrderSuccess(BaseObjectBean bean, int position) {

    }

    @Override
    public void delOrderSuccess(BaseObjectBean bean, int position) {

    }

    @Override
    public void confirmShouhuoSuccess(BaseObjectBean bean, int position) {

    }
}
