/*
 * Binds each commission record to a row: the source and date as text, and the amount signed and
 * coloured by whether it is below zero.
 */
package com.example.xlw.adapter;

import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.CommissionListBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 余额明细：每条佣金流水显示来源、时间和带正负号的金额
 */
public class YuEDetailAdapter extends BaseQuickAdapter<CommissionListBean, BaseViewHolder> {

    public YuEDetailAdapter(List<CommissionListBean> data) {
        super(R.layout.item_yue_detail_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommissionListBean item) {
        helper.setText(R.id.tv_title, item.ssource);
        helper.setText(R.id.tv_time, item.dnewdate);
        TextView tvPrice = helper.getView(R.id.tv_price);
        //支出为负，收入前面加 "+"
        if (item.famount < 0) {
            tvPrice.setText("" + item.famount);
            tvPrice.setTextColor(getContext().getResources().getColor(R.color.common_join_car_color));
        } else {
            tvPrice.setText("+" + item.famount);
            tvPrice.setTextColor(getContext().getResources().getColor(R.color.common_main_color));
        }
    }
}
