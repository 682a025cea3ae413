/*
 * Binds one picked LocalMedia image into a four-across grid. Glide loads its compressed path, and
 * the cell is sized square.
 */
package com.example.xlw.adapter;

import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.RoundImageView;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class TuikuanAddPicAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private List<LocalMedia> data;

    public TuikuanAddPicAdapter(List<LocalMedia> data) {
        super(R.layout.item_add_tuikuan_pic_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LocalMedia item) {

        RoundImageView img_pic = helper.getView(R.id.img_pic);
        Glide.with(getContext()).load(item.getCompressPath()).placeholder(R.mipmap.nopic).into(img_pic);
        int screenWidth = ScreenUitl.getScreenWidth(getContext());
        // Cell side = (screen width − 70dp in pixels) / 4, truncated by integer division. On a
        // 1080px screen at density 3, 70dp is 210px, so each cell is (1080 − 210) / 4 = 217px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getContext().getResources().getDisplayMetrics());

        ViewGroup.LayoutParams params = img_pic.getLayoutParams();
        int width = (screenWidth - px) / 4;
        params.width = width;
        params.height = width;
        img_pic.setLayoutParams(params);
    }
}
