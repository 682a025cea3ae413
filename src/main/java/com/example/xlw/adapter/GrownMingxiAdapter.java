/*
 * Binds each GrownItemBean to a row showing its source text as the title, its date text as the
 * time, and a signed, coloured amount. The constructor hands the list to BaseQuickAdapter, which
 * calls convert once for each row it shows.
 */
package com.example.xlw.adapter;

import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.GrownItemBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class GrownMingxiAdapter extends BaseQuickAdapter<GrownItemBean, BaseViewHolder> {

    private List<GrownItemBean> data;

    public GrownMingxiAdapter(List<GrownItemBean> data) {
        super(R.layout.item_grown_mingxi_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GrownItemBean item) {

        helper.setText(R.id.tv_title, item.ssource);
        helper.setText(R.id.tv_time, item.dnewdate);

        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);


        //处理金额
        if (item.famount < 0) {
            // Only non-negative amounts get an explicit "+" because negative numbers already carry
            // their minus sign; for example, -5 shows "-5" and 0 shows "+0". Each branch also sets
            // the colour, so a reused row never keeps the other branch's colour.
            tvPrice.setText(item.famount + "");
            tvPrice.setTextColor(getContext().getResources().getColor(R.color.common_join_car_color));
        } else {
            tvPrice.setText("+" + item.famount);
            tvPrice.setTextColor(getContext().getResources().getColor(R.color.common_main_color));
        }

    }

}
