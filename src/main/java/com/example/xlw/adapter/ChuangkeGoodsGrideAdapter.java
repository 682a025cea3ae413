/*
 * Binds one goods cell of a cross-border shop grid: picture, name, price and recommendation text.
 * On each bind the picture height is set to the screen width minus 70 dp of spacing, divided by 3.
 * For example, a 1080 px wide screen at density 3 gives (1080 - 210) / 3 = 290 px, so cells scale
 * with the screen.
 */
package com.example.xlw.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.bean.homeCorssListBean;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.RoundImageView;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 创客 跨境店铺 商品
 */

public class ChuangkeGoodsGrideAdapter extends BaseQuickAdapter<homeCorssListBean, BaseViewHolder> {

    public ChuangkeGoodsGrideAdapter(List<homeCorssListBean> data) {
        super(R.layout.item_chuangke_kuajing_shop_goods_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, homeCorssListBean item) {
        RoundImageView imgGoodsPic = (RoundImageView) holder.getView(R.id.img_goods_pic);

        // 70 dp is converted to pixels with the display density, so the spacing is the same
        // physical size on every screen.
        int jianju = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getContext().getResources().getDisplayMetrics());
        int screenWidth = ScreenUitl.getScreenWidth(getContext());
        ViewGroup.LayoutParams params = imgGoodsPic.getLayoutParams();
        /*因为列表九宫格，所以宽度为（screenWidth-距离x和y）/3  */
        params.height = (screenWidth - jianju) / 3;
        imgGoodsPic.setLayoutParams(params);
        Glide.with(getContext()).load(item.sMasterPic).placeholder(R.mipmap.nopic).into(imgGoodsPic);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        tvName.setText(item.sName);
        // An empty or null price leaves the price text as it is. A non-empty one goes through
        // Hyj.changTVsize before it is shown.
        if (!TextUtils.isEmpty(item.fPrice)) {
            tvPrice.setText(Hyj.changTVsize(item.fPrice));
        }
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        // sRecomm is shown as sent, with no empty check.
        tvContent.setText(item.sRecomm);

    }
}
