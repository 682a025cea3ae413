/*
 * Renders one spec group per MyGoodsTypeBean: the group name from skuKey and a TagFlowLayout of
 * its values, with at most one value selectable. Picking a tag marks that ValueBean's
 * isSelectValue, clears the flag on every other value in the group, and redraws the tags from
 * those flags. It then notifies the optional OnHomeListener through onChoose. Selection state
 * lives in the beans' flags, not in the flow layout, so it survives rebinding.
 */
package com.example.xlw.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.MyGoodsTypeBean;
import com.example.xlw.bean.ValueBean;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DialogTypeRecyclerAdapter extends BaseQuickAdapter<MyGoodsTypeBean, BaseViewHolder> {


    public DialogTypeRecyclerAdapter(List<MyGoodsTypeBean> data) {
        super(R.layout.item_goods_type_dialog_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGoodsTypeBean item) {
        TagFlowLayout tfl_type = helper.getView(R.id.tfl_type);
        helper.setText(R.id.tv_name, item.skuKey);

        List<ValueBean> myVal = item.myVal;

        // A new TagAdapter is built for each bind over the item's own value list, so the listener
        // below works on exactly that group's myVal.
        TagAdapter shuxingAdapter = new TagAdapter<ValueBean>(myVal) {

            @Override
            public View getView(FlowLayout parent, int position, ValueBean t) {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_flow_goods_typeinfo_mall, parent, false);
                ScreenAdapterTools.getInstance().loadView(view);
                TextView tv = (TextView) view.findViewById(R.id.tv_flow);
                tv.setText(t.value);
                // Tag colours depend only on isSelectValue. That is why the selection listener
                // rewrites the flags and calls notifyDataChanged to redraw.
                if (t.isSelectValue) {
                    tv.setBackgroundResource(R.drawable.shape_flowl_sel_corner_10);
                    tv.setTextColor(getContext().getResources().getColor(R.color.common_main_color));
                } else {
                    tv.setBackgroundResource(R.drawable.shape_flowl_normal_corner_10);
                    tv.setTextColor(getContext().getResources().getColor(R.color.text_33));
                }
                return tv;
            }
        };

        tfl_type.setAdapter(shuxingAdapter);
        // With a limit of one, selectPosSet holds at most a single index.
        tfl_type.setMaxSelectCount(1);
        tfl_type.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty set skips the flag update, yet onChoose is still called below.
                List<Integer> list = new ArrayList<>(selectPosSet);
                if (list.size() > 0) {
                    Integer integer = list.get(0);
                    // With three values and index 1 picked, value 1 ends true and values 0 and 2
                    // end false, whatever they held before.
                    for (int i = 0; i < myVal.size(); i++) {
                        Boolean isSelected = myVal.get(integer).isSelectValue;
                        if (i == integer) {
                            if (isSelected) {
                                myVal.get(i).isSelectValue = true;
                            } else {
                                myVal.get(i).isSelectValue = true;
                            }
                        } else {
                            myVal.get(i).isSelectValue = false;
                        }
                    }
                    shuxingAdapter.notifyDataChanged();
                }
                if (listener != null)
                    listener.onChoose();
            }
        });
        tfl_type.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The click callback does no work itself; selection changes arrive through
                // onSelected above.
                return true;
            }
        });
    }


    private OnHomeListener listener;

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnHomeListener(OnHomeListener ll) {
        this.listener = ll;
    }


    public interface OnHomeListener {
        void onChoose();
    }
}
