/*
 * Binds one product line of an order being submitted: its name, its sValue text, a count prefixed
 * with "x", its master picture through Glide, and its price formatted by Hyj.changTVsize.
 * CommitGoodsAdapter creates one of these for each supplier row.
 */
package com.example.xlw.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.bean.CommitProductListBean;
import com.example.xlw.utils.Hyj;
import com.example.xlw.view.RoundImageView;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommitChildGoodsAdapter extends BaseQuickAdapter<CommitProductListBean, BaseViewHolder> {
    /**
     * Keeps the constructor's list reference. Binding reads items only through the argument passed
     * to convert.
     */
    private List<CommitProductListBean> data;

    public CommitChildGoodsAdapter(List<CommitProductListBean> data) {
        super(R.layout.item_commit_child_goods_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommitProductListBean item) {
        RoundImageView img_pic = helper.getView(R.id.img_pic);

        TextView tv_price = helper.getView(R.id.tv_price);

        helper.setText(R.id.tv_goods_name, item.sName);
        helper.setText(R.id.tv_goods_content, item.sValue);
        // The count is concatenated after "x", so a count of 3 reads "x3".
        helper.setText(R.id.tv_count, "x" + item.count);
        Glide.with(getContext())
                .load(item.sMasterPic)
                .placeholder(R.mipmap.nopic)
                .into(img_pic);
        tv_price.setText(Hyj.changTVsize(item.fPrice));
    }
}
