/*
 * Shows a paged, pull-to-refresh list of orders with status "delivered". Each row can open order
 * details, open WuliuDetailActivity, or call confirmShouhuo after a confirmation dialog. Requests
 * go through mPresenter, and orderListSuccess, orderListFail and confirmShouhuoSuccess update the
 * shared mOrderList that the adapter draws from. The page field holds state between calls:
 * refresh, lazy init and bus events reset it to 1, load-more raises it, and a failed later page
 * lowers it again. A successful confirm removes the row and sends RxBus code 10011.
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
import com.example.xlw.adapter.OrderWaitShouhuoAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.OrderDataListBean;
import com.example.xlw.bean.OrderListBean;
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
import java.util.List;

/**
 * 待收货
 */
public class OrderWaitShouhuoFragment extends BaseMVPCompatFragment<OrderContract.OrderPresenter, OrderContract.OrderMode> implements OrderContract.LoginView {
    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private OrderWaitShouhuoAdapter orderWaitShouhuoAdapter;
    /**
     * The adapter is built on this same list instance, so changing it and then notifying the
     * adapter is how the screen updates.
     */
    private ArrayList<OrderDataListBean> mOrderList = new ArrayList<>();
    private View emptyView;//空布局
    /**
     * One-based number of the page most recently requested; orderListSuccess uses it to choose
     * between replacing and appending.
     */
    private int page = 1;
    /**
     * Rows asked for per request.
     */
    private int pageSize = 18;

    /**
     * Arguments are set to an empty Bundle that this class never reads.
     */
    public static OrderWaitShouhuoFragment newInstance() {
        Bundle bundle = new Bundle();
        OrderWaitShouhuoFragment fragment = new OrderWaitShouhuoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return OrderPresenter.newInstance();
    }

