/*
 * Binds flash-sale ProductDtoListBean items to small tiles with a square picture sized from the
 * screen width, a title, a regular price and a sale price. Both prices go through Hyj.changTVsize
 * after their text size is chosen by string length.
 */
package com.example.xlw.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.bean.ProductDtoListBean;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 秒杀 适配器
 */
public class HomeMiaoshaRecyclerAdapter extends BaseQuickAdapter<ProductDtoListBean, com.example.xlw.view.base.viewholder.BaseViewHolder> {

    public HomeMiaoshaRecyclerAdapter(List<ProductDtoListBean> data) {
          super(R.layout.item_home_miaosha_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDtoListBean item) {
        ImageView imgPic = helper.getView(R.id.img_pic);
        // The tile is a square with side (screen width − 80dp in pixels) / 4. For example, 1080px
        // at density 3 gives (1080 − 240) / 4 = 210px. Both the width and the height are
        // overwritten on every bind.
        int screenDimens = ScreenUitl.getScreenWidth(getContext());
        int imgWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  80,  getContext().getResources().getDisplayMetrics());
        ViewGroup.LayoutParams layoutParams = imgPic.getLayoutParams();
        layoutParams.height = layoutParams.width = (screenDimens-imgWidth)/4;
        imgPic.setLayoutParams(layoutParams);
        // Plain Glide loads this picture with the nopic placeholder and no corner transform.
        Glide.with(getContext()).load(item.sMasterPic)
                .placeholder(R.mipmap.nopic).into(imgPic);

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvCost = helper.getView(R.id.tv_cost);

        // fPrice goes into tvCost and secKillPrice into tvPrice. Either one over six characters
        // shrinks, 12→8sp and 14→10sp. An empty value clears its view.
        if (!TextUtils.isEmpty(item.fPrice)) {
            if (item.fPrice.length() > 6) {
                tvCost.setTextSize(8);
            } else {
                tvCost.setTextSize(12);
            }
            tvCost.setText(Hyj.changTVsize(item.fPrice));
        } else {
            tvCost.setText("");
        }

        if (!TextUtils.isEmpty(item.secKillPrice)) {
            if (item.secKillPrice.length() > 6) {
                tvPrice.setTextSize(10);
            } else {
                tvPrice.setTextSize(14);
            }
            tvPrice.setText(Hyj.changTVsize(item.secKillPrice));
        } else {
            tvPrice.setText("");
        }
        tvTitle.setText(item.sName);
    }

}
