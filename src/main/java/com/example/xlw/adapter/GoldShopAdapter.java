/*
 * Binds one section of the gold-coin shop: a title plus a nested two-column grid of that section's
 * goods. Each bind gives the inner RecyclerView a new `GridLayoutManager` and a new
 * `GoldGoodsGrideAdapter` over the section's `productGoldList`. A tap on a grid cell opens
 * `GoodsDetailActivity` for that product.
 */
package com.example.xlw.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xlw.R;
import com.example.xlw.activity.GoodsDetailActivity;
import com.example.xlw.bean.JinbiShopItemBean;
import com.example.xlw.bean.ProductGoldListBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class GoldShopAdapter extends BaseQuickAdapter<JinbiShopItemBean, BaseViewHolder> {

    public GoldShopAdapter(List<JinbiShopItemBean> list) {
        super(R.layout.item_gold_shop_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, JinbiShopItemBean item) {
        helper.setText(R.id.tv_title, item.typeName);
        //设置goods数据适配器
        RecyclerView rv_goods = helper.getView(R.id.rv_goods);
        // Captured as final so the click handler maps a cell position back to this section's list,
        // not to whichever section the holder shows later.
        final List<ProductGoldListBean> productGoldList = item.productGoldList;
        // Layout manager and adapter are both rebuilt on every bind, so a recycled row never keeps
        // the previous section's goods.
        rv_goods.setLayoutManager(new GridLayoutManager(getContext(), 2));
        GoldGoodsGrideAdapter goodsAdapter = new GoldGoodsGrideAdapter(productGoldList);
        rv_goods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ProductGoldListBean goldListBean = productGoldList.get(position);
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                // The detail screen receives the product under the "ProductID" extra key.
                intent.putExtra("ProductID", goldListBean.ProductID);
                getContext().startActivity(intent);
            }
        });

    }

}
