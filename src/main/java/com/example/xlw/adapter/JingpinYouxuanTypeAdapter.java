/*
 * Renders the category tabs of a selection list. Each row's background shape comes from the item's
 * selectType, and its text style from whether the item is chosen. The data itself carries both
 * flags, so the caller changes them on the beans and refreshes the adapter to move the selection.
 */
package com.example.xlw.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.SelfCatListBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class JingpinYouxuanTypeAdapter extends BaseQuickAdapter<SelfCatListBean, BaseViewHolder>{
    private List<SelfCatListBean> data;

    public JingpinYouxuanTypeAdapter(List<SelfCatListBean> data) {
        super(R.layout.item_temai_tab_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfCatListBean item) {
        helper.getLayoutPosition();
        FrameLayout flView = helper.getView(R.id.fl_view);
        View vTips = helper.getView(R.id.v_tips);
        TextView tvName = helper.getView(R.id.tv_name);

        // Values 0 to 3 pick a plain white, a plain gray, a bottom-rounded gray or a top-rounded
        // gray background. Any other value leaves whatever background the recycled row last had.
        if(item.selectType == 0){
            flView.setBackgroundResource(R.drawable.shape_temai_while_0);
        }else if(item.selectType == 1){
            flView.setBackgroundResource(R.drawable.shape_temai_gray_0);
        }else if(item.selectType == 2){
            flView.setBackgroundResource(R.drawable.shape_temai_bottom_gray_20);
        }else if(item.selectType == 3){
            flView.setBackgroundResource(R.drawable.shape_temai_top_gray_20);
        }

        // The chosen tab shows its indicator view and 13sp bold text in the highlight colour. All
        // others hide it and use 12sp regular gray text. Both branches set every property so
        // recycled rows are fully reset.
        if(item.isChoose){
            vTips.setVisibility(View.VISIBLE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.common_fense_color));
            tvName.setTypeface(Typeface.DEFAULT_BOLD);
            tvName.setTextSize(13);
        }else{
            vTips.setVisibility(View.GONE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.text_66));
            tvName.setTypeface(Typeface.DEFAULT);
            tvName.setTextSize(12);
        }

        tvName.setText(item.sName);

    }
}
