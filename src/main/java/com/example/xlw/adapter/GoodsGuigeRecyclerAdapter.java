/*
 * Shows a list of image URLs, loading each into the item's `img_pic` view through Glide with the
 * `nopic` placeholder.
 */
package com.example.xlw.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class GoodsGuigeRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GoodsGuigeRecyclerAdapter(List<String> list) {
        super(R.layout.item_goods_guige_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img_pic = helper.getView(R.id.img_pic);
        Glide.with(getContext()).load(item).placeholder(R.mipmap.nopic).into(img_pic);
    }
}
