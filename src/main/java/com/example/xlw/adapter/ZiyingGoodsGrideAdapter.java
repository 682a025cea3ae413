/*
 * Binds self-operated mall products into a horizontal list. Each picture is sized as a square so
 * three fit across the screen, then the image, name, formatted price and recommendation text are
 * filled in.
 */
package com.example.xlw.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.bean.SelfOperatedMallBean;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.RoundImageView;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 创客 自营商城 商品（横向列表，一屏三个）
 */
public class ZiyingGoodsGrideAdapter extends BaseQuickAdapter<SelfOperatedMallBean, BaseViewHolder> {

    public ZiyingGoodsGrideAdapter(List<SelfOperatedMallBean> data) {
        super(R.layout.item_chuangke_ziying_shop_goods_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelfOperatedMallBean item) {
        RoundImageView imgGoodsPic = holder.getView(R.id.img_goods_pic);
        //一屏三个，宽高都是（屏幕宽度-间距）/3
        int jianju = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getContext().getResources().getDisplayMetrics());
        int screenWidth = ScreenUitl.getScreenWidth(getContext());
        ViewGroup.LayoutParams params = imgGoodsPic.getLayoutParams();
        params.width = (screenWidth - jianju) / 3;
        params.height = (screenWidth - jianju) / 3;
        imgGoodsPic.setLayoutParams(params);
        // The nopic placeholder shows while the image loads.
        Glide.with(getContext()).load(item.sMasterPic).placeholder(R.mipmap.nopic).into(imgGoodsPic);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvPrice = holder.getView(R.id.tv_price);
        tvName.setText(item.sName);
        // An empty or null price clears the text, so a recycled row does not keep the previous
        // product's price.
        if (!TextUtils.isEmpty(item.fPrice)) {
            tvPrice.setText(Hyj.changTVsize(item.fPrice));
        } else {
            tvPrice.setText("");
        }
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(item.sRecomm);
    }
}
