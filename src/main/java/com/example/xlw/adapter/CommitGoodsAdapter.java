/*
 * Lists the goods of an order being submitted, grouped by supplier. Each ProductInfoListBean row
 * shows suppliserName and hosts a nested vertical RecyclerView, where a CommitChildGoodsAdapter
 * renders that supplier's productList.
 */
package com.example.xlw.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xlw.R;
import com.example.xlw.bean.CommitProductListBean;
import com.example.xlw.bean.ProductInfoListBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommitGoodsAdapter extends BaseQuickAdapter<ProductInfoListBean, BaseViewHolder> {

    private List<ProductInfoListBean> data;

    public CommitGoodsAdapter(List<ProductInfoListBean> data) {
        super(R.layout.item_commit_order_goods_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductInfoListBean item) {
        helper.setText(R.id.tv_shop_name, item.suppliserName);
        RecyclerView rv_child = helper.getView(R.id.rv_child);
        List<CommitProductListBean> productList = item.productList;
        // A new layout manager and a new child adapter are created on every bind. That way a
        // recycled row always shows the products of the supplier now bound to it instead of the
        // previous one, at the cost of new objects each time a row is bound.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_child.setLayoutManager(linearLayoutManager);
        CommitChildGoodsAdapter commitChildGoodsAdapter = new CommitChildGoodsAdapter(productList);
        rv_child.setAdapter(commitChildGoodsAdapter);
    }
}
