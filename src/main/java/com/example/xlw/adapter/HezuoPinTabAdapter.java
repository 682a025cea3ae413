/*
 * Renders BrandListBean items as tabs, each showing its sName. The isChoose flag decides whether a
 * tab is drawn as selected. This adapter only reads that flag, so moving the selection means
 * changing isChoose on the items and refreshing the adapter.
 */
package com.example.xlw.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.BrandListBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class HezuoPinTabAdapter extends BaseQuickAdapter<BrandListBean, BaseViewHolder> {

    private List<BrandListBean> data;

    public HezuoPinTabAdapter(List<BrandListBean> data) {
          super(R.layout.item_tab_hezuo_layout, data);
          this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandListBean item) {
        TextView tvName = helper.getView(R.id.tv_tab_name);
        View vLine = helper.getView(R.id.v_line);

        tvName.setText(item.sName);

        // A selected tab uses 18sp bold text and shows the underline view. Other tabs use 16sp
        // regular text and set the line to INVISIBLE rather than GONE, so the tab keeps the same
        // height.
        if (item.isChoose){
            tvName.setTextSize(18);
            tvName.setTypeface(Typeface.DEFAULT_BOLD);
            vLine.setVisibility(View.VISIBLE);
        }else {
            tvName.setTextSize(16);
            tvName.setTypeface(Typeface.DEFAULT);
            vLine.setVisibility(View.INVISIBLE);

        }

    }

}
