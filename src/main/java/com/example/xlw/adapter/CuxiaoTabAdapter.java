/*
 * Draws the promotion time tabs, one SeckillProductListBean each. The item with isChoose set gets
 * the ic_cuxiao_btn background and common_fense_color text. Every other item gets a grey rounded
 * inner background and text_33. Each tab shows its beginTime and a caption chosen from its status
 * string.
 */
package com.example.xlw.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.SeckillProductListBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class CuxiaoTabAdapter extends BaseQuickAdapter<SeckillProductListBean, BaseViewHolder> {

    public CuxiaoTabAdapter(List<SeckillProductListBean> data) {
        super(R.layout.item_cuxiao_tab_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillProductListBean item) {
        helper.getLayoutPosition();
        LinearLayout ll_now = helper.getView(R.id.ll_now);
        LinearLayout ll_now_child = helper.getView(R.id.ll_now_child);
        TextView tv_now_time = helper.getView(R.id.tv_now_time);
        TextView tv_now_content = helper.getView(R.id.tv_now_content);
        // Both branches set both backgrounds and both text colours, so a recycled tab drops any
        // highlight left from the previous item.
        if (item.isChoose) {
            ll_now.setBackgroundResource(R.mipmap.ic_cuxiao_btn);
            ll_now_child.setBackground(null);
            tv_now_time.setTextColor(getContext().getResources().getColor(R.color.common_fense_color));
            tv_now_content.setTextColor(getContext().getResources().getColor(R.color.common_fense_color));
        } else {
            ll_now.setBackground(null);
            ll_now_child.setBackgroundResource(R.drawable.shape_cuxiao_gray_corner_20);
            tv_now_time.setTextColor(getContext().getResources().getColor(R.color.text_33));
            tv_now_content.setTextColor(getContext().getResources().getColor(R.color.text_33));
        }
        tv_now_time.setText(item.beginTime);
        // "ongoing" shows 火热抢购中 and "nostart" shows 下场预告. A null or other status leaves
        // tv_now_content with whatever text the holder already had.
        if (item.status != null) {
            if (item.status.equals("ongoing")) {
                tv_now_content.setText("火热抢购中");
            } else if (item.status.equals("nostart")) {
                tv_now_time.setText(item.beginTime);
                tv_now_content.setText("下场预告");
            }
        }
    }
}
