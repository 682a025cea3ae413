/*
 * Binds promotion goods in a vertical list. Each row gets a rounded Glide picture, the name, the
 * fPrice and fShowPrice values formatted by Hyj.changTVsize, the two profit fields as "奖励…元"
 * labels, a purchase count, and tv_qiangguang shown according to lStock.
 */
package com.example.xlw.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.xlw.R;
import com.example.xlw.bean.ProductDtoListBean;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.utils.Hyj;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class CuxiaoGoodsVerticalAdapter extends BaseQuickAdapter<ProductDtoListBean, BaseViewHolder> {

    public CuxiaoGoodsVerticalAdapter(List<ProductDtoListBean> data) {
        super(R.layout.item_cuxiao_vertical_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDtoListBean item) {
        ImageView img_pic = helper.getView(R.id.img_goods_pic);
        GlideApp.with(getContext()).load(item.sMasterPic).placeholder(R.mipmap.nopic)
                .transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_10)))
                .into(img_pic);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_cost = helper.getView(R.id.tv_cost);
        tv_name.setText(item.sName);
        // Here a missing price falls back to a formatted "0.00" instead of an empty view, so both
        // price views always show an amount.
        if (!TextUtils.isEmpty(item.fShowPrice)) {
            tv_cost.setText(Hyj.changTVsize(item.fShowPrice));
        } else {
            tv_cost.setText(Hyj.changTVsize("0.00"));
        }
        if (!TextUtils.isEmpty(item.fPrice)) {
            tv_price.setText(Hyj.changTVsize(item.fPrice));
        } else {
            tv_price.setText(Hyj.changTVsize("0.00"));
        }
        TextView tv_contnet = helper.getView(R.id.tv_content);
        TextView tv_vip = helper.getView(R.id.tv_vip);
        TextView tv_jiangli = helper.getView(R.id.tv_jiangli);
        TextView tv_buy = helper.getView(R.id.tv_buy);
        // The content view is cleared on every bind, so a reused row never keeps another item's
        // text.
        tv_contnet.setText("");
        tv_vip.setText("奖励" + item.fVipMemberProfit + "元");
        tv_jiangli.setText("奖励" + item.fMemberProfit + "元");
        // lSaleBase is concatenated as it is, so 120 reads "120人抢购".
        tv_buy.setText(item.lSaleBase + "人抢购");
        TextView tv_qiangguang = helper.getView(R.id.tv_qiangguang);
        // lStock values of 0 and -1 both show tv_qiangguang. Any other value, including other
        // negatives, hides it.
        if (item.lStock == 0 || item.lStock == -1) {
            tv_qiangguang.setVisibility(View.VISIBLE);
        } else {
            tv_qiangguang.setVisibility(View.GONE);
        }
    }
}
