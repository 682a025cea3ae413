/*
 * Shows one row per ProductPriceListBean in the order's price breakdown: the product name, the
 * quantity prefixed with "x", and the price and shipPrice values, each prefixed with the yuan
 * sign.
 */
package com.example.xlw.adapter;

import com.example.xlw.R;
import com.example.xlw.bean.ProductPriceListBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommitGoodsYunfeiAdapter extends BaseQuickAdapter<ProductPriceListBean, BaseViewHolder> {

    private List<ProductPriceListBean> data;

    public CommitGoodsYunfeiAdapter(List<ProductPriceListBean> data) {
        super(R.layout.item_commit_order_yunfei_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductPriceListBean item) {
        helper.setText(R.id.tv_goods_name, item.sName);
        helper.setText(R.id.tv_count, "x" + item.count);
        // Both amounts are concatenated as they are, so a price of 12.5 reads "¥12.5", not padded
        // to two decimals.
        helper.setText(R.id.tv_price, "¥" + item.price);
        helper.setText(R.id.tv_yunfei, "¥" + item.shipPrice);
    }
}
