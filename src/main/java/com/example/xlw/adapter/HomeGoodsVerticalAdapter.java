/*
 * Binds ProductListBean items to rows with the same content as the grid adapter, but it neither
 * resizes the picture nor scales the price text. Each row gets a rounded picture, the name, prices
 * passed through Hyj.changTVsize, the recommendation, the reward and sales lines, and a gold-coin
 * or price layout chosen by whether fGold is set.
 */
package com.example.xlw.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.xlw.R;
import com.example.xlw.bean.ProductListBean;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.utils.Hyj;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeGoodsVerticalAdapter extends BaseQuickAdapter<ProductListBean, com.example.xlw.view.base.viewholder.BaseViewHolder> {

    public HomeGoodsVerticalAdapter(List<ProductListBean> data) {
          super(R.layout.item_home_vertical_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean item) {
        ImageView imgPic = helper.getView(R.id.img_goods_pic);
        // The corner radius is the dp_10 dimension in pixels, and the picture size comes from the
        // layout.
        GlideApp.with(getContext()).
                load(item.sMasterPic).
                placeholder(R.mipmap.nopic)
                .transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_10)))
                .into(imgPic);

        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvCost = helper.getView(R.id.tv_cost);

        tvName.setText(item.sName);

        // fPrice is written on every bind. When fShowPrice is empty, the cost view is cleared.
        tvPrice.setText(Hyj.changTVsize(item.fPrice));
        if (!TextUtils.isEmpty(item.fShowPrice)) {
            tvCost.setText(Hyj.changTVsize(item.fShowPrice));
        } else {
            tvCost.setText("");
        }

        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvVipPrice = helper.getView(R.id.tv_vip);
        TextView tvJiangli = helper.getView(R.id.tv_jiangli);
        TextView tvGoumai = helper.getView(R.id.tv_buy);
        tvContent.setText(item.sRecomm);
        // The reward texts wrap fVipMemberProfit and fMemberProfit in fixed text; concatenation
        // prints a null field as "null".
        tvVipPrice.setText("奖励"+item.fVipMemberProfit+"元");
        tvJiangli.setText("奖励"+item.fMemberProfit+"元");
        tvGoumai.setText(item.lSaleBase+"人抢购");

        LinearLayout llFanli = helper.getView(R.id.ll_fanli);
        LinearLayout llCost = helper.getView(R.id.ll_cost);
        TextView tvGold = helper.getView(R.id.tv_gold);

        // A non-null fGold shows the "+" gold text and hides the cost block. A null fGold shows
        // the cost block and hides the gold text. In both branches the reward block is visible and
        // the sales text is hidden.
        if (item.fGold  != null) {
            llFanli.setVisibility(View.VISIBLE);
            llCost.setVisibility(View.GONE);
            tvGoumai.setVisibility(View.GONE);
            tvGold.setVisibility(View.VISIBLE);
            tvGold.setText("+"+item.fGold+"金币");
        } else {
            llFanli.setVisibility(View.VISIBLE);
            llCost.setVisibility(View.VISIBLE);
            tvGoumai.setVisibility(View.GONE);
            tvGold.setVisibility(View.GONE);
        }
    }

}
