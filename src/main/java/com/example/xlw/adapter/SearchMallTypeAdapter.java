/*
 * Lists FirstTypeBean entries as selectable rows in item_search_types_layout and styles each row
 * from its isChoose flag.
 */
package com.example.xlw.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.FirstTypeBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchMallTypeAdapter extends BaseQuickAdapter<FirstTypeBean, BaseViewHolder> {

    private List<FirstTypeBean> data;

    public SearchMallTypeAdapter(List<FirstTypeBean> data) {
        super(R.layout.item_search_types_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, FirstTypeBean item) {
        FrameLayout fl_view = (FrameLayout)helper.getView(R.id.fl_view);
        View v_tips = helper.getView(R.id.v_tips);
        TextView tv_name = (TextView)helper.getView(R.id.tv_name);
        // A chosen row gets a white background, a visible v_tips marker and text_00 text colour.
        // Other rows clear the background to null, hide the marker with GONE and use text_66.
        // Selection must therefore be set on the beans before the rows are rebound.
        if (item.isChoose){
            fl_view.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            v_tips.setVisibility(View.VISIBLE);
            tv_name.setTextColor(getContext().getResources().getColor(R.color.text_00));
        }else{
            fl_view.setBackground(null);
            v_tips.setVisibility(View.GONE);
            tv_name.setTextColor(getContext().getResources().getColor(R.color.text_66));
        }

        tv_name.setText(item.sName);
    }
}
