/*
 * Inflates item_buy_again_goods_layout once for each string in the list. Nothing is bound from the
 * string, so every row shows the layout as it is.
 */
package com.example.xlw.adapter;

import com.example.xlw.R;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class BuyAgainGoodsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> data;

    public BuyAgainGoodsAdapter(List<String> data) {
        super(R.layout.item_buy_again_goods_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }

}
