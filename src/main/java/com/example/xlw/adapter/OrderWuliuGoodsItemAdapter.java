/*
 * Binds each OrderDetailWuliuBean to one row of item_order_wuliu_goods_layout. Each row shows the
 * name, the sValue text, an "x"-prefixed quantity, the master picture loaded through Glide, and
 * the price formatted by Hyj.changTVsize.
 */
package com.example.xlw.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.bean.OrderDetailWuliuBean;
import com.example.xlw.utils.Hyj;
import com.example.xlw.view.RoundImageView;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class OrderWuliuGoodsItemAdapter extends BaseQuickAdapter<OrderDetailWuliuBean, BaseViewHolder> {

    private List<OrderDetailWuliuBean> data;

    public OrderWuliuGoodsItemAdapter(List<OrderDetailWuliuBean> data) {
        super(R.layout.item_order_wuliu_goods_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailWuliuBean item) {
        RoundImageView img_pic = (RoundImageView)helper.getView(R.id.img_pic);
        TextView tv_price = (TextView)helper.getView(R.id.tv_price);
        helper.setText(R.id.tv_goods_name,item.sName);
        helper.setText(R.id.tv_goods_content,item.sValue);
        // The quantity gets a leading "x", so an lQuantity of 2 displays as "x2".
        helper.setText(R.id.tv_count,"x"+item.lQuantity);
        Glide.with(getContext())
                .load(item.sMasterPic)
                .placeholder(R.mipmap.nopic)
                .into(img_pic);
        // A null fPrice is replaced by the string "0.00" before formatting. Both branches set the
        // text, so a recycled row never keeps the previous item's price.
        if (item.fPrice!=null) {
            tv_price.setText(Hyj.changTVsize(item.fPrice));
        }else{
            tv_price.setText(Hyj.changTVsize("0.00"));
        }
    }
}
