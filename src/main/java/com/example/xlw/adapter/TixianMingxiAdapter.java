/*
 * Binds one row with the StatusID text as its title, the date, and the amount with an explicit
 * sign and a color chosen by that sign.
 */
package com.example.xlw.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.xlw.R;
import com.example.xlw.bean.TixianItemBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class TixianMingxiAdapter extends BaseQuickAdapter<TixianItemBean, BaseViewHolder> {

    private List<TixianItemBean> data;

    public TixianMingxiAdapter(List<TixianItemBean> data) {
        super(R.layout.item_tixian_mingxi_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TixianItemBean item) {


        helper.setText(R.id.tv_title, item.StatusID);
        helper.setText(R.id.tv_time, item.dNewDate);

        TextView tv_price = helper.getView(R.id.tv_price);
        // A negative amount already prints its own minus sign, so only non-negative values get a
        // "+" prefix, and zero shows with a plus in the main color. Each branch also sets the
        // color, because recycled rows keep the previous one.
        if (item.fAmount < 0) {
            tv_price.setText(item.fAmount + "");
            tv_price.setTextColor(getContext().getResources().getColor(R.color.common_join_car_color));
        } else {
            tv_price.setText("+" + item.fAmount);
            tv_price.setTextColor(getContext().getResources().getColor(R.color.common_main_color));
        }
    }
}
