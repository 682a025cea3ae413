/*
 * Binds GrownItemBean entries to rows that show a day, a month label, a time, the source text and
 * a signed amount. Rows are grouped by month: the month label is visible only on the first row of
 * a run of equal month values. This check reads the previous entry from data, the same list given
 * to the base adapter, so that list must stay in display order.
 */
package com.example.xlw.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.GrownItemBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class GrownMingxiNewAdapter extends BaseQuickAdapter<GrownItemBean, BaseViewHolder> {
    private List<GrownItemBean> data;

    public GrownMingxiNewAdapter(List<GrownItemBean> data) {
        super(R.layout.item_grown_mingxi_new_layout, data);
        this.data = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, GrownItemBean item) {
        // The holder's layout position is used as the index of this item in data, so the entry
        // before it can be read.
        int pos = helper.getLayoutPosition();

        TextView tvMonth = (TextView) helper.getView(R.id.tv_month);
        TextView tvDay = (TextView) helper.getView(R.id.tv_day);
        TextView tvNum = (TextView) helper.getView(R.id.tv_num);

        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);

        tvDay.setText(item.day);
        tvMonth.setText(item.month + "月");
        tvTime.setText(item.time);
        tvContent.setText(item.ssource);

        if (pos==0){
            tvMonth.setVisibility(View.VISIBLE);
        }else {
            // Compares with the entry just above this one. For example, months 3, 3, 4 show the
            // label on rows 0 and 2 only. Both outcomes set visibility explicitly because holders
            // are reused.
            GrownItemBean bean = data.get(pos-1);
            if (item.month.equals(bean.month)){
                tvMonth.setVisibility(View.GONE);
            }else {
                tvMonth.setVisibility(View.VISIBLE);
            }
        }

        //处理金额
        if (item.famount<0){
            // A negative value prints with its own minus sign; zero and positive values get a "+"
            // prefix.
            tvNum.setText(item.famount+"");
        }else {
            tvNum.setText("+"+item.famount);
        }
    }

}
