/*
 * Binds one image URL string into a square cell of a four-across grid. It then loads the URL
 * through GlideApp with a placeholder and corners rounded by the dp_10 dimension in pixels.
 */
package com.example.xlw.adapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.xlw.R;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 退款凭证的照片
 */
public class TuikuanPinzhengPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> data;

    public TuikuanPinzhengPicAdapter(List<String> data) {
        super(R.layout.item_tuikuan_detail_pinzheng_pic_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

        ImageView img_pic = helper.getView(R.id.img_pic);
        int screenWidth = ScreenUitl.getScreenWidth(getContext());
        // Side = (screen width − 40dp in pixels) / 4 with integer division. At 1080px and density
        // 3, 40dp is 120px, giving (1080 − 120) / 4 = 240px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getContext().getResources().getDisplayMetrics());

        // The params are rewritten on every bind, so each recycled cell gets the size for the
        // current screen width.
        ViewGroup.LayoutParams params = img_pic.getLayoutParams();
        int width = (screenWidth - px) / 4;
        params.width = width;
        params.height = width;
        img_pic.setLayoutParams(params);

        GlideApp.with(getContext())
                .load(item)
                .placeholder(R.mipmap.nopic)
                .transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_10)))
                .into(img_pic);
    }
}
