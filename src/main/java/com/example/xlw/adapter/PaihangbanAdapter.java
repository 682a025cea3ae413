/*
 * Fills rows of item_phb_personal_layout from OrderConsumptionListBean entries. Each row shows a
 * rank number, a circle-cropped avatar that falls back to ic_normal_head when loading fails, the
 * member name, the monthly paid total and the reward.
 */
package com.example.xlw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.OrderConsumptionListBean;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class PaihangbanAdapter extends BaseQuickAdapter<OrderConsumptionListBean, BaseViewHolder> {

    private List<OrderConsumptionListBean> data;

    public PaihangbanAdapter(List<OrderConsumptionListBean> data) {
        super(R.layout.item_phb_personal_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderConsumptionListBean item) {
        // The displayed number is the layout position plus 4, so position 0 shows "4" and position
        // 5 shows "9".
        int position = helper.getLayoutPosition();
        ImageView img_head = (ImageView)helper.getView(R.id.img_head);
        TextView tv_num = (TextView)helper.getView(R.id.tv_num);
        TextView tv_name = (TextView)helper.getView(R.id.tv_name);
        TextView tv_price = (TextView)helper.getView(R.id.tv_price);
        TextView tv_reward = (TextView)helper.getView(R.id.tv_reward);

        //设置内容
        tv_num.setText(""+(position+4));
        //设置头像
        GlideApp.with(getContext()).load(item.memberAvatar)
                .error(R.mipmap.ic_normal_head)
                .circleCrop()
                .into(img_head);
        tv_name.setText(item.memberName);
        // The total gets a "¥ " prefix and the reward is followed by a fixed suffix character. For
        // example, a reward of 20 shows as "20" followed by that character.
        tv_price.setText("¥ "+item.monthTotalPaid);
        tv_reward.setText(item.reward+"元");
    }
}
