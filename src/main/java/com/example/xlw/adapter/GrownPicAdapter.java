/*
 * Shows EquityPicPathDtoListBean items as a name plus an image. The image source and the text
 * colour both depend on the item's reach flag. GlideApp loads the picture and shows the nopic
 * placeholder until the picture arrives.
 */
package com.example.xlw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.EquityPicPathDtoListBean;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class GrownPicAdapter extends BaseQuickAdapter<EquityPicPathDtoListBean, BaseViewHolder> {


    public GrownPicAdapter(List<EquityPicPathDtoListBean> data, int linghuoFlag) {
        super(R.layout.item_grown_pic_have_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, EquityPicPathDtoListBean item) {

        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.name);

        ImageView imgPic = helper.getView(R.id.img_pic);


        // When reach is true, the lightUpPicPath image and the text_33 colour are used; otherwise
        // lightDownPicPath and text_99 are used. Each branch sets both the image and the colour,
        // so a reused row never shows the previous item's state.
        if (item.reach) {
            GlideApp.with(getContext()).
                    load(item.lightUpPicPath).
                    placeholder(R.mipmap.nopic)
                    .into(imgPic);

            tvName.setTextColor(getContext().getResources().getColor(R.color.text_33));


        } else {
            GlideApp.with(getContext()).
                    load(item.lightDownPicPath).
                    placeholder(R.mipmap.nopic)
                    .into(imgPic);

            tvName.setTextColor(getContext().getResources().getColor(R.color.text_99));

        }
    }


}
