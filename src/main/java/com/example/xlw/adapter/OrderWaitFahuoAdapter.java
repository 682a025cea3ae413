/*
 * Shows one order row for an order waiting to ship: shop name, order number, fTotal, a nested
 * vertical list of its goods, and a fixed status label and remind-to-ship button text. Tapping any
 * goods item opens OrderDetailActivity for the whole order. An estimated-income line appears only
 * when backIncome is not null.
 */
package com.example.xlw.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xlw.R;
import com.example.xlw.activity.OrderDetailActivity;
import com.example.xlw.bean.FPaidBean;
import com.example.xlw.bean.OrderDataListBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class OrderWaitFahuoAdapter extends BaseQuickAdapter<OrderDataListBean, BaseViewHolder> {

    private List<OrderDataListBean> data;

    public OrderWaitFahuoAdapter(List<OrderDataListBean> datas) {
        super(R.layout.item_order_wait_fahuo_layout, datas);
        this.data = datas;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final OrderDataListBean orderDataListBean) {

        viewHolder.setText(R.id.tv_shop_name, orderDataListBean.supperlierName);
        viewHolder.setText(R.id.tv_order_no, orderDataListBean.orderNo);
        TextView tv_price = viewHolder.getView(R.id.tv_price);
        TextView tv_lastprice = viewHolder.getView(R.id.tv_lastprice);
        tv_price.setText("¥" + orderDataListBean.fTotal);//原价
        // Both price views show fTotal, so the two figures are always equal in this row.
        tv_lastprice.setText("¥" + orderDataListBean.fTotal);

        List<FPaidBean> fPaid = orderDataListBean.fPaid;
        RecyclerView rv_goods = viewHolder.getView(R.id.rv_goods);
        // A new layout manager and OrderGoodsItemAdapter are made on every bind, so a reused row
        // always lists the current order's fPaid items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_goods.setLayoutManager(linearLayoutManager);
        OrderGoodsItemAdapter orderGoodsItemAdapter = new OrderGoodsItemAdapter(fPaid, orderDataListBean.dNewDate);
        rv_goods.setAdapter(orderGoodsItemAdapter);
        // The position is ignored: tapping any goods item opens the same order's detail.
        orderGoodsItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                // The order ID is sent as a String under "orderID", built by concatenating it with
                // an empty string.
                intent.putExtra("orderID", "" + orderDataListBean.OrderID);
                getContext().startActivity(intent);
            }
        });

        //交易状态
        TextView tv_state = viewHolder.getView(R.id.tv_state);
        // The label is fixed and StatusID is not read, so every row in this list shows the
        // waiting-to-ship state.
        tv_state.setText("待发货");
        TextView tv_cuifahuo = viewHolder.getView(R.id.tv_cuifahuo);
        tv_cuifahuo.setText("催发货");

        TextView tv_yugu = viewHolder.getView(R.id.tv_yugu);
        tv_yugu.setText("我的预估收入：¥" + orderDataListBean.backIncome);
        // When backIncome is null the line is hidden, so the text set just above is never seen in
        // that case.
        if (orderDataListBean.backIncome!=null) {
            tv_yugu.setVisibility(View.VISIBLE);
        }else{
            tv_yugu.setVisibility(View.GONE);
        }
    }
}
