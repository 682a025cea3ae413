/*
 * Fills each grid cell with one HomeBusinessListBean by loading its sVideoUrlPath into the picture
 * view through plain Glide, with the nopic placeholder and no corner transform.
 */
package com.example.xlw.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.bean.HomeBusinessListBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class CkShangxyGrideAdapter extends BaseQuickAdapter<HomeBusinessListBean, BaseViewHolder> {

    public CkShangxyGrideAdapter(List<HomeBusinessListBean> data) {
        super(R.layout.item_chuangke_shangxueyuan_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBusinessListBean item) {
        ImageView img_pic = helper.getView(R.id.img_goods_pic);
        // Only the image is bound here. Any other views in the layout keep their inflated content.
        Glide.with(getContext())
                .load(item.sVideoUrlPath)
                .placeholder(R.mipmap.nopic)
                .into(img_pic);

    }
}
