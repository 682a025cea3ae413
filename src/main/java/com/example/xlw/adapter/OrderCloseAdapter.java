/*
 * Binds orders for the closed tab: shop name, order number, fTotal in both price views, and a
 * nested goods list whose rows open the order's detail page. Unlike the all-orders list, the label
 * is always the closed text in the text_66 color whatever StatusID holds, and no buttons,
 * countdown or income line are touched.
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

public class OrderCloseAdapter extends BaseQuickAdapter<OrderDataListBean, BaseViewHolder> {

    private List<OrderDataListBean> data;

    public OrderCloseAdapter(List<OrderDataListBean> data) {
        super(R.layout.item_order_close_layout,data);
        this.data=data;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDataListBean orderAllListBean) {
        helper.setText(R.id.tv_shop_name,orderAllListBean.supperlierName);
        helper.setText(R.id.tv_order_no,orderAllListBean.orderNo);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_lastprice = helper.getView(R.id.tv_lastprice);
        tv_price.setText("¥"+orderAllListBean.fTotal);
        tv_lastprice.setText("¥"+orderAllListBean.fTotal);
        List<FPaidBean> fPaid = orderAllListBean.fPaid;
        RecyclerView rv_goods = helper.getView(R.id.rv_goods);
        // The nested layout manager and adapter are rebuilt on each bind, so a recycled card shows
        // this order's goods and creation date.
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_goods.setLayoutManager(manager);
        OrderGoodsItemAdapter adapter=new OrderGoodsItemAdapter(fPaid,orderAllListBean.dNewDate);
        rv_goods.setAdapter(adapter);

        // Any goods row opens OrderDetailActivity for the whole order, with the order id sent as a
        // String.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent =new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("orderID",""+orderAllListBean.OrderID);
                getContext().startActivity(intent);
            }
        });

        TextView tv_state = helper.getView(R.id.tv_state);
        TextView tv_chaoshi = helper.getView(R.id.tv_chaoshi);

        String status_id = orderAllListBean.StatusID;
        tv_state.setText("交易关闭");
        tv_state.setTextColor(getContext().getResources().getColor(R.color.text_66));

    }
}
