/*
 * Shows YunyinDataListBean images with 6dp rounded corners and sets a badge image for each item.
 * The badge is visible only when type is "chaojipinpairi" and sName differs from the one excluded
 * title. Every other case hides the badge.
 */
package com.example.xlw.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.xlw.R;
import com.example.xlw.bean.YunyinDataListBean;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 首页活动专区图标
 */
public class HomeHuodongAdapter extends BaseQuickAdapter<YunyinDataListBean, com.example.xlw.view.base.viewholder.BaseViewHolder> {

    private List<YunyinDataListBean> data;

    public HomeHuodongAdapter(List<YunyinDataListBean> data) {
          super(R.layout.item_home_huodong_pic_layout, data);
          this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, YunyinDataListBean item) {
        ImageView imgPic = helper.getView(R.id.img_pic);
        GlideApp.with(getContext()).
                load(item.spicpath).
                placeholder(R.mipmap.nopic)
                .transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_6)))
                .into(imgPic);

        ImageView imgBiaozhi = helper.getView(R.id.img_biaozhi);

        // equals is called directly on type, and on sName inside this branch, so both must be
        // non-null. The excluded title is matched exactly, including its quote characters.
        if (item.type.equals("chaojipinpairi")) {
            if (item.sName.equals("“潮视”专辑")) {
                imgBiaozhi.setVisibility(View.GONE);
            } else {
                imgBiaozhi.setVisibility(View.VISIBLE);
            }
        }else {
            imgBiaozhi.setVisibility(View.GONE);
        }
    }

}
