/*
 * Binds one cell of a two-column gold-coin goods grid: picture, name, price, description and a
 * coin reward line. Each bind computes the picture height from the current screen width so two
 * cells share the width. It also chooses the price text size from the price string's length.
 */
package com.example.xlw.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.xlw.R;
import com.example.xlw.bean.ProductGoldListBean;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.RoundImageView;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class GoldGoodsGrideAdapter extends BaseQuickAdapter<ProductGoldListBean, BaseViewHolder> {

    public GoldGoodsGrideAdapter(List<ProductGoldListBean> list) {
        super(R.layout.item_gold_shop_goods_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductGoldListBean item) {
        RoundImageView imageView = helper.getView(R.id.img_goods_pic);
        int screenWidth = ScreenUitl.getScreenWidth(getContext());
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Square-ish cell height: the screen width less 40dp of margins, halved. With a 1080px
        // screen at density 3, 40dp is 120px, so the height is (1080 - 120) / 2 = 480px.
        layoutParams.height = (screenWidth - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getContext().getResources().getDisplayMetrics())) / 2;
        imageView.setLayoutParams(layoutParams);
        // The picture is loaded with rounded corners and the `nopic` placeholder shown until it
        // arrives.
        GlideApp.with(getContext()).load(item.sMasterPic).placeholder(R.mipmap.nopic).transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_10))).into(imageView);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_gold = helper.getView(R.id.tv_gold);
        tv_name.setText(item.sName);
        if (!TextUtils.isEmpty(item.fPrice)) {
            // Prices longer than six characters, such as "1299.00", drop to 18sp so they fit. A
            // null or empty price clears the text and restores the 20sp size.
            if (item.fPrice.length()>6){
                tv_price.setTextSize(18);
            }else {
                tv_price.setTextSize(20);
            }
            tv_price.setText(Hyj.changTVsize(item.fPrice));
        } else {
            tv_price.setTextSize(20);
            tv_price.setText("");
        }
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setText(item.sRecomm);
        // Reward line is the coin amount with a leading plus sign and a fixed suffix.
        tv_gold.setText("+"+item.fGold+"金币");
    }

}
