/*
 * Shows a grid or list of categories, each with its picture loaded by Glide (with a placeholder
 * while loading) and its name below.
 */
package com.example.xlw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.CategorylistBean;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeTypeRecyclerAdapter extends BaseQuickAdapter<CategorylistBean, BaseViewHolder>{
    public HomeTypeRecyclerAdapter(List<CategorylistBean> data) {
        super(R.layout.item_home_type_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategorylistBean item) {
        ImageView imgPic = helper.getView(R.id.img_pic);
        TextView tvTitle = helper.getView(R.id.tv_title);
        GlideApp.with(getContext()).load(item.sPic).placeholder(R.mipmap.nopic).into(imgPic);
        tvTitle.setText(item.sName);
    }
}
