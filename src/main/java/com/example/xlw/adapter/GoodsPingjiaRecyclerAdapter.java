/*
 * Binds one product review row: avatar, star rating, reviewer name, date text and review content,
 * taken directly from a `ProductCommentDtoListBean`.
 */
package com.example.xlw.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.bean.ProductCommentDtoListBean;
import com.example.xlw.glide.GlideCircleTransform;
import com.example.xlw.view.RatingBar;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class GoodsPingjiaRecyclerAdapter extends BaseQuickAdapter<ProductCommentDtoListBean, BaseViewHolder> {

    public GoodsPingjiaRecyclerAdapter(List<ProductCommentDtoListBean> list) {
        super(R.layout.item_goods_pingjia_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCommentDtoListBean item) {
        // 头像
        ImageView img_head = helper.getView(R.id.img_head);
        // No placeholder is set, so the avatar stays empty while loading. `ic_normal_head` appears
        // only when the load fails, and the circular transform crops the result.
        Glide.with(getContext()).load(item.avatar).error(R.mipmap.ic_normal_head).transform(new GlideCircleTransform(getContext())).into(img_head);
        // 星级评分
        RatingBar rb_pingjia = helper.getView(R.id.rb_pingjia);
        // Passes the bean's `lStar` straight to the project's `RatingBar` with no range check
        // here.
        rb_pingjia.setStar(item.lStar);
        // 用户名称
        helper.setText(R.id.tv_name, item.sName);
        // 时间
        helper.setText(R.id.tv_time, item.dNewDate);
        // 评论
        helper.setText(R.id.tv_content, item.sContent);
    }

}
