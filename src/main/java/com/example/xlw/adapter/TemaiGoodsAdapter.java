/*
 * Binds one sale-goods card: a rounded-corner product image, the name, a fixed purchase-limit
 * label, the price, an optional shown price and the recommendation text. The corner radius comes
 * from the dp_10 dimension, read in pixels and truncated to int for RoundedCorners.
 */
package com.example.xlw.adapter;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.xlw.R;
import com.example.xlw.bean.ProductListBean;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.utils.Hyj;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class TemaiGoodsAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {

    public TemaiGoodsAdapter(List<ProductListBean> data) {
        super(R.layout.item_temai_goods_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductListBean item) {

        ImageView img_goods_pic = helper.getView(R.id.img_goods_pic);
        GlideApp.with(getContext())
                .load(item.sMasterPic)
                .placeholder(R.mipmap.nopic)
                .transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_10)))
                .into(img_goods_pic);

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_cost = helper.getView(R.id.tv_cost);
        TextView tv_num = helper.getView(R.id.tv_num);
        // The limit label is the same literal on every row and is not read from the item.
        tv_num.setText("限购X件");
        tv_name.setText(item.sName);
        // fPrice is shown on every bind; an empty fShowPrice clears the cost view. Both go
        // through Hyj.changTVsize.
        tv_price.setText(Hyj.changTVsize(item.fPrice));
        if (!TextUtils.isEmpty(item.fShowPrice)) {
            tv_cost.setText(Hyj.changTVsize(item.fShowPrice));
        } else {
            tv_cost.setText("");
        }
        TextView tv_content = helper.getView(R.id.tv_content);
        // sRecomm fills the content line directly, without the empty check the cost view has.
        tv_content.setText(item.sRecomm);
    }

    /**
     * Paints the view's text with a vertical gradient from #FDBAAD at y=0 to #E853CB at one
     * text-size height down. CLAMP extends the edge colors past that span, and invalidate forces a
     * redraw with the new shader.
     */
    private void setTextViewStyles(TextView textView) {
        Shader shader = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(),
                Color.parseColor("#FDBAAD"),
                Color.parseColor("#E853CB"),
                Shader.TileMode.CLAMP);
        textView.getPaint().setShader(shader);
        textView.invalidate();
    }

}
