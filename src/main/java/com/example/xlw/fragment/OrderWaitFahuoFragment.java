/*
 * Shows the paged list of orders requested with the status "paid", and lets the user refresh, load
 * more, send a shipping reminder for an order or open its details. Each list request goes through
 * mPresenter.orderList with the shared page counter. orderListSuccess then clears or appends to
 * mOrderList, which the adapter draws, and orderListFail undoes a failed page step. The reminder
 * asks for confirmation first and reports success with a toast; the other order callbacks do
 * nothing here.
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
import com.example.xlw.adapter.OrderWaitFahuoAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.OrderDataListBean;
import com.example.xlw.bean.OrderListBean;
import com.example.xlw.contract.OrderContract;
import com.example.xlw.dialog.DialogSureTips;
import com.example.xlw.presenter.OrderPresenter;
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

public class OrderWaitFahuoFragment extends BaseMVPCompatFragment<OrderContract.OrderPresenter, OrderContract.OrderMode> implements OrderContract.LoginView {

    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private OrderWaitFahuoAdapter orderWaitFahuoAdapter;
    /**
     * The adapter holds this same list, so it is only changed in place.
     */
    private ArrayList<OrderDataListBean> mOrderList = new ArrayList<>();
    /**
     * 1-based page of the last request. It is reset to 1 on the first load and on refresh, raised
     * by load-more, and stepped back by orderListFail; for example, it returns from 3 to 2 when
     * page 3 fails.
     */
    private int page = 1;
    /**
     * Rows asked for per request; whether more pages exist is decided by the response's isMore
     * flag, not by this size.
     */
    private int pageSize = 18;
    private View emptyView;


    public OrderWaitFahuoFragment() {
        // Required empty public constructor
    }

    public static OrderWaitFahuoFragment newInstance() {
        Bundle args = new Bundle();
        OrderWaitFahuoFragment fragment = new OrderWaitFahuoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public BasePresenter initPresenter() {
        return OrderPresenter.newInstance();
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Resetting page makes the first response replace the rows instead of appending to them.
        page = 1;
        mPresenter.orderList("paid", page, pageSize);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));

        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);  //搭配nomoredata使用  隐藏footer
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.orderList("paid", page, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented first, so the request asks for the next page.
                page++;
                mPresenter.orderList("paid", page, pageSize);
            }
        });

        // Built once and given to the adapter only when no rows are left.
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
        ImageView imgEmpty = emptyView.findViewById(R.id.img_empty);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        imgEmpty.setImageResource(R.mipmap.ic_empty_order);
        tvEmpty.setText("暂无订单!");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_order.setLayoutManager(linearLayoutManager);
        orderWaitFahuoAdapter = new OrderWaitFahuoAdapter(mOrderList);
        rv_order.setAdapter(orderWaitFahuoAdapter);
        orderWaitFahuoAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        // Only these two child ids reach the listener below.
        orderWaitFahuoAdapter.addChildClickViewIds(R.id.ll_view, R.id.tv_cuifahuo);
        orderWaitFahuoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OrderDataListBean orderDataListBean = mOrderList.get(position);
                // The bean taken from the clicked position is held by the dialog callback, so the
                // reminder goes to the order that was tapped.
                switch (view.getId()) {
                    case R.id.tv_cuifahuo:   //催发货
                        DialogSureTips dialogSureTips = new DialogSureTips(getActivity());
                        dialogSureTips.show();
                        dialogSureTips.setIsTitleVisibility(false);
                        dialogSureTips.setContent("是否催促商家发货？");
                        dialogSureTips.setCloseText("否");
                        dialogSureTips.setSureText("是");
                        dialogSureTips.setIsContentVisibility(true);
                        dialogSureTips.setOnDialogListener(new DialogSureTips.DialogListener() {
                            @Override
                            public void sure(View v) {
                                // The position is sent along with the id and comes back in
                                // remindOrderSuccess, which does not use it.
                                mPresenter.remindOrder(orderDataListBean.OrderID + "", position);
                            }

                            @Override
                            public void cancle(View v) {

                            }
                        });
                        break;
                    case R.id.ll_view:  //点击item
                        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                        // The id is passed as a string extra under "orderID".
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
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        OrderListBean.DataBean data = orderListBean.data;
        List<OrderDataListBean> list = data != null ? data.list : null;
        boolean isMore = data != null && data.isMore;
        // Without data or a list, the rows are cleared on any page. With a list, page 1 replaces
        // the rows and later pages append; for example, 18, 18 and then 4 rows over three pages
        // gives 40.
        if (data != null) {
            if (list != null) {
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
        // The empty view is set only when no rows remain, just before the full redraw.
        if (mOrderList.size() == 0) {
            orderWaitFahuoAdapter.setEmptyView(emptyView);
        }
        orderWaitFahuoAdapter.notifyDataSetChanged();
    }

    /**
     * Stops the indicators and steps page back after a failed later page; the list keeps its
     * values.
     */
    @Override
    public void orderListFail() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 is not lowered, so a failed first load or refresh retries page 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void remindOrderSuccess(BaseObjectBean baseObjectBean, int position) {
        showToast("催发货成功");
    }

    /**
     * These callbacks stay empty because this list offers no buy-again, cancel, confirm-receipt or
     * delete action.
     */
    @Override
    public void buyAgainSuccess(BaseObjectBean baseObjectBean) {

    }

    @Override
    public void cancelOrderSuccess(BaseObjectBean baseObjectBean, int position) {

    }

    @Override
    public void confirmShouhuoSuccess(BaseObjectBean baseObjectBean, int position) {

    }

    @Override
    public void delOrderSuccess(BaseObjectBean baseObjectBean, int adapterPosition) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_wait_fahuo;
    }
}
