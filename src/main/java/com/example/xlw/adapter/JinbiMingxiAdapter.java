/*
 * Lists coin or point records, each with a source, a date and a signed amount coloured by
 * direction.
 */
package com.example.xlw.adapter;

import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.GrownItemBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class JinbiMingxiAdapter extends BaseQuickAdapter<GrownItemBean, BaseViewHolder>{

    private List<GrownItemBean> data;

    public JinbiMingxiAdapter(List<GrownItemBean> data) {
        super(R.layout.item_jinbi_mingxi_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GrownItemBean item) {
        helper.setText(R.id.tv_title,item.ssource);
        helper.setText(R.id.tv_time,item.dnewdate);
        TextView tvPrice = helper.getView(R.id.tv_price);
        // Negative amounts already carry their minus sign, so they are shown as they are in one
        // colour. Zero and positive amounts get a "+" prefix and the main colour; for example 5
        // shows "+5" and -3 shows "-3".
        if(item.famount < 0){//减少积分<0
            tvPrice.setText(""+item.famount);
            tvPrice.setTextColor(getContext().getResources().getColor(R.color.common_join_car_color));
        }else{
            tvPrice.setText("+"+item.famount);
            tvPrice.setTextColor(getContext().getResources().getColor(R.color.common_main_color));
        }
    }
}
