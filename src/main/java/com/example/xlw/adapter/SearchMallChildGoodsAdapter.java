/*
 * Shows ThirdTypeBean entries in item_search_child_goods_layout, one row per bean. Each row uses
 * the bean's sName as the label and loads its sPic through GlideApp into the image view.
 */
package com.example.xlw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.ThirdTypeBean;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchMallChildGoodsAdapter extends BaseQuickAdapter<ThirdTypeBean, BaseViewHolder> {

    private List<ThirdTypeBean> data;

    public SearchMallChildGoodsAdapter(List<ThirdTypeBean> data) {
        super(R.layout.item_search_child_goods_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThirdTypeBean item) {
        ImageView img_goods = (ImageView)helper.getView(R.id.img_goods);
        TextView tv_name = (TextView)helper.getView(R.id.tv_name);
        tv_name.setText(item.sName);
        // The nopic placeholder shows while the picture loads, so a recycled view does not display
        // the previous item's image in the meantime.
        GlideApp.with(getContext()).load(item.sPic).placeholder(R.mipmap.nopic).into(img_goods);

    }
}
