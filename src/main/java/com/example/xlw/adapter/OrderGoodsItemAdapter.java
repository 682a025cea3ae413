/*
 * Binds the goods inside one order card. Each row shows the name, the SKU text, the quantity
 * prefixed with x and the picture, plus the creation date that the parent order passes in once for
 * all rows.
 */
package com.example.xlw.adapter;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.bean.FPaidBean;
import com.example.xlw.view.RoundImageView;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class OrderGoodsItemAdapter extends BaseQuickAdapter<FPaidBean,BaseViewHolder> {

    private List<FPaidBean> data;
    /**
     * Order creation time shared by every row, set only by the constructor.
     */
    private String dNewDate;//创建时间
    public OrderGoodsItemAdapter(List<FPaidBean> data,String dNewDate) {
        super(R.layout.item_order_goods_layout,data);
        this.data=data;
        this.dNewDate=dNewDate;
    }

    @Override
    protected void convert(BaseViewHolder helper, FPaidBean orderGoodsBean) {
        RoundImageView iv_pic = helper.getView(R.id.img_pic);
        helper.setText(R.id.tv_goods_name,orderGoodsBean.sName);
        helper.setText(R.id.tv_goods_content,orderGoodsBean.sSKU);
        helper.setText(R.id.tv_creat_time,dNewDate);
        helper.setText(R.id.tv_count,"x"+orderGoodsBean.lQuantity);
        Glide.with(getContext()).load(orderGoodsBean.sMasterPic).placeholder(R.mipmap.nopic).into(iv_pic);//图片地址
    }
}
