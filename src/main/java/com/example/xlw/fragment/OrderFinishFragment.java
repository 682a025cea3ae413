/*
 * Shows the paged list of orders requested with the status "success", and lets the user refresh,
 * load more, buy an order again, delete it or open its details. Every list request goes through
 * mPresenter.orderList with the shared page counter. The results are handled in orderListSuccess
 * and orderListFail, which clear or append to mOrderList, the list the adapter draws. Row actions
 * ask for confirmation in a dialog first, and a confirmed delete is recorded in mPendingDelete so
 * that delOrderSuccess can remove the right row later. Buy-again and delete results are sent on
 * RxBus with codes 10009 and 10012, and an incoming code 10011 event reloads the first page.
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
import com.example.xlw.adapter.OrderFinishAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.OrderDataListBean;
import com.example.xlw.bean.OrderListBean;
import com.example.xlw.bean.RxAddCarBean;
import com.example.xlw.bean.RxbusQuxiaoBean;
import com.example.xlw.bean.RxbusShouhuoBean;
import com.example.xlw.contract.OrderContract;
import com.example.xlw.dialog.DialogSureTips;
import com.example.xlw.presenter.OrderPresenter;
import com.example.xlw.rxbus.RxBus;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the order view callbacks, but only orderListSuccess, orderListFail, buyAgainSuccess
 * and delOrderSuccess do any work here; the others are left empty.
 */
public class OrderFinishFragment extends BaseMVPCompatFragment<OrderContract.OrderPresenter, OrderContract.OrderMode> implements OrderContract.LoginView {

    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private OrderFinishAdapter orderFinishAdapter;
    /**
     * The adapter is given this same list, so it is only changed in place (clear, addAll, remove)
     * and the adapter always draws the current rows.
     */
    private ArrayList<OrderDataListBean> mOrderList = new ArrayList<>();
    /**
     * Orders whose delete was confirmed but not yet answered, keyed by the adapter position at
     * confirmation; a second confirmation at the same position replaces the earlier entry.
     */
    private final Map<Integer, OrderDataListBean> mPendingDelete = new HashMap<>();
    /**
     * 1-based page of the last request. It is reset to 1 by refresh, the first load and the 10011
     * event, raised by load-more, and lowered again by orderListFail; for example, load-more from
     * 2 asks for 3, and a failure returns it to 2.
     */
    private int page = 1;
    /**
     * Rows asked for per request, so two full pages give 36 rows; the end of the list is decided
     * by the response's isMore flag, not by this size.
     */
    private int pageSize = 18;
    /**
     * Built once in initUI and handed to the adapter whenever mOrderList ends up empty.
     */
    private View emptyView;


    public OrderFinishFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty arguments bundle; no argument is read anywhere in this class.
     */
    public static OrderFinishFragment newInstance() {
        Bundle args = new Bundle();
        OrderFinishFragment fragment = new OrderFinishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return OrderPresenter.newInstance();
    }

