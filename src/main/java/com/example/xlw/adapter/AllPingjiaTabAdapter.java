/*
 * Draws one filter tab of the review screen: a title chosen from the item's type code, and the
 * count in full-width brackets. For example, type "2" with num 15 shows 好评 and （15）. The tab whose
 * isChoose is true gets a filled background and white text; the others get an outlined background
 * and dark text. Which tab is chosen lives in the data list, not in the adapter.
 */
package com.example.xlw.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.CommentNumListBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class AllPingjiaTabAdapter extends BaseQuickAdapter<CommentNumListBean, BaseViewHolder> {

    private List<CommentNumListBean> data;

    public AllPingjiaTabAdapter(List<CommentNumListBean> data) {
        super(R.layout.item_pingjia_tab_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentNumListBean item) {
        LinearLayout ll_view = (LinearLayout) helper.getView(R.id.ll_view);
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        TextView tv_num = (TextView) helper.getView(R.id.tv_num);
        String type = item.type;
        tv_num.setText("（" + item.num + "）");
        //类型 1.全部,2.好评,3.中评,4.差评,5.有图
        if (type.equals("1")) {
            tv_title.setText("全部");
        } else if (type.equals("2")) {
            tv_title.setText("好评");
        } else if (type.equals("3")) {
            tv_title.setText("中评");
        } else if (type.equals("4")) {
            tv_title.setText("差评");
        } else if (type.equals("5")) {
            tv_title.setText("有图");
        }
        // Both branches set the background and both text colors, so a reused view never keeps the
        // other state's look.
        if (item.isChoose) {
            ll_view.setBackgroundResource(R.drawable.shape_mian_999);
            tv_title.setTextColor(getContext().getResources().getColor(R.color.white));
            tv_num.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            ll_view.setBackgroundResource(R.drawable.shape_black_kuang_corner_999px);
            tv_title.setTextColor(getContext().getResources().getColor(R.color.text_33));
            tv_num.setTextColor(getContext().getResources().getColor(R.color.text_33));
        }
    }


}
