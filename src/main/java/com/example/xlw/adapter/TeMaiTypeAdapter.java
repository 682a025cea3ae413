/*
 * Binds one tab of a side list. selectType picks the cell background, and isChoose switches the
 * row between its selected and plain look. The isChoose check sets every affected property in both
 * branches, so a recycled row does not keep another tab's highlight.
 */
package com.example.xlw.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.xlw.R;
import com.example.xlw.bean.SaleVenueTypeListBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class TeMaiTypeAdapter extends BaseQuickAdapter<SaleVenueTypeListBean, BaseViewHolder> {

    private List<SaleVenueTypeListBean> data;

    public TeMaiTypeAdapter(List<SaleVenueTypeListBean> data) {
        super(R.layout.item_temai_tab_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SaleVenueTypeListBean item) {
        helper.getLayoutPosition();
        FrameLayout fl_view = helper.getView(R.id.fl_view);
        View v_tips = helper.getView(R.id.v_tips);
        TextView tv_name = helper.getView(R.id.tv_name);
        // The selectType values 0 to 3 each map to one background shape; any other value leaves
        // the background the recycled view already had.
        if (item.selectType == 0) {
            fl_view.setBackgroundResource(R.drawable.shape_temai_while_0);
        } else if (item.selectType == 1) {
            fl_view.setBackgroundResource(R.drawable.shape_temai_gray_0);
        } else if (item.selectType == 2) {
            fl_view.setBackgroundResource(R.drawable.shape_temai_bottom_gray_20);
        } else if (item.selectType == 3) {
            fl_view.setBackgroundResource(R.drawable.shape_temai_top_gray_20);
        }
        // A chosen tab shows the marker view and bold 13sp text in the accent color. An unchosen
        // tab hides the marker with GONE and uses regular 12sp text in text_66.
        if (item.isChoose) {
            v_tips.setVisibility(View.VISIBLE);
            tv_name.setTextColor(getContext().getResources().getColor(R.color.common_fense_color));
            tv_name.setTypeface(Typeface.DEFAULT_BOLD);
            tv_name.setTextSize(13);
        } else {
            v_tips.setVisibility(View.GONE);
            tv_name.setTextColor(getContext().getResources().getColor(R.color.text_66));
            tv_name.setTypeface(Typeface.DEFAULT);
            tv_name.setTextSize(12);
        }
        tv_name.setText(item.sName);
    }

}
