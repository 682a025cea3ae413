/*
 * Binds PinpaiGoodsItemBean products to cards with a rounded-corner main picture, a name, two
 * price texts and a recommendation line. Both prices pass through Hyj.changTVsize before display.
 * A private helper can paint a TextView's text with a vertical colour gradient.
 */
package com.example.xlw.adapter;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.xlw.R;
import com.example.xlw.bean.PinpaiGoodsItemBean;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.utils.Hyj;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class HezuoPinpaiGoodsAdapter extends BaseQuickAdapter<PinpaiGoodsItemBean, BaseViewHolder> {

    public HezuoPinpaiGoodsAdapter(List<PinpaiGoodsItemBean> data) {
          super(R.layout.item_ck_hezuo_goods_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinpaiGoodsItemBean item) {
        ImageView imgPic = helper.getView(R.id.img_goods_pic);

        // The corner radius is the dp_10 dimension, converted to pixels by getDimension and
        // truncated to an int, so it scales with screen density.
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
        tvContent.setText(item.sRecomm);

    }

    /**
     * The LinearGradient runs from y = 0 down to the paint's text size, so the colour changes from
     * top to bottom across one line of text. CLAMP repeats the edge colours beyond that span. The
     * shader stays on the paint for later draws, and invalidate forces a redraw now.
     */
    private void setTextViewStyles(TextView textView) {
        //通过颜色创建渲染
        LinearGradient mLinearGradient = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(), Color.parseColor("#FDBAAD"), Color.parseColor("#E853CB"), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(mLinearGradient);
        textView.invalidate();
    }
}
