/*
 * Adapts a list of strings to item_quanyi_video_layout rows through BaseQuickAdapter. convert
 * looks up each row's RoundImageView by R.id.img_pic.
 */
package com.example.xlw.adapter;

import com.example.xlw.R;
import com.example.xlw.view.RoundImageView;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class QuanyiVideoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> data;

    public QuanyiVideoAdapter(List<String> data) {
        super(R.layout.item_quanyi_video_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundImageView img_pic = (RoundImageView)helper.getView(R.id.img_pic);
    }
}
