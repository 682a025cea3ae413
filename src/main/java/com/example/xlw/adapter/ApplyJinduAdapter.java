/*
 * Shows one row of the user's role applications: the role applied for, the review state, the date
 * and any refusal reason. Both sellerType and sState arrive as string codes and are mapped to
 * fixed labels. The state also picks the color of the two state texts and decides whether the
 * bottom bar is shown. Only a pending application (state "0") shows the bottom bar.
 */
package com.example.xlw.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.ApplyJinduItemBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class ApplyJinduAdapter extends BaseQuickAdapter<ApplyJinduItemBean, BaseViewHolder> {

    private List<ApplyJinduItemBean> data;

    public ApplyJinduAdapter(List<ApplyJinduItemBean> data) {
        super(R.layout.item_apply_jindu_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyJinduItemBean item) {
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        TextView tv_state = (TextView) helper.getView(R.id.tv_state);
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        TextView tv_state_two = (TextView) helper.getView(R.id.tv_state_two);
        TextView tv_reason = (TextView) helper.getView(R.id.tv_reason);
        TextView tv_cancel = (TextView) helper.getView(R.id.tv_cancel);
        LinearLayout ll_bottom = (LinearLayout) helper.getView(R.id.ll_bottom);
        String sellerType = item.sellerType;
        //1.行业合伙人，2.区代理,3.市代理,4.省代理,5.社区团长
        if (sellerType.equals("1")) {
            tv_title.setText("行业合伙人");
        } else if (sellerType.equals("2")) {
            tv_title.setText("区代理");
        } else if (sellerType.equals("3")) {
            tv_title.setText("市代理");
        } else if (sellerType.equals("4")) {
            tv_title.setText("省代理");
        } else if (sellerType.equals("5")) {
            tv_title.setText("社区团长");
        }
        String sState = item.sState;
        // "0" is pending, in the join color with the bottom bar visible. "1" is approved and "3"
        // is cancelled, both in grey. "2" is refused, in the main color. States "1", "2" and "3"
        // hide the bottom bar.
        if (sState.equals("0")) {
            tv_state.setText("待审核");
            tv_state.setTextColor(getContext().getResources().getColor(R.color.common_join_car_color));
            tv_state_two.setText("待审核");
            tv_state_two.setTextColor(getContext().getResources().getColor(R.color.common_join_car_color));
            ll_bottom.setVisibility(View.VISIBLE);
        } else if (sState.equals("1")) {
            tv_state.setText("已通过");
            tv_state.setTextColor(getContext().getResources().getColor(R.color.text_66));
            tv_state_two.setText("已通过");
            tv_state_two.setTextColor(getContext().getResources().getColor(R.color.text_66));
            ll_bottom.setVisibility(View.GONE);
        } else if (sState.equals("2")) {
            tv_state.setText("审核不通过");
            tv_state.setTextColor(getContext().getResources().getColor(R.color.common_main_color));
            tv_state_two.setText("审核不通过");
            tv_state_two.setTextColor(getContext().getResources().getColor(R.color.common_main_color));
            ll_bottom.setVisibility(View.GONE);
        } else if (sState.equals("3")) {
            tv_state.setText("已取消");
            tv_state.setTextColor(getContext().getResources().getColor(R.color.text_66));
            tv_state_two.setText("已取消");
            tv_state_two.setTextColor(getContext().getResources().getColor(R.color.text_66));
            ll_bottom.setVisibility(View.GONE);
        }
        // dNewDate is shown as the server sent it, with no formatting.
        tv_time.setText(item.dNewDate);
        // The reason view is hidden when the reason is null or empty. Both branches set
        // visibility, so a reused row matches its own item.
        if (TextUtils.isEmpty(item.sRefuseReason)) {
            tv_reason.setVisibility(View.GONE);
        } else {
            tv_reason.setText(item.sRefuseReason);
            tv_reason.setVisibility(View.VISIBLE);
        }
    }


}
