/*
 * Lists AgentListBean entries as one text line per row, joining the province, city and area names
 * with three spaces between each, e.g. "A   B   C". String concatenation shows a null name as
 * "null".
 */
package com.example.xlw.adapter;

import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.AgentListBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class HangyeDailiAreaAdapter extends BaseQuickAdapter<AgentListBean, BaseViewHolder> {

    private List<AgentListBean> data;

    public HangyeDailiAreaAdapter(List<AgentListBean> data) {
          super(R.layout.item_hangye_daili_area_layout, data);
          this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentListBean item) {
        TextView tvArea = helper.getView(R.id.tv_area);
        tvArea.setText(item.provinceName+ "   "+item.cityName+"   "+item.areaName);
    }

}
