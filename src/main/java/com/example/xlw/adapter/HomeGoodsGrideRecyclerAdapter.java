/*
 * Fills home product cells from ProductListBean. Each bind sets the picture height from the screen
 * width, loads the picture with rounded corners, and writes the name and both prices with text
 * sizes chosen by length. It then fills the reward and sales lines and switches between a
 * gold-coin layout and a price layout depending on whether fGold is set.
 */
package com.example.xlw.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.xlw.R;
import com.example.xlw.bean.ProductListBean;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 首页 商品 适配器
 */
public class HomeGoodsGrideRecyclerAdapter extends BaseQuickAdapter<ProductListBean, com.example.xlw.view.base.viewholder.BaseViewHolder> {

    public HomeGoodsGrideRecyclerAdapter(List<ProductListBean> data) {
          super(R.layout.item_home_gride_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean item) {
        ImageView imgPic = helper.getView(R.id.img_goods_pic);
        // The picture height is (screen width − 40dp in pixels) / 2, using integer division. For
        // example, a 1080px screen at density 3 gives (1080 − 120) / 2 = 480px. Only the height is
        // changed; the width comes from the layout.
        int screenDimens = ScreenUitl.getScreenWidth(getContext());
        int imgWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  40,  getContext().getResources().getDisplayMetrics());
        ViewGroup.LayoutParams layoutParams = imgPic.getLayoutParams();
        layoutParams.height =(screenDimens-imgWidth)/2;
        imgPic.setLayoutParams(layoutParams);

        GlideApp.with(getContext()).
                load(item.sMasterPic).
                placeholder(R.mipmap.nopic)
                .transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_10)))
                .into(imgPic);

        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvCost = helper.getView(R.id.tv_cost);

        tvName.setText(item.sName);

        // A price string longer than six characters gets smaller text: fShowPrice drops from 16sp
        // to 14sp, and fPrice drops from 20sp to 18sp. For example, "1299.00" has 7 characters, so
        // it uses the smaller size. An empty fShowPrice clears the cost view.
        if (!TextUtils.isEmpty(item.fShowPrice)) {
            if (item.fShowPrice.length() > 6) {
                tvCost.setTextSize(14);
            } else {
                tvCost.setTextSize(16);
            }
            tvCost.setText(Hyj.changTVsize(item.fShowPrice));
        } else {
            tvCost.setText("");
        }

        // fPrice is written only when it is non-empty; this block has no branch that clears the
        // view.
        if (!TextUtils.isEmpty(item.fPrice)) {
            if (item.fPrice.length() > 6) {
                tvPrice.setTextSize(18);
            } else {
                tvPrice.setTextSize(20);
            }
            tvPrice.setText(Hyj.changTVsize(item.fPrice));
        }

        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvVipPrice = helper.getView(R.id.tv_vip);
        TextView tvJiangli = helper.getView(R.id.tv_jiangli);
        TextView tvGoumai = helper.getView(R.id.tv_buy);
        tvContent.setText(item.sRecomm);
        // Both reward texts put fVipMemberProfit and fMemberProfit inside fixed text by
        // concatenation, so a null field prints as "null". lSaleBase supplies the sales-count
        // text.
        tvVipPrice.setText("奖励"+item.fVipMemberProfit+"元");
        tvJiangli.setText("奖励"+item.fMemberProfit+"元");
        tvGoumai.setText(item.lSaleBase+"人抢购");

        LinearLayout llFanli = helper.getView(R.id.ll_fanli);
        LinearLayout llCost = helper.getView(R.id.ll_cost);
        TextView tvGold = helper.getView(R.id.tv_gold);

        // A non-null fGold shows the gold text, built as "+" plus the value, and hides the cost
        // block. A null fGold shows the cost block and hides the gold text. In both branches the
        // reward block is visible and the sales text is hidden. Every view is set in either branch
        // so reused holders stay consistent.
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
