/*
 * Turns each order in a list into a card with shop, order number, totals, a nested list of its
 * goods, a status label and the action buttons that fit its StatusID; virtual orders are then
 * stripped of the delivery-related buttons. A payment countdown runs per row. When a row is
 * attached, onViewAttachedToWindow fixes a deadline for that order once in endTimes and hands the
 * time left to refreshTime, which starts or hides the ZkCountdownView; detaching stops it. The pay
 * area reads the countdown's remaining time on click, so the time it hands on counts down from the
 * deadline set on attach.
 */
package com.example.xlw.adapter;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class OrderAllAdapter extends BaseQuickAdapter<OrderDataListBean, BaseViewHolder> {

    /**
     * Same list handed to the base adapter; onViewAttachedToWindow indexes it by adapter position
     * to find the order behind a row, and both attach and detach check its size.
     */
    private List<OrderDataListBean> data;
    /**
     * Deadline per order as a SystemClock.elapsedRealtime value in milliseconds, set the first
     * time a row for that order attaches and reused afterwards; HashMap lookups go through the
     * bean's equals and hashCode.
     */
    private final Map<OrderDataListBean, Long> endTimes = new HashMap<>();

    public OrderAllAdapter(List<OrderDataListBean> data) {
        super(R.layout.item_order_all_layout,data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDataListBean orderAllListBean) {
        // Both price views below show fTotal prefixed with the yuan sign; no other amount is
        // computed here.
        helper.setText(R.id.tv_shop_name,orderAllListBean.supperlierName);
        helper.setText(R.id.tv_order_no,orderAllListBean.orderNo);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_lastprice = helper.getView(R.id.tv_lastprice);
        tv_price.setText("¥"+orderAllListBean.fTotal);
        tv_lastprice.setText("¥"+orderAllListBean.fTotal);
        List<FPaidBean> fPaid = orderAllListBean.fPaid;
        RecyclerView rv_goods = helper.getView(R.id.rv_goods);
        // A fresh layout manager and goods adapter are made on every bind, so a recycled card
        // always shows this order's fPaid items and creation date rather than those of the order
        // it held before.
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_goods.setLayoutManager(manager);
        OrderGoodsItemAdapter adapter=new OrderGoodsItemAdapter(fPaid,orderAllListBean.dNewDate);
        rv_goods.setAdapter(adapter);

        // Tapping any goods row opens the detail page for the whole order, and the position is
        // ignored; the "" + concatenation makes the orderID extra a String whatever type OrderID
        // has.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent =new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("orderID",""+orderAllListBean.OrderID);
                getContext().startActivity(intent);
            }
        });

        TextView tv_quxiao = helper.getView(R.id.tv_quxiao);
        TextView tv_delete = helper.getView(R.id.tv_delete);
        TextView tv_again = helper.getView(R.id.tv_again);
        TextView tv_pingjia = helper.getView(R.id.tv_pingjia);
        TextView tv_wuliu = helper.getView(R.id.tv_wuliu);
        TextView tv_querenshouhuo = helper.getView(R.id.tv_querenshouhuo);
        TextView tv_cuifahuo = helper.getView(R.id.tv_cuifahuo);
        ZkCountdownView cdv_time = helper.getView(R.id.cdv_time);
        LinearLayout ll_fukuan = helper.getView(R.id.ll_fukuan);
        ll_fukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remaining time is read at click time from the countdown started on attach, so
                // PayActivity receives the time still left rather than the full lTimes; isVip is
                // always false from this list.
                long remainTime = cdv_time.getRemainTime();//剩余时间
                Intent intent=new Intent(getContext(),PayActivity.class);
                intent.putExtra("sTradeNo",""+orderAllListBean.sTradeNo);
                intent.putExtra("totalPrice",orderAllListBean.fTotal);
                intent.putExtra("time",remainTime);
                intent.putExtra("isVip",false);
                getContext().startActivity(intent);
            }
        });
        TextView tv_state = helper.getView(R.id.tv_state);
        TextView tv_chaoshi = helper.getView(R.id.tv_chaoshi);
        TextView tv_yugu = helper.getView(R.id.tv_yugu);
        // Text is set for every status, and string concatenation turns a null backIncome into the
        // text null; the branches below show the line only after checking backIncome is non-null.
        tv_yugu.setText("我的预估收入：¥"+orderAllListBean.backIncome);

        // Each branch sets the visibility of all seven buttons and the pay area, because card
        // views are recycled and a row reused from another order would otherwise keep that order's
        // buttons; the timeout label is hidden in every branch.
        String status_id = orderAllListBean.StatusID;
        // Unpaid: only cancel and the pay area are shown, and the estimated income appears when
        // backIncome is non-null.
        if("unpaid".equals(status_id)){//待付款
            tv_quxiao.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.GONE);
            tv_again.setVisibility(View.GONE);
            tv_pingjia.setVisibility(View.GONE);
            tv_wuliu.setVisibility(View.GONE);
            tv_querenshouhuo.setVisibility(View.GONE);
            tv_cuifahuo.setVisibility(View.GONE);
            ll_fukuan.setVisibility(View.VISIBLE);

            tv_state.setText("待付款");
            tv_state.setTextColor(getContext().getResources().getColor(R.color.common_join_car_color));
            tv_chaoshi.setVisibility(View.GONE);
            if(orderAllListBean.backIncome!=null){
                tv_yugu.setVisibility(View.VISIBLE);
            }else {
                tv_yugu.setVisibility(View.GONE);
            }


        }else if("paid".equals(status_id)){//待发货
            // Paid but not shipped: only the reminder button is shown, with its text set here.
            tv_quxiao.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
            tv_again.setVisibility(View.GONE);
            tv_pingjia.setVisibility(View.GONE);
            tv_wuliu.setVisibility(View.GONE);
            tv_querenshouhuo.setVisibility(View.GONE);
            tv_cuifahuo.setVisibility(View.VISIBLE);
            tv_cuifahuo.setText("催发货");
            ll_fukuan.setVisibility(View.GONE);

            tv_state.setText("待发货");
            tv_state.setTextColor(getContext().getResources().getColor(R.color.text_66));
            tv_chaoshi.setVisibility(View.GONE);
            if(orderAllListBean.backIncome!=null){
                tv_yugu.setVisibility(View.VISIBLE);
            }else {
                tv_yugu.setVisibility(View.GONE);
            }

        }else if("delivered".equals(status_id)){//待收货
            // Delivered: the logistics and confirm-receipt buttons are shown.
            tv_quxiao.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
            tv_again.setVisibility(View.GONE);
            tv_pingjia.setVisibility(View.GONE);
            tv_wuliu.setVisibility(View.VISIBLE);
            tv_querenshouhuo.setVisibility(View.VISIBLE);
            tv_cuifahuo.setVisibility(View.GONE);
            ll_fukuan.setVisibility(View.GONE);

            tv_state.setText("待收货");
            tv_state.setTextColor(getContext().getResources().getColor(R.color.text_33));
            tv_chaoshi.setVisibility(View.GONE);
            if(orderAllListBean.backIncome!=null){
                tv_yugu.setVisibility(View.VISIBLE);
            }else {
                tv_yugu.setVisibility(View.GONE);
            }

        }else if("success".equals(status_id)){//已完成
            // Completed: delete is shown, and the again button only when fGold is null; the closed
            // branch applies the same fGold rule but always hides the estimated income.
            tv_quxiao.setVisibility(View.GONE);
            tv_delete.setVisibility(View.VISIBLE);
            if(orderAllListBean.fGold!=null){
                tv_again.setVisibility(View.GONE);
            }else {
                tv_again.setVisibility(View.VISIBLE);
            }

            tv_pingjia.setVisibility(View.GONE);
            tv_wuliu.setVisibility(View.GONE);
            tv_querenshouhuo.setVisibility(View.GONE);
            tv_cuifahuo.setVisibility(View.GONE);
            ll_fukuan.setVisibility(View.GONE);

            tv_state.setText("已完成");
            tv_state.setTextColor(getContext().getResources().getColor(R.color.text_66));
            tv_chaoshi.setVisibility(View.GONE);
            if(orderAllListBean.backIncome!=null){
                tv_yugu.setVisibility(View.VISIBLE);
            }else {
                tv_yugu.setVisibility(View.GONE);
            }


        }else if("closed".equals(status_id)){//交易关闭
            tv_quxiao.setVisibility(View.GONE);
            tv_delete.setVisibility(View.VISIBLE);
            if(orderAllListBean.fGold!=null){
                tv_again.setVisibility(View.GONE);
            }else {
                tv_again.setVisibility(View.VISIBLE);
            }
            tv_pingjia.setVisibility(View.GONE);
            tv_wuliu.setVisibility(View.GONE);
            tv_querenshouhuo.setVisibility(View.GONE);
            tv_cuifahuo.setVisibility(View.GONE);
            ll_fukuan.setVisibility(View.GONE);

            tv_state.setText("交易关闭");
            tv_chaoshi.setVisibility(View.GONE);
            tv_state.setTextColor(getContext().getResources().getColor(R.color.text_66));
            //隐藏预估收益
            tv_yugu.setVisibility(View.GONE);
        }else if("receive".equals(status_id)){//已收货
            // Received: of all the buttons, only logistics stays.
            tv_quxiao.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
            tv_again.setVisibility(View.GONE);
            tv_pingjia.setVisibility(View.GONE);
            tv_wuliu.setVisibility(View.VISIBLE);
            tv_querenshouhuo.setVisibility(View.GONE);
            tv_cuifahuo.setVisibility(View.GONE);
            ll_fukuan.setVisibility(View.GONE);

            tv_state.setText("已收货");
            tv_state.setTextColor(getContext().getResources().getColor(R.color.common_button_accent_color));
            tv_chaoshi.setVisibility(View.GONE);
            if(orderAllListBean.backIncome!=null){
                tv_yugu.setVisibility(View.VISIBLE);
            }else {
                tv_yugu.setVisibility(View.GONE);
            }


        }

        // Runs after the status chain so it overrides it: virtual goods lose the again, review,
        // logistics, confirm and reminder buttons and the income line whatever the status. Cancel,
        // delete, the pay area and the label keep what the branch chose, so a virtual unpaid order
        // can still be paid.
        if(orderAllListBean.bVirtual){//是否是虚拟货品 true:是
            tv_again.setVisibility(View.GONE);
            tv_pingjia.setVisibility(View.GONE);
            tv_wuliu.setVisibility(View.GONE);
            tv_querenshouhuo.setVisibility(View.GONE);
            tv_cuifahuo.setVisibility(View.GONE);

            tv_yugu.setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        // Skipped while the list is empty, because the view attached then is the empty view rather
        // than an order card.
        if(data.size()>0){
            ZkCountdownView cv = holder.getView(R.id.cdv_time);
            int adapterPosition = holder.getAdapterPosition();
            // lTimes is turned into milliseconds for the countdown, so 900 becomes 900000, which
            // is 15 minutes. The long literal 1000L makes the multiplication happen in long, so
            // large values cannot overflow int. The end moment is kept per order, so a row that
            // comes back on screen continues from the time actually left.
            OrderDataListBean bean = data.get(adapterPosition);
            // Only the first attach for an order computes a deadline and later attaches reuse it;
            // for example, a 900-second order that scrolls off and returns 60 seconds later
            // resumes at 840000 ms.
            Long endTime = endTimes.get(bean);
            if(endTime==null){
                endTime = SystemClock.elapsedRealtime()+bean.lTimes*1000L;
                endTimes.put(bean,endTime);
            }
            // Time left is zero or negative once the deadline has passed, in which case
            // refreshTime hides the countdown instead of starting it.
            refreshTime(cv,endTime-SystemClock.elapsedRealtime());
        }
    }

    /**
     * Stops the countdown when the row leaves the screen, so timers do not keep running for rows
     * that cannot be seen. The empty view, which leaves when the list fills again, has none.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        if(data.size()>0){
            ZkCountdownView cv = holder.getView(R.id.cdv_time);
            if (cv != null) {
                cv.stop();
            }
        }
    }

    /**
     * Shows and starts the countdown for a positive number of milliseconds; for zero or less it
     * stops it, sets every field to zero and hides it. The end listener is set again on each call
     * and hides the view when a running countdown reaches zero.
     */
    public void refreshTime(ZkCountdownView countdownView, long time){
        if(time>0){
            countdownView.start(time);//计时
            countdownView.setVisibility(View.VISIBLE);
        }else {
            countdownView.stop();
            countdownView.allShowZero();//初始化时间0秒
            countdownView.setVisibility(View.GONE);
        }
        //监听倒计时结束
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener(){
            @Override
            public void onEnd(CountdownView cv) {
                // Hiding on end makes a row that expires on screen look the same as one attached
                // with no time left.
                countdownView.setVisibility(View.GONE);
            }
        });

    }
}
