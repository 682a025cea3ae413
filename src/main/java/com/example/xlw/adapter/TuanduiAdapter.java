/*
 * Binds one team-member row: a circular avatar, the name, the account, a count, a date and a tag
 * shown only for newly added members. Glide crops the avatar with GlideCircleTransform and falls
 * back to the default head image if loading fails.
 */
package com.example.xlw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.bean.TuanduiItemBean;
import com.example.xlw.glide.GlideCircleTransform;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 团队的会员列表
 */
public class TuanduiAdapter extends BaseQuickAdapter<TuanduiItemBean, BaseViewHolder> {

    private List<TuanduiItemBean> data;

    public TuanduiAdapter(List<TuanduiItemBean> data) {
        super(R.layout.item_tuandui_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TuanduiItemBean item) {
        ImageView img_head = helper.getView(R.id.img_head);
        Glide.with(getContext())
                .load(item.avatarPath)
                .error(R.mipmap.ic_normal_head)
                .transform(new GlideCircleTransform(getContext()))
                .into(img_head);
        helper.setText(R.id.tv_name, item.memberName);
        helper.setText(R.id.tv_phone, item.account);
        helper.setText(R.id.tv_num, item.todayAddNum);
        helper.setText(R.id.tv_time, item.newDate);

        // Both branches set visibility because rows are recycled. Without the GONE branch, a view
        // that last showed a new member would keep the tag for the next member bound into it.
        TextView tv_new = helper.getView(R.id.tv_new);
        if (item.newlyAdded) {
            tv_new.setVisibility(View.VISIBLE);
        } else {
            tv_new.setVisibility(View.GONE);
        }

    }
}
