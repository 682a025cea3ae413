/*
 * Shows all of the user's orders as a paged list with pull to refresh, and lets each row be
 * opened, bought again, received, cancelled, hurried, rated, tracked or deleted. The presenter's
 * orderList("all", page, pageSize) runs on the first lazy show, on pull down, on load more and on
 * event 10012. Its answer comes back to orderListSuccess or orderListFail, and both read the page
 * counter that the listeners set. Each row action runs through a confirm dialog and then the
 * presenter. Its success callback removes the row by index, shows the empty view once nothing is
 * left and posts event 10012, which rxBusEvent here answers by reloading page 1.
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
import com.example.xlw.activity.FuwuPingjiaActivity;
import com.example.xlw.activity.OrderDetailActivity;
import com.example.xlw.activity.WuliuDetailActivity;
import com.example.xlw.adapter.OrderAllAdapter;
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
import java.util.List;

public class OrderAllFragment extends BaseMVPCompatFragment<OrderContract.OrderPresenter, OrderContract.OrderMode> implements OrderContract.LoginView {
    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built in initUI and holds the rows passed to the adapter; emptyView is inflated once there
     * and handed to the adapter again each time the list becomes empty.
     */
    private OrderAllAdapter orderAllAdapter;
    private View emptyView;
    //订单列表
    private ArrayList<OrderDataListBean> mOrderList = new ArrayList<>();
    /**
     * A 1-based page counter shared by the request listeners and the result callbacks. Load more
     * raises it before the request is answered, and orderListFail gives it back when that request
     * fails.
     */
    private int page = 1;
    /**
     * Rows asked for per request; every orderList call here passes the same 18.
     */
    private int pageSize = 18;

    /**
     * The arguments are an empty Bundle, so getArguments() is non-null but holds no keys.
     */
    public static OrderAllFragment newInstance() {
        Bundle bundle = new Bundle();
        OrderAllFragment fragment = new OrderAllFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns a new OrderPresenter; the orderList, buyAgain, confirmShouhuo, cancelOrder,
     * remindOrder and delOrder calls below go through mPresenter.
     */
    @Override
    public BasePresenter initPresenter() {
        return OrderPresenter.newInstance();
    }

    // 订单变动后重新加载列表
    @Subscribe(code = 10012)
    public void rxBusEvent(RxbusQuxiaoBean bean) {
        // A null event is ignored, and an event whose isChange() is false leaves both the rows and
        // the page alone.
        if (null == bean) {
            return;
        }
        if (bean.isChange()) {
            // The page is reset to 1 so that orderListSuccess clears the old rows before adding
            // the fresh first page instead of appending to them.
            page = 1;
            mPresenter.orderList("all", page, pageSize);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Bundle argument = getArguments();
        String type = "";
        if (null != argument) {
            type = argument.getString("type");
        }
        // Starting at page 1 makes the first result replace mOrderList rather than add to it.
        page = 1;
        mPresenter.orderList("all", page, pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_all;
    }


    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // ClassicsHeader supplies the pull-down header. With footer-follow turned off, the footer
        // does not trail the last row after finishLoadMoreWithNoMoreData has been called.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        ////设置刷新监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull down restarts at page 1. The header is closed by orderListSuccess or
                // orderListFail, not here.
                page = 1;
                mPresenter.orderList("all", page, pageSize);
            }
        });
        ////设置加载监听器
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request so that orderListSuccess appends the rows.
                // For example, on page 2 a load more asks for 3; if that fails, orderListFail sets
                // the page back to 2, and the next pull asks for 3 again.
                page++;
                mPresenter.orderList("all", page, pageSize);
            }
        });


        // The view is inflated without a parent, scaled by ScreenAdapterTools and given the order
        // icon and text once. The same instance is reused for every empty state.
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
        ImageView imgEmpty = (ImageView) emptyView.findViewById(R.id.img_empty);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        imgEmpty.setImageResource(R.mipmap.ic_empty_order);
        tvEmpty.setText("暂无订单!");

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_order.setLayoutManager(manager);
        // The adapter is given mOrderList, and every change below edits mOrderList and then calls
        // a notify method on the adapter.
        orderAllAdapter = new OrderAllAdapter(mOrderList);
        rv_order.setAdapter(orderAllAdapter);
        orderAllAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        // Only these child ids trigger onItemChildClick, and each of them needs a case in the
        // switch below to have any effect.
        orderAllAdapter.addChildClickViewIds(R.id.ll_view, R.id.tv_again, R.id.tv_querenshouhuo, R.id.tv_quxiao, R.id.tv_cuifahuo, R.id.tv_pingjia, R.id.tv_wuliu, R.id.tv_delete);//① 可指定需要点击的控件Id
        orderAllAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row bean is read when the click happens, and the dialog callbacks below use
                // this bean and this position later, when the dialog is confirmed.
                OrderDataListBean orderDataListBean = mOrderList.get(position);
                switch (view.getId()) {
                    case R.id.ll_view:
                        //查看订单
                        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                        // OrderID becomes a String by concatenation with an empty string;
                        // WuliuDetailActivity gets it under the same "orderID" key.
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
                    case R.id.tv_querenshouhuo:
                        //确认收货
                        DialogSureTips tips2 = new DialogSureTips(getActivity());
                        tips2.show();
                        tips2.setIsTitleVisibility(false);
                        tips2.setContent("是否确认收货？");
                        tips2.setCloseText("否");
                        tips2.setSureText("是");
                        tips2.setIsContentVisibility(true);
                        tips2.setOnDialogListener(new DialogSureTips.DialogListener() {
                            @Override
                            public void sure(View view) {
                                // The click position goes through the presenter and comes back to
                                // the success callback, which removes that index if it still lies
                                // within the list; the 10012 reload that follows corrects the rows.
                                mPresenter.confirmShouhuo(orderDataListBean.OrderID + "", position);
                            }

                            @Override
                            public void cancle(View view) {

                            }
                        });
                        break;
                    case R.id.tv_quxiao:
                        //取消订单
                        DialogSureTips tips3 = new DialogSureTips(getActivity());
                        tips3.show();
                        tips3.setIsTitleVisibility(false);
                        tips3.setContent("是否取消该订单？");
                        tips3.setCloseText("否");
                        tips3.setSureText("是");
                        tips3.setIsContentVisibility(true);
                        tips3.setOnDialogListener(new DialogSureTips.DialogListener() {
                            @Override
                            public void cancle(View view) {

                            }

                            @Override
                            public void sure(View view) {
                                mPresenter.cancelOrder(orderDataListBean.OrderID + "", position);
                            }

                        });
                        break;
                    case R.id.tv_cuifahuo:
                        //催发货
                        DialogSureTips tips4 = new DialogSureTips(getActivity());
                        tips4.show();
                        tips4.setIsTitleVisibility(false);
                        tips4.setContent("是否催促商家发货？");
                        tips4.setCloseText("否");
                        tips4.setSureText("是");
                        tips4.setIsContentVisibility(true);
                        tips4.setOnDialogListener(new DialogSureTips.DialogListener() {
                            @Override
                            public void cancle(View view) {

                            }

                            @Override
                            public void sure(View view) {
                                mPresenter.remindOrder(orderDataListBean.OrderID + "", position);
                            }
                        });
                        break;
                    case R.id.tv_pingjia:
                        //评价
                        startActivity(FuwuPingjiaActivity.class);
                        break;
                    case R.id.tv_wuliu:
                        //查看物流
                        Intent intent2 = new Intent(getContext(), WuliuDetailActivity.class);
                        intent2.putExtra("orderID", orderDataListBean.OrderID + "");
                        startActivity(intent2);
                        break;
                    case R.id.tv_delete:
                        // Delete goes through the presenter to delOrderSuccess, which removes the
                        // row by the position captured here and posts 10012.
                        DialogSureTips tips5 = new DialogSureTips(getActivity());
                        tips5.show();
                        tips5.setIsTitleVisibility(false);
                        tips5.setContent("是否删除该订单？");
                        tips5.setCloseText("否");
                        tips5.setSureText("是");
                        tips5.setIsContentVisibility(true);
                        tips5.setOnDialogListener(new DialogSureTips.DialogListener() {
                            @Override
                            public void cancle(View view) {

                            }

                            @Override
                            public void sure(View view) {
                                mPresenter.delOrder(orderDataListBean.OrderID + "", position);
                            }

                        });
                        break;
                }
            }
        });
    }

    @Override
    public void orderListSuccess(OrderListBean bean) {
        // Both indicators are closed first, so they end whatever the payload holds.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        OrderListBean.DataBean data = bean.data;
        // A missing data block or missing list empties mOrderList on any page. Otherwise page 1
        // replaces the rows and later pages append. For example, page 1 returns 18 rows with
        // isMore true and page 2 returns 5 with isMore false, leaving 23 rows and the no-more-data
        // footer.
        List<OrderDataListBean> list = null != data ? data.list : null;
        boolean isMore = null != data && data.isMore;
        if (null != data) {
            if (null != list) {
                if (page == 1) {
                    mOrderList.clear();
                }
                mOrderList.addAll(list);
                // Without more data, load more is ended with the no-more-data state. A response
                // with isMore true turns load more on again.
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
        // The empty view is handed over only when no rows remain; notifyDataSetChanged then
        // rebinds the whole list in either case.
        if (mOrderList.size() == 0) {
            orderAllAdapter.setEmptyView(emptyView);
        }
        orderAllAdapter.notifyDataSetChanged();
    }

    @Override
    public void orderListFail() {
        // The indicators are closed and a failed later page is given back; the rows stay as they
        // were.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 is never lowered, so a failed refresh keeps the counter at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void buyAgainSuccess(BaseObjectBean bean) {
        showToast("已添加到购物车");
        // Posts event 10009 with a changed RxAddCarBean for any subscriber to that code; this list
        // is not reloaded.
        RxAddCarBean carBean = new RxAddCarBean();
        carBean.setChange(true);
        RxBus.get().send(10009, carBean);
    }

    @Override
    public void cancelOrderSuccess(BaseObjectBean bean, int position) {
        showToast("取消订单成功");
        // Removes by index, the position captured at click time, when it still lies within the
        // list. notifyItemRemoved animates just this row instead of rebinding all rows.
        if (position >= 0 && position < mOrderList.size()) {
            mOrderList.remove(position);
            orderAllAdapter.notifyItemRemoved(position);
        }
        // Checked after the removal, so cancelling the last row brings up the empty view.
        if (mOrderList.size() == 0) {
            orderAllAdapter.setEmptyView(emptyView);
        }
        // rxBusEvent in this class is subscribed to 10012 and reloads from page 1 when the bean
        // reports a change.
        RxbusQuxiaoBean quxiaoBean = new RxbusQuxiaoBean();
        quxiaoBean.setChange(true);
        RxBus.get().send(10012, quxiaoBean);
    }

    /**
     * A reminder changes no row and posts no event.
     */
    @Override
    public void remindOrderSuccess(BaseObjectBean bean, int position) {
        showToast("催发货成功");
    }

    @Override
    public void delOrderSuccess(BaseObjectBean bean, int position) {
        showToast("删除订单成功");
        // Removes by the index captured at click time, when it still lies within the list.
        if (position >= 0 && position < mOrderList.size()) {
            mOrderList.remove(position);
            orderAllAdapter.notifyItemRemoved(position);
        }
        if (mOrderList.size() == 0) {
            orderAllAdapter.setEmptyView(emptyView);
        }
        // Same 10012 post as after cancelling, so the list reloads from page 1.
        RxbusQuxiaoBean quxiaoBean = new RxbusQuxiaoBean();
        quxiaoBean.setChange(true);
        RxBus.get().send(10012, quxiaoBean);
    }

    @Override
    public void confirmShouhuoSuccess(BaseObjectBean bean, int position) {
        showToast("确认收货成功");
        // 10012 and 10011 events follow this removal, so this and the other lists reload from
        // page 1. The index is removed only when it still lies within the list.
        if (position >= 0 && position < mOrderList.size()) {
            mOrderList.remove(position);
            orderAllAdapter.notifyItemRemoved(position);
        }
        if (mOrderList.size() == 0) {
            orderAllAdapter.setEmptyView(emptyView);
        }
        RxbusQuxiaoBean quxiaoBean = new RxbusQuxiaoBean();
        quxiaoBean.setChange(true);
        RxBus.get().send(10012, quxiaoBean);
        // 10011 carries a changed RxbusShouhuoBean for subscribers to that code; nothing in this
        // class subscribes to it.
        RxbusShouhuoBean shouhuoBean = new RxbusShouhuoBean();
        shouhuoBean.setChange(true);
        RxBus.get().send(10011, shouhuoBean);
    }
}