    /**
     * Receives bus code 10011. A null event or a false change flag is ignored; otherwise the list
     * reloads from page 1. confirmShouhuoSuccess sends this code, so a registered receiver reloads
     * after a confirm.
     */
    @Subscribe(code = 10011)
    public void rxBusEvent(RxbusShouhuoBean bus) {
        if (bus == null) {
            return;
        }
        if (bus.isChange()) {
            page = 1;
            mPresenter.orderList("delivered", page, pageSize);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_wait_shouhuo;
    }

    /**
     * Resets the page to 1 before the first load, so the first response replaces rows instead of
     * appending to them.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        page = 1;
        mPresenter.orderList("delivered", page, pageSize);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // 没有更多数据时 Footer 不跟随内容
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting page to 1 makes orderListSuccess clear the old rows.
                page = 1;
                mPresenter.orderList("delivered", page, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, for example from 2 to 3. If that request
                // fails, orderListFail returns it to 2.
                page++;
                mPresenter.orderList("delivered", page, pageSize);
            }
        });

        //空布局
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        // The empty view is inflated without a parent and scaled, then only installed in the
        // adapter when no rows remain.
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
        ImageView imgEmpty = emptyView.findViewById(R.id.img_empty);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        imgEmpty.setImageResource(R.mipmap.ic_empty_order);
        tvEmpty.setText("暂无订单!");

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_order.setLayoutManager(manager);
        // The callbacks use this adapter and emptyView, both created here, so initUI has to have
        // run before any response.
        orderWaitShouhuoAdapter = new OrderWaitShouhuoAdapter(mOrderList);
        rv_order.setAdapter(orderWaitShouhuoAdapter);

        orderWaitShouhuoAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        // Only these three child ids raise onItemChildClick; the switch handles all three.
        orderWaitShouhuoAdapter.addChildClickViewIds(R.id.ll_view, R.id.tv_querenshouhuo, R.id.tv_wuliu);
        orderWaitShouhuoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OrderDataListBean orderDataListBean = mOrderList.get(position);

                switch (view.getId()) {
                    case R.id.ll_view:
                        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                        // The order id is sent as a String extra named "orderID".
                        intent.putExtra("orderID", "" + orderDataListBean.OrderID);
                        startActivity(intent);
                        break;
                    case R.id.tv_querenshouhuo:
                        // The dialog is shown and then filled in. Only the sure button sends a
                        // request; its cancel button does nothing.
                        DialogSureTips tips = new DialogSureTips(getActivity());
                        tips.show();
                        tips.setIsTitleVisibility(false);
                        tips.setContent("是否确认收货？");
                        tips.setCloseText("否");
                        tips.setSureText("是");
                        tips.setIsContentVisibility(true);
                        tips.setOnDialogListener(new DialogSureTips.DialogListener() {
                            @Override
                            public void cancle(View view) {

                            }

                            @Override
                            public void sure(View view) {
                                // The position captured at click time is handed back to
                                // confirmShouhuoSuccess, which removes that row.
                                mPresenter.confirmShouhuo(orderDataListBean.OrderID + "", position);
                            }
                        });
                        break;
                    case R.id.tv_wuliu:
                        Intent intent1 = new Intent(getContext(), WuliuDetailActivity.class);
                        // The logistics screen gets the same "orderID" extra as the detail screen.
                        intent1.putExtra("orderID", "" + orderDataListBean.OrderID);
                        startActivity(intent1);
                        break;
                }
            }
        });
    }

    @Override
    public void orderListSuccess(OrderListBean orderListBean) {
        // Both indicators are stopped, whichever action started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        OrderListBean.DataBean dataBean = orderListBean.data;
        List<OrderDataListBean> orderDataListBeans = dataBean != null ? dataBean.list : null;
        // When data is missing, the list counts as null and isMore as false.
        boolean isMore = dataBean != null && dataBean.isMore;
        if (dataBean != null) {
            if (orderDataListBeans != null) {
                // Page 1 replaces the rows and later pages append. For example, 18 rows on page 1
                // and 5 on page 2 give 23.
                if (page == 1) {
                    mOrderList.clear();
                }
                mOrderList.addAll(orderDataListBeans);

                // A false isMore puts the footer in its no-more state; a true one turns load-more
                // back on.
                if (!isMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                // A missing list clears all rows, even for a later page.
                mOrderList.clear();
            }
        } else {
            mOrderList.clear();
        }

        if (mOrderList.size() == 0) {
            orderWaitShouhuoAdapter.setEmptyView(emptyView);
        }

        orderWaitShouhuoAdapter.notifyDataSetChanged();
    }

    @Override
    public void orderListFail() {
        // On failure the indicators are stopped and a later page is stepped back. The rows already shown stay as they are.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The page never drops below 1.
        if (page > 1) {
            page--;
        }
    }

    /**
     * Left empty. This class only calls orderList and confirmShouhuo on the presenter, so the
     * empty handlers here are not reached from this class.
     */
    @Override
    public void cancelOrderSuccess(BaseObjectBean baseObjectBean, int position) {

    }

    @Override
    public void remindOrderSuccess(BaseObjectBean baseObjectBean, int position) {

    }

    @Override
    public void delOrderSuccess(BaseObjectBean baseObjectBean, int position) {

    }

    @Override
    public void confirmShouhuoSuccess(BaseObjectBean baseObjectBean, int position) {
        // Toasts, removes and animates out the confirmed row, then shows the empty view if none
        // remain.
        showToast("确认收货成功");
        mOrderList.remove(position);
        orderWaitShouhuoAdapter.notifyItemRemoved(position);
        if (mOrderList.size() == 0) {
            orderWaitShouhuoAdapter.setEmptyView(emptyView);
        }

        // The event reaches code-10011 receivers, including this class's rxBusEvent, which reloads
        // page 1.
        RxbusShouhuoBean rxbusShouhuoBean = new RxbusShouhuoBean();
        rxbusShouhuoBean.setChange(true);
        RxBus.get().send(10011, rxbusShouhuoBean);
    }

    @Override
    public void buyAgainSuccess(BaseObjectBean baseObjectBean) {

    }
}
