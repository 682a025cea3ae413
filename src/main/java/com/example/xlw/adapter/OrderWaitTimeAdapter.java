/*
 * Shows the all-orders list through a plain RecyclerView.Adapter. Each row inflates
 * item_order_all_layout and runs ScreenAdapterTools over the root view. MyViewHolder caches the
 * row's views, and its bindData maps StatusID to a status label and a set of action buttons. The
 * payment countdown is set twice. bindData starts it from the full lTimes. onViewAttachedToWindow
 * then recomputes it against mLoadTime, the moment the adapter was built, which subtracts the time
 * spent since loading. Detaching a row stops its countdown.
 */
package com.example.xlw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.example.xlw.R;
import com.example.xlw.bean.FPaidBean;
import com.example.xlw.bean.OrderDataListBean;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;

import java.util.List;

public class OrderWaitTimeAdapter extends RecyclerView.Adapter<OrderWaitTimeAdapter.MyViewHolder> {

    private LayoutInflater mLayoutInflater;
    private List<OrderDataListBean> mData;
    private Context mContext;
    /**
     * This is the wall-clock time at construction. Every row's lTimes is read as the seconds left
     * as of this one moment, not as of when the row is shown.
     */
    private long mLoadTime;

    public OrderWaitTimeAdapter(Context context, List<OrderDataListBean> data) {
        mData = data;
        mContext = context;
        mLoadTime = System.currentTimeMillis();
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {//i为数据集里的数据类型，用于区分不同类型
        // false leaves the view unattached, since RecyclerView adds it to the parent itself.
        View itemView = mLayoutInflater.inflate(R.layout.item_order_all_layout, viewGroup , false);

        ScreenAdapterTools.getInstance().loadView((ViewGroup) itemView);//通过rootView来遍历所有view.(屏幕适配)
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // The position indexes mData directly, so mData must match the positions RecyclerView
        // reports.
        myViewHolder.bindData(mData.get(i), mContext);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onViewAttachedToWindow(MyViewHolder holder) {
        //获取当前要显示的Item的位置，后续对CountdownView赋值用
        int prePosition = holder.getAdapterPosition();
        // The position comes from the holder, so the same order's lTimes is used as in bindData.
        long lTimes = mData.get(prePosition).lTimes;//剩余秒数
        //计算剩余时间（毫秒）
        long showTime = mLoadTime + lTimes * 1000;
        long timeLeft = showTime - System.currentTimeMillis();
        holder.refreshTime(timeLeft);
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        //界面复用时停止倒计时
        holder.getCvCountdownView().stop();
    }


    /**
     * The class is static, so it holds no reference to the adapter; the Context it needs is passed
     * into bindData.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private CountdownView mCvCountdownView;
        private TextView tv_shop_name;
        private TextView tv_order_no;
        private TextView tv_state;

        private TextView tv_price;
        private TextView tv_lastprice;
        private TextView tv_chaoshi;
        private RecyclerView rv_goods;


        private TextView tv_wuliu;
        private TextView tv_delete;
        private TextView tv_again;
        private TextView tv_pingjia;
        private TextView tv_querenshouhuo;
        private TextView tv_cuifahuo;
        private LinearLayout ll_fukuan;

        private OrderDataListBean mItemInfo;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
            tv_state  = itemView.findViewById(R.id.tv_state);
            tv_order_no   = itemView.findViewById(R.id.tv_order_no);
            tv_price   = itemView.findViewById(R.id.tv_price);
            tv_lastprice   = itemView.findViewById(R.id.tv_lastprice);

            tv_chaoshi   = itemView.findViewById(R.id.tv_chaoshi);
            tv_delete   = itemView.findViewById(R.id.tv_delete);
            tv_again   = itemView.findViewById(R.id.tv_again);
            tv_pingjia   = itemView.findViewById(R.id.tv_pingjia);

            tv_wuliu   = itemView.findViewById(R.id.tv_wuliu);
            tv_querenshouhuo   = itemView.findViewById(R.id.tv_querenshouhuo);
            tv_cuifahuo   = itemView.findViewById(R.id.tv_cuifahuo);
            ll_fukuan   = itemView.findViewById(R.id.ll_fukuan);
            mCvCountdownView = itemView.findViewById(R.id.cdv_time);
            rv_goods = itemView.findViewById(R.id.rv_goods);
        }

        /**
         * Writes the order's text, goods list, status buttons and initial countdown into the
         * cached views.
         */
        public void bindData(OrderDataListBean itemInfo, Context context) {
            mItemInfo = itemInfo;
            tv_shop_name.setText(itemInfo.supperlierName);//店铺名称
            // In this list the order-number view shows sTradeNo.
            tv_order_no.setText(itemInfo.sTradeNo);
            tv_price.setText("¥" + itemInfo.fTotal);//原价
            tv_lastprice.setText("¥" + itemInfo.fTotal);

            List<FPaidBean> fPaid = itemInfo.fPaid;
            // A new manager and goods adapter are made on each bind, so a recycled row lists only
            // this order's fPaid items.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_goods.setLayoutManager(linearLayoutManager);
            OrderGoodsItemAdapter orderGoodsItemAdapter = new OrderGoodsItemAdapter(fPaid, itemInfo.dNewDate);
            rv_goods.setAdapter(orderGoodsItemAdapter);

            //状态：待付款unpaid  已支付paid  待评价evaluated 已发货delivered 退款中refund已退款refunded
            //已完成success  交易关闭closed
            String statusID = itemInfo.StatusID;
            // Each status branch sets all seven action views, so a reused row gets a complete set
            // of buttons. Unpaid shows delete and pay. Paid shows delete and remind-to-ship.
            // Delivered shows logistics and confirm-receipt. Success shows delete, buy-again and
            // review. Closed shows buy-again. Evaluated shows review. Refund states show none.
            // tv_chaoshi is hidden in every branch.
            if ("unpaid".equals(statusID)) {
                tv_delete.setVisibility(View.VISIBLE);
                tv_again.setVisibility(View.GONE);
                tv_pingjia.setVisibility(View.GONE);

                tv_wuliu.setVisibility(View.GONE);
                tv_querenshouhuo.setVisibility(View.GONE);
                tv_cuifahuo.setVisibility(View.GONE);

                ll_fukuan.setVisibility(View.VISIBLE);
                tv_state.setText("待付款");
                tv_chaoshi.setVisibility(View.GONE);

            } else if ("paid".equals(statusID)) {
                tv_delete.setVisibility(View.VISIBLE);
                tv_again.setVisibility(View.GONE);
                tv_pingjia.setVisibility(View.GONE);

                tv_wuliu.setVisibility(View.GONE);
                tv_querenshouhuo.setVisibility(View.GONE);
                tv_cuifahuo.setVisibility(View.VISIBLE);

                ll_fukuan.setVisibility(View.GONE);
                tv_state.setText("待发货");
                tv_chaoshi.setVisibility(View.GONE);

            } else if ("delivered".equals(statusID)) {
                tv_delete.setVisibility(View.GONE);
                tv_again.setVisibility(View.GONE);
                tv_pingjia.setVisibility(View.GONE);

                tv_wuliu.setVisibility(View.VISIBLE);
                tv_querenshouhuo.setVisibility(View.VISIBLE);
                tv_cuifahuo.setVisibility(View.GONE);

                ll_fukuan.setVisibility(View.GONE);
                tv_state.setText("待收货");
                tv_chaoshi.setVisibility(View.GONE);

            } else if ("success".equals(statusID)) {
                tv_delete.setVisibility(View.VISIBLE);
                tv_again.setVisibility(View.VISIBLE);
                tv_pingjia.setVisibility(View.VISIBLE);

                tv_wuliu.setVisibility(View.GONE);
                tv_querenshouhuo.setVisibility(View.GONE);
                tv_cuifahuo.setVisibility(View.GONE);

                ll_fukuan.setVisibility(View.GONE);
                tv_state.setText("已完成");
                tv_chaoshi.setVisibility(View.GONE);

            } else if ("closed".equals(statusID)) {
                tv_delete.setVisibility(View.GONE);
                tv_again.setVisibility(View.VISIBLE);
                tv_pingjia.setVisibility(View.GONE);

                tv_wuliu.setVisibility(View.GONE);
                tv_querenshouhuo.setVisibility(View.GONE);
                tv_cuifahuo.setVisibility(View.GONE);

                ll_fukuan.setVisibility(View.GONE);
                tv_state.setText("交易关闭");
                tv_chaoshi.setVisibility(View.GONE);

            } else if ("evaluated".equals(statusID)) {
                tv_delete.setVisibility(View.GONE);
                tv_again.setVisibility(View.GONE);
                tv_pingjia.setVisibility(View.VISIBLE);

                tv_wuliu.setVisibility(View.GONE);
                tv_querenshouhuo.setVisibility(View.GONE);
                tv_cuifahuo.setVisibility(View.GONE);

                ll_fukuan.setVisibility(View.GONE);
                tv_state.setText("待评价");
                tv_chaoshi.setVisibility(View.GONE);

            } else if ("refund".equals(statusID) || "refunded".equals(statusID)) {
                tv_delete.setVisibility(View.GONE);
                tv_again.setVisibility(View.GONE);
                tv_pingjia.setVisibility(View.GONE);

                tv_wuliu.setVisibility(View.GONE);
                tv_querenshouhuo.setVisibility(View.GONE);
                tv_cuifahuo.setVisibility(View.GONE);

                ll_fukuan.setVisibility(View.GONE);
                tv_state.setText("refund".equals(statusID) ? "退款中" : "已退款");
                tv_chaoshi.setVisibility(View.GONE);

            }
            // This starts from the full lTimes, not adjusted for time since loading. When the
            // attach hook runs after a bind, its corrected value replaces this one. Multiplying by
            // 1000L keeps the product in long.
            long showTime = itemInfo.lTimes * 1000L;
            refreshTime(showTime);
        }

        /**
         * Unlike the countdown in OrderWaitPayAdapter, this one stops and shows zeros when time is
         * not positive but stays visible.
         */
        public void refreshTime(long time) {
            if (time > 0) {
                mCvCountdownView.start(time);
            } else {
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
            }
        }

        /**
         * onViewDetachedFromWindow uses this to reach the countdown and stop it.
         */
        public CountdownView getCvCountdownView() {
            return mCvCountdownView;
        }
    }
}
