/*
 * Shows unpaid order rows: shop, order number, fTotal, a nested goods list that opens the order
 * detail, a pay button and a payment countdown. endTimes maps each order bean to a deadline on the
 * elapsedRealtime clock. The deadline is set the first time that order's row is attached, from
 * lTimes seconds. Attaching a row restarts its ZkCountdownView with the time left, and detaching
 * stops it. The pay button reads whatever time the countdown still shows and passes it to
 * PayActivity.
 */
package com.example.xlw.adapter;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.example.xlw.R;
import com.example.xlw.activity.OrderDetailActivity;
import com.example.xlw.activity.PayActivity;
import com.example.xlw.bean.FPaidBean;
import com.example.xlw.bean.OrderDataListBean;
import com.example.xlw.view.ZkCountdownView;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderWaitPayAdapter extends BaseQuickAdapter<OrderDataListBean, BaseViewHolder> {
    private List<OrderDataListBean> data;
    /**
     * Holds a deadline per order, in elapsedRealtime milliseconds. The map is looked up by the
     * bean itself and keeps the first deadline computed for it.
     */
    private final Map<OrderDataListBean, Long> endTimes = new HashMap<>();

    /**
     * datas is passed to the base adapter and also kept in data, which the attach and detach hooks
     * index by adapter position.
     */
    public OrderWaitPayAdapter(List<OrderDataListBean> datas) {
        super(R.layout.item_order_wait_pay_layout, datas);
        this.data = datas;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final OrderDataListBean orderDataListBean) {

        viewHolder.setText(R.id.tv_shop_name, orderDataListBean.supperlierName);
        viewHolder.setText(R.id.tv_order_no, orderDataListBean.orderNo);
        TextView tv_price = viewHolder.getView(R.id.tv_price);
        TextView tv_lastprice = viewHolder.getView(R.id.tv_lastprice);
        tv_price.setText("¥" + orderDataListBean.fTotal);//原价
        tv_lastprice.setText("¥" + orderDataListBean.fTotal);
        List<FPaidBean> fPaid = orderDataListBean.fPaid;
        RecyclerView rv_goods = viewHolder.getView(R.id.rv_goods);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_goods.setLayoutManager(linearLayoutManager);
        // The goods list is rebuilt on every bind from this order's fPaid, and tapping any item
        // opens the detail for the whole order.
        OrderGoodsItemAdapter orderGoodsItemAdapter = new OrderGoodsItemAdapter(fPaid, orderDataListBean.dNewDate);
        rv_goods.setAdapter(orderGoodsItemAdapter);
        orderGoodsItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("orderID", "" + orderDataListBean.OrderID);
                getContext().startActivity(intent);
            }
        });

        final LinearLayout ll_pay = viewHolder.getView(R.id.ll_fukuan);//支付
        final ZkCountdownView cdv_time = viewHolder.getView(R.id.cdv_time);

        //支付
        ll_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remaining milliseconds are read at click time, so PayActivity gets the time
                // actually left rather than the original lTimes.
                long remainTime = cdv_time.getRemainTime();
                Intent intent = new Intent(getContext(), PayActivity.class);
                intent.putExtra("sTradeNo", "" + orderDataListBean.sTradeNo);
                intent.putExtra("totalPrice", orderDataListBean.fTotal);
                intent.putExtra("time", remainTime);
                // isVip is always sent as false from this list.
                intent.putExtra("isVip", false);
                getContext().startActivity(intent);
            }
        });
        //交易状态
        TextView tv_state = viewHolder.getView(R.id.tv_state);
        //状态：待付款unpaid  已支付paid  待评价evaluated 已发货delivered 退款中refund已退款refunded
        //已完成success  交易关闭closed
        String statusID = orderDataListBean.StatusID;
        // The pay button and the unpaid label are set unconditionally, so every row here is shown
        // as unpaid whatever StatusID holds.
        ll_pay.setVisibility(View.VISIBLE);
        tv_state.setText("待付款");

        TextView tv_yugu = viewHolder.getView(R.id.tv_yugu);
        tv_yugu.setText("我的预估收入：¥" + orderDataListBean.backIncome);
        // The estimated-income line is hidden when backIncome is null.
        if (orderDataListBean.backIncome!=null) {
            tv_yugu.setVisibility(View.VISIBLE);
        }else{
            tv_yugu.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        // The size check keeps data.get off an empty list. lTimes is in seconds, e.g. 90 becomes
        // 90000 ms. The end moment is kept per order, so a row that comes back on screen
        // continues from the time actually left.
        if (data.size() > 0) {
            // The holder's adapter position indexes data, which is the same list given to the base
            // adapter.
            final ZkCountdownView cdvTime = (ZkCountdownView) holder.getView(R.id.cdv_time);
            int prePosition = holder.getAdapterPosition();
            OrderDataListBean bean = data.get(prePosition);
            Long endTime = endTimes.get(bean);
            if(endTime==null){
                // elapsedRealtime is a monotonic clock, so changing the wall clock does not shift
                // the deadline. E.g. a first attach at 1,000,000 with lTimes 90 stores 1,090,000;
                // a re-attach at 1,030,000 passes 60,000 ms.
                endTime = SystemClock.elapsedRealtime()+bean.lTimes*1000L;
                endTimes.put(bean,endTime);
            }
            refreshTime(cdvTime, endTime-SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        // Stops the countdown while the row is off screen. Nothing is lost, since the next attach
        // recomputes the time from the stored deadline.
        if (data.size() > 0) {
            final ZkCountdownView cdvTime = (ZkCountdownView) holder.getView(R.id.cdv_time);
            cdvTime.stop();
        }
    }

    /**
     * A positive time starts the countdown and shows it. Zero or a negative time stops it, shows
     * all zeros and hides it, so an expired order shows no timer.
     */
    public void refreshTime(final ZkCountdownView countdownView, long time) {
        if (time > 0) {
            countdownView.start(time);
            countdownView.setVisibility(View.VISIBLE);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
            countdownView.setVisibility(View.GONE);
        }
        //倒计时结束后隐藏
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                countdownView.setVisibility(View.GONE);
            }
        });
    }

}
