/*
 * Binds each MonthProductListBean to one recommendation row. The master picture loads through
 * GlideApp with rounded corners and a placeholder, the name and sRecomm text are set directly, and
 * both prices are formatted by Hyj.changTVsize before display. The private setTextViewStyles
 * helper paints a vertical colour gradient over a TextView's text.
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
import com.example.xlw.bean.MonthProductListBean;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.utils.Hyj;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class ChuangkeTuijianAdapter extends BaseQuickAdapter<MonthProductListBean, BaseViewHolder> {

    public ChuangkeTuijianAdapter(List<MonthProductListBean> data) {
        super(R.layout.item_ck_tuijian_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthProductListBean item) {
        ImageView img_pic = helper.getView(R.id.img_goods_pic);
        // The corner radius is the dp_10 dimension, truncated to whole pixels by the int cast, and
        // the nopic placeholder shows until the image arrives.
        GlideApp.with(getContext()).load(item.sMasterPic).placeholder(R.mipmap.nopic)
                .transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_10)))
                .into(img_pic);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_cost = helper.getView(R.id.tv_cost);
        tv_name.setText(item.sName);
        // fPrice is shown on every bind; an empty fShowPrice clears the cost view.
        tv_price.setText(Hyj.changTVsize(item.fPrice));
        if (!TextUtils.isEmpty(item.fShowPrice)) {
            tv_cost.setText(Hyj.changTVsize(item.fShowPrice));
        } else {
            tv_cost.setText("");
        }
        TextView tv_contnet = helper.getView(R.id.tv_content);
        tv_contnet.setText(item.sRecomm);
    }

    private void setTextViewStyles(TextView tv_contnet) {
        // The gradient runs top to bottom over one text-size height, from #FDBAAD to #E853CB.
        // CLAMP repeats the edge colours past that height, so any line below the first keeps the
        // end colour.
        Shader mShader = new LinearGradient(0, 0, 0, tv_contnet.getPaint()
                .getTextSize(), Color.parseColor("#FDBAAD"), Color.parseColor("#E853CB"),
                Shader.TileMode.CLAMP);
        tv_contnet.getPaint().setShader(mShader);
        // invalidate forces a redraw, so the new shader shows without waiting for some other
        // change to repaint the view.
        tv_contnet.invalidate();
    }
}
