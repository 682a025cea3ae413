/*
 * Shows hot-brand tiles that contain only an image, loaded by Glide with a placeholder and rounded
 * corners whose radius comes from the dp_10 dimension.
 */
package com.example.xlw.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.xlw.R;
import com.example.xlw.bean.HotPinpaiItemBean;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class HotPinpaiAdapter extends BaseQuickAdapter<HotPinpaiItemBean, BaseViewHolder>{
    public HotPinpaiAdapter(List<HotPinpaiItemBean> data) {
        super(R.layout.item_hot_pinpai_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotPinpaiItemBean item) {
        ImageView imgPic = helper.getView(R.id.img_pic);
        GlideApp.with(getContext()).load(item.spicpath).placeholder(R.mipmap.nopic)
                .transform(new RoundedCorners((int)getContext().getResources().getDimension(R.dimen.dp_10)))
                .into(imgPic);
    }
}
