/*
 * Fills addview_permision_layout rows, one per PermisionBean, putting the bean's title and content
 * into the two text views. convert reads nothing beyond the item, so row order and row count
 * follow the list passed in.
 */
package com.example.xlw.adapter;

import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.PermisionBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class PermisionAdapter extends BaseQuickAdapter<PermisionBean, BaseViewHolder> {

    private List<PermisionBean> data;

    public PermisionAdapter(List<PermisionBean> data) {
        super(R.layout.addview_permision_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, PermisionBean item) {
        TextView tv_title = (TextView)helper.getView(R.id.tv_title);
        TextView tv_content = (TextView)helper.getView(R.id.tv_content);
        tv_title.setText(item.title);
        tv_content.setText(item.content);
    }
}
