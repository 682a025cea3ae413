/*
 * Binds completed orders: shop, order number, fTotal twice, a nested goods list that opens the
 * order's detail page on tap, the estimated income line and the again button. Visibility is
 * decided in two steps: first from fGold, then overridden for virtual goods, which hide both the
 * again button and the income line.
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

public class OrderFinishAdapter extends BaseQuickAdapter<OrderDataListBean, BaseViewHolder> {

    private List<OrderDataListBean> data;

    public OrderFinishAdapter(List<OrderDataListBean> data) {
        super(R.layout.item_order_finish_layout,data);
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
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_goods.setLayoutManager(manager);
        // Rebuilt on each bind so a recycled card shows this order's goods and creation date.
        OrderGoodsItemAdapter adapter=new OrderGoodsItemAdapter(fPaid,orderAllListBean.dNewDate);
        rv_goods.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent =new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("orderID",""+orderAllListBean.OrderID);
                getContext().startActivity(intent);
            }
        });



        TextView tv_yugu = helper.getView(R.id.tv_yugu);
        // Text is set before any visibility check; a null backIncome reads as null here, and the
        // non-virtual path below hides the line in that case.
        tv_yugu.setText("我的预估收入：¥"+orderAllListBean.backIncome);
        TextView tv_again = helper.getView(R.id.tv_again);
        if(orderAllListBean.fGold!=null){//fGold为null时显示再来一单
            tv_again.setVisibility(View.GONE);
        }else {
            tv_again.setVisibility(View.VISIBLE);
        }
        // Checked after fGold so it wins, and a virtual order with null fGold still has the again
        // button hidden. Only non-virtual orders show income, and only when backIncome is
        // non-null.
        if(orderAllListBean.bVirtual){//是否是虚拟货品 true:是
            tv_again.setVisibility(View.GONE);
            tv_yugu.setVisibility(View.GONE);
        }else {
            if(orderAllListBean.backIncome!=null){
                tv_yugu.setVisibility(View.VISIBLE);
            }else {
                tv_yugu.setVisibility(View.GONE);
            }
        }


    }
}
