/*
 * Binds one history log row by putting the entry's dnewdate in the time view and its smessage in
 * the content view, with no formatting or empty check.
 */
package com.example.xlw.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.xlw.R;
import com.example.xlw.bean.SRefundLogBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class TuikuanDetailHistoryAdapter extends BaseQuickAdapter<SRefundLogBean, BaseViewHolder> {

    private List<SRefundLogBean> data;

    public TuikuanDetailHistoryAdapter(List<SRefundLogBean> data) {
        super(R.layout.item_tuikuan_detail_history_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SRefundLogBean item) {
        // Both views are looked up on every bind, and their texts replace whatever the recycled
        // row held.
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_time.setText(item.dnewdate);
        tv_content.setText(item.smessage);
    }
}