    /**
     * Reloads only when the event carries isChange() true; a null event or a false flag is
     * ignored. Starting again from page 1 makes orderListSuccess clear the rows before adding the
     * new ones.
     */
    @Subscribe(code = 10011)  //刷新已完成的数据
    public void rxBusEvent(RxbusShouhuoBean rxbusShouhuoBean) {
        if (rxbusShouhuoBean == null) {
            return;
        }
        if (rxbusShouhuoBean.isChange()) {
            page = 1;
            mPresenter.orderList("success", page, pageSize);
        }
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        page = 1;
        mPresenter.orderList("success", page, pageSize);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));

        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);  //搭配nomoredata使用  隐藏footer
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.orderList("success", page, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; orderListFail undoes this step on failure, so the
                // next load-more asks for the same page again.
                page++;
                mPresenter.orderList("success", page, pageSize);
            }
        });

        // Inflated with no parent, then sized by ScreenAdapterTools and filled with the
        // empty-order image and text.
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
        ImageView imgEmpty = emptyView.findViewById(R.id.img_empty);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        imgEmpty.setImageResource(R.mipmap.ic_empty_order);
        tvEmpty.setText("暂无订单!");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_order.setLayoutManager(linearLayoutManager);
        // Because the adapter holds mOrderList itself, later changes to that list appear once one
        // of the notify calls runs.
        orderFinishAdapter = new OrderFinishAdapter(mOrderList);
        rv_order.setAdapter(orderFinishAdapter);
        orderFinishAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        // Only these three child ids reach the click listener below, and each one maps to one case
        // of the switch.
        orderFinishAdapter.addChildClickViewIds(R.id.ll_view, R.id.tv_again, R.id.tv_delete);
        orderFinishAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // This position is captured by the delete dialog and later passed to
                // delOrderSuccess, which uses it to find the confirmed order.
                OrderDataListBean orderDataListBean = mOrderList.get(position);
                // The bean read from the clicked position is the one the dialog callbacks use,
                // even if the list changes while the dialog is open.
                switch (view.getId()) {
                    case R.id.tv_again:    //再次购买
                        DialogSureTips dialogSureTips = new DialogSureTips(getActivity());
                        dialogSureTips.show();
                        dialogSureTips.setIsTitleVisibility(false);
                        dialogSureTips.setContent("是否再次购买该订单商品？");
                        dialogSureTips.setCloseText("否");
                        dialogSureTips.setSureText("是");
                        dialogSureTips.setIsContentVisibility(true);
                        dialogSureTips.setOnDialogListener(new DialogSureTips.DialogListener() {
                            @Override
                            public void sure(View v) {
                                // The order id is sent as a string, and the result arrives in
                                // buyAgainSuccess.
                                mPresenter.buyAgain(orderDataListBean.OrderID + "");
                            }

                            @Override
                            public void cancle(View v) {

                            }
                        });
                        break;
                    case R.id.tv_delete:    //删除
                        DialogSureTips dialogSureTips1 = new DialogSureTips(getActivity());
                        dialogSureTips1.show();
                        dialogSureTips1.setIsTitleVisibility(false);
                        dialogSureTips1.setContent("是否删除该订单？");
                        dialogSureTips1.setCloseText("否");
                        dialogSureTips1.setSureText("是");
                        dialogSureTips1.setIsContentVisibility(true);
                        dialogSureTips1.setOnDialogListener(new DialogSureTips.DialogListener() {
                            @Override
                            public void sure(View v) {
                                // Recorded before the request is sent, under the same position the
                                // request carries, so that delOrderSuccess can look up which order
                                // was confirmed.
                                mPendingDelete.put(position, orderDataListBean);
                                mPresenter.delOrder(orderDataListBean.OrderID + "", position);
                            }

                            @Override
                            public void cancle(View v) {

                            }
                        });
                        break;
                    case R.id.ll_view:    //点击详情
                        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                        // OrderDetailActivity receives the id as a string extra under "orderID".
                        intent.putExtra("orderID", orderDataListBean.OrderID + "");
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void orderListSuccess(OrderListBean orderListBean) {
        // Both indicators are stopped whichever action started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        OrderListBean.DataBean data = orderListBean.data;
        List<OrderDataListBean> list = data != null ? data.list : null;
        boolean isMore = data != null && data.isMore;
        // A missing data block or missing list empties the rows even on a later page; for example,
        // page 3 returning no list clears the 36 rows already shown. The end of the list is
        // signalled only when a list is present.
        if (data != null) {
            if (list != null) {
                // Page 1 replaces the rows and later pages append, so page 1 with 18 rows followed
                // by page 2 with 5 leaves 23.
                if (page == 1) {
                    mOrderList.clear();
                }
                mOrderList.addAll(list);
                // When isMore is false, load-more is finished with no more data; when it is true,
                // load-more is enabled again.
                if (!isMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                mOrderList.clear();
            }
        } else {
            mOrderList.clear();
        }
        // The empty view is set only when no rows remain, and notifyDataSetChanged then redraws
        // the whole list.
        if (mOrderList.size() == 0) {
            orderFinishAdapter.setEmptyView(emptyView);
        }
        orderFinishAdapter.notifyDataSetChanged();
    }

    /**
     * Stops the refresh and load-more indicators and steps a failed load-more page back; the list
     * keeps its values.
     */
    @Override
    public void orderListFail() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 is never lowered, so the counter stays at least 1 and a failed first load retries
        // page 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void buyAgainSuccess(BaseObjectBean baseObjectBean) {
        showToast("已添加到购物车");
        // Sends a flagged RxAddCarBean under code 10009 so that its subscribers learn the cart
        // changed.
        RxAddCarBean rxAddCarBean = new RxAddCarBean();
        rxAddCarBean.setChange(true);
        RxBus.get().send(10009, rxAddCarBean);  //通知购物车刷新
    }

    /**
     * Removes the row of the order confirmed at that position, found again in the current list. It then sends
     * code 10012 with a flagged RxbusQuxiaoBean.
     */
    @Override
    public void delOrderSuccess(BaseObjectBean baseObjectBean, int position) {
        showToast("删除订单成功");
        // Removing the entry also clears it from the pending map. A missing entry gives index -1,
        // and then no row is removed.
        OrderDataListBean deleted = mPendingDelete.remove(position);
        // indexOf compares with equals, so if the list was reloaded since the confirmation, the
        // order is found only if a matching entry is still there.
        int index = deleted != null ? mOrderList.indexOf(deleted) : -1;
        if (index >= 0) {
            mOrderList.remove(index);
            // notifyItemRemoved updates just that row instead of redrawing the whole list.
            orderFinishAdapter.notifyItemRemoved(index);
        }
        if (mOrderList.size() == 0) {
            orderFinishAdapter.setEmptyView(emptyView);
        }
        RxbusQuxiaoBean rxbusQuxiaoBean = new RxbusQuxiaoBean();
        rxbusQuxiaoBean.setChange(true);
        RxBus.get().send(10012, rxbusQuxiaoBean);
    }

    /**
     * Left empty because this list's click handler offers no cancel, confirm-receipt or remind
     * action.
     */
    @Override
    public void cancelOrderSuccess(BaseObjectBean baseObjectBean, int position) {

    }

    @Override
    public void confirmShouhuoSuccess(BaseObjectBean baseObjectBean, int position) {

    }

    @Override
    public void remindOrderSuccess(BaseObjectBean baseObjectBean, int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_finish;
    }

}
