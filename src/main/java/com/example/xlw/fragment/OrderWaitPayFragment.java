/*
 * Shows a paged, pull-to-refresh list of orders with status "unpaid". Each row can open the order
 * detail screen or, after a confirmation dialog, ask the presenter to cancel that order. Requests
 * go out through mPresenter, and the results come back through orderListSuccess, orderListFail and
 * cancelOrderSuccess, which change the shared mOrderList that the adapter draws from. The page
 * field links calls together: refresh and bus events reset it to 1, load-more raises it, and a
 * failed later page lowers it again. A successful cancel removes the row here and sends RxBus code
 * 10012.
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
import com.example.xlw.adapter.OrderWaitPayAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.OrderDataListBean;
import com.example.xlw.bean.OrderListBean;
import com.example.xlw.bean.RxbusQuxiaoBean;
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
import java.util.List;

/**
 * 待付款
 */
public class OrderWaitPayFragment extends BaseMVPCompatFragment<OrderContract.OrderPresenter, OrderContract.OrderMode> implements OrderContract.LoginView {
    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private OrderWaitPayAdapter orderWaitPayAdapter;
    /**
     * The adapter is built on this same list instance and it is never reassigned, so changing it
     * and then notifying the adapter is how the screen updates.
     */
    private ArrayList<OrderDataListBean> mOrderList = new ArrayList<>();
    private View emptyView;//空布局
    /**
     * One-based number of the page most recently requested; orderListSuccess reads it to choose
     * between replacing and appending.
     */
    private int page = 1;
    /**
     * Rows asked for per request.
     */
    private int pageSize = 18;

    /**
     * Arguments are set to an empty Bundle; nothing is read from them in this class.
     */
    public static OrderWaitPayFragment newInstance() {
        Bundle bundle = new Bundle();
        OrderWaitPayFragment fragment = new OrderWaitPayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return OrderPresenter.newInstance();
    }

    /**
     * Receives bus code 10012. A null event or one whose change flag is false is ignored;
     * otherwise the list restarts from page 1. cancelOrderSuccess sends this same code, so a
     * registered receiver reloads the first page after a cancel.
     */
    @Subscribe(code = 10012)
    public void rxBusEvent(RxbusQuxiaoBean bus) {
        if (bus == null) {
            return;
        }
        if (bus.isChange()) {
            page = 1;
            mPresenter.orderList("unpaid", page, pageSize);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_wait_pay;
    }

    /**
     * First load when the fragment is lazily initialised, using the current page, which starts at
     * 1.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mPresenter.orderList("unpaid", page, pageSize);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // 没有更多数据时 Footer 不跟随内容
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);

        // Setting page to 1 before the request makes orderListSuccess clear the old rows instead
        // of appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.orderList("unpaid", page, pageSize);
            }
        });
        // The page is raised before the request. For example, after page 2 has loaded, page
        // becomes 3; if that request fails, orderListFail steps it back to 2.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.orderList("unpaid", page, pageSize);
            }
        });

        //空布局
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        // The empty view is inflated without a parent, scaled by ScreenAdapterTools and given an
        // order image and text. The adapter only gets it when the list ends up with no rows.
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
        ImageView imgEmpty = emptyView.findViewById(R.id.img_empty);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        imgEmpty.setImageResource(R.mipmap.ic_empty_order);
        tvEmpty.setText("暂无订单!");

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_order.setLayoutManager(manager);
        // The callbacks below use this adapter and emptyView, so initUI has to have run before any
        // response arrives.
        orderWaitPayAdapter = new OrderWaitPayAdapter(mOrderList);
        rv_order.setAdapter(orderWaitPayAdapter);

        orderWaitPayAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        // Only these two child ids raise onItemChildClick, and the switch below handles each of
        // them.
        orderWaitPayAdapter.addChildClickViewIds(R.id.ll_view, R.id.tv_quxiao);
        orderWaitPayAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OrderDataListBean orderDataListBean = mOrderList.get(position);

                switch (view.getId()) {
                    case R.id.ll_view:
                        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                        // The order id is sent as a String extra under "orderID", built by
                        // concatenation.
                        intent.putExtra("orderID", "" + orderDataListBean.OrderID);
                        startActivity(intent);
                        break;
                    case R.id.tv_quxiao:
                        // The dialog is shown first and then filled in. Only the sure button acts,
                        // and its cancel button does nothing.
                        DialogSureTips tips = new DialogSureTips(getActivity());
                        tips.show();
                        tips.setIsTitleVisibility(false);
                        tips.setContent("是否取消该订单？");
                        tips.setCloseText("否");
                        tips.setSureText("是");
                        tips.setIsContentVisibility(true);
                        tips.setOnDialogListener(new DialogSureTips.DialogListener() {
                            @Override
                            public void cancle(View view) {

                            }

                            @Override
                            public void sure(View view) {
                                // The row position captured at click time comes back in
                                // cancelOrderSuccess, which uses it to remove that row.
                                mPresenter.cancelOrder(orderDataListBean.OrderID + "", position);
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    public void orderListSuccess(OrderListBean orderListBean) {
        // Both indicators are stopped, whether the request came from a refresh, a load-more or a
        // bus event.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        OrderListBean.DataBean dataBean = orderListBean.data;
        List<OrderDataListBean> orderDataListBeans = dataBean != null ? dataBean.list : null;
        // When data is missing, the list is treated as null and isMore as false.
        boolean isMore = dataBean != null && dataBean.isMore;
        if (dataBean != null) {
            if (orderDataListBeans != null) {
                // Page 1 replaces the rows and later pages append. For example, 18 rows on page 1
                // followed by 18 on page 2 gives 36.
                if (page == 1) {
                    mOrderList.clear();
                }
                mOrderList.addAll(orderDataListBeans);

                // With isMore false the footer shows its no-more state. With isMore true,
                // load-more is turned back on.
                if (!isMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                // A missing list clears every row, even when a later page was requested.
                mOrderList.clear();
            }
        } else {
            mOrderList.clear();
        }

        if (mOrderList.size() == 0) {
            orderWaitPayAdapter.setEmptyView(emptyView);
        }

        orderWaitPayAdapter.notifyDataSetChanged();
    }

    @Override
    public void orderListFail() {
        // On failure the indicators are stopped and a failed later page is stepped back. The rows
        // already shown stay as they are.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The page is never lowered below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void cancelOrderSuccess(BaseObjectBean baseObjectBean, int position) {
        showToast("取消订单成功");
        mOrderList.remove(position);
        orderWaitPayAdapter.notifyItemRemoved(position);
        if (mOrderList.size() == 0) {
            orderWaitPayAdapter.setEmptyView(emptyView);
        }

        // The event tells code-10012 receivers that orders changed, and this class's own
        // rxBusEvent reloads page 1 on it.
        RxbusQuxiaoBean rxbusQuxiaoBean = new RxbusQuxiaoBean();
        rxbusQuxiaoBean.setChange(true);
        RxBus.get().send(10012, rxbusQuxiaoBean);
    }

    /**
     * Left empty. This class only calls orderList and cancelOrder on the presenter, so this and
     * the following handlers are not reached from here.
     */
    @Override
    public void remindOrderSuccess(BaseObjectBean baseObjectBean, int position) {

    }

    @Override
    public void delOrderSuccess(BaseObjectBean baseObjectBean, int position) {

    }

    @Override
    public void confirmShouhuoSuccess(BaseObjectBean baseObjectBean, int position) {

    }

    @Override
    public void buyAgainSuccess(BaseObjectBean baseObjectBean) {

    }
}
