/*
 * Binds each OrderDataListBean to an order card in item_order_yishouhuo_layout. Every bind builds
 * a fresh vertical LinearLayoutManager and OrderGoodsItemAdapter for the card's nested goods list.
 * A click on any goods row opens OrderDetailActivity for the whole order. The state label and its
 * colour are fixed for every card.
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

public class OrderYishouhuoAdapter extends BaseQuickAdapter<OrderDataListBean, BaseViewHolder> {

    private List<OrderDataListBean> data;

    public OrderYishouhuoAdapter(List<OrderDataListBean> data) {
        super(R.layout.item_order_yishouhuo_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderDataListBean item) {
        helper.setText(R.id.tv_shop_name,item.supperlierName);
        helper.setText(R.id.tv_order_no,item.orderNo);
        TextView tv_price = (TextView)helper.getView(R.id.tv_price);
        TextView tv_lastprice = (TextView)helper.getView(R.id.tv_lastprice);
        // Both price views show the same fTotal with a "¥" prefix; for example, an fTotal of 12.50
        // shows "¥12.50" in each.
        tv_price.setText("¥"+item.fTotal);
        tv_lastprice.setText("¥"+item.fTotal);
        List<FPaidBean> fPaid = item.fPaid;
        RecyclerView rv_goods = (RecyclerView)helper.getView(R.id.rv_goods);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_goods.setLayoutManager(layoutManager);
        // A new adapter and layout manager are set on every bind, so a recycled card does not show
        // the previous order's goods. dNewDate is handed to the goods adapter together with the
        // fPaid list.
        OrderGoodsItemAdapter orderGoodsItemAdapter = new OrderGoodsItemAdapter(fPaid,item.dNewDate);
        rv_goods.setAdapter(orderGoodsItemAdapter);
        orderGoodsItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener ignores which goods row was tapped and sends the order's OrderID,
                // converted to a string, under the "orderID" extra.
                Intent intent_one = new Intent(getContext(), OrderDetailActivity.class);
                intent_one.putExtra("orderID",""+item.OrderID);
                getContext().startActivity(intent_one);
            }
        });
        //订单状态
        TextView tv_state = (TextView)helper.getView(R.id.tv_state);
        tv_state.setText("已收货");
        tv_state.setTextColor(getContext().getResources().getColor(R.color.common_button_accent_color));
        //yugu
        TextView tv_yugu = (TextView)helper.getView(R.id.tv_yugu);
        // The income text is built even when backIncome is null, which would read "¥null". The
        // visibility checks below hide the line in that case.
        tv_yugu.setText("我的预估收入："+"¥"+item.backIncome);
        TextView tv_wuliu = (TextView)helper.getView(R.id.tv_wuliu);
        // Virtual orders hide both tv_wuliu and the income line. Other orders always show
        // tv_wuliu, and show the income only when backIncome is non-null.
        if (item.bVirtual) {
            tv_wuliu.setVisibility(View.GONE);
            tv_yugu.setVisibility(View.GONE);
        }else {
            tv_wuliu.setVisibility(View.VISIBLE);
            if (item.backIncome!=null) {
                tv_yugu.setVisibility(View.VISIBLE);
            }else{
                tv_yugu.setVisibility(View.GONE);
            }
        }

    }
}
