/*
 * Shows the "more" menu grid on the profile page with an icon and name per entry. A number badge
 * appears only on the task-centre entry, and only while the stored task count is above zero.
 */
package com.example.xlw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.MineTabBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class MineMoreAdapter extends BaseQuickAdapter<MineTabBean, BaseViewHolder>{
    private boolean isChange;

    /**
     * Pending task count shown in the badge. It can be updated later through setTaskNum.
     */
    private int task;
    public MineMoreAdapter(List<MineTabBean> data,int task) {
        super(R.layout.item_mine_more_layout, data);
        isChange = false;

        this.task = task;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTabBean item) {
        ImageView imgOrder = helper.getView(R.id.img_order);
        TextView tvTaskNum = helper.getView(R.id.tv_task_num);
        imgOrder.setImageResource(item.getImage());
        helper.setText(R.id.tv_name,item.getName());

        // Matching is by the displayed name, so the badge follows the entry titled "任务中心" wherever
        // it sits in the list.
        if(item.getName().equals("任务中心")){
            if(task > 0){
                tvTaskNum.setVisibility(View.VISIBLE);
                tvTaskNum.setText(""+task);
            }else{
                tvTaskNum.setVisibility(View.GONE);
            }
        }else{
            tvTaskNum.setVisibility(View.GONE);
        }
    }

    public void setTaskNum(int taskNum){
        // The whole list is redrawn, since only the matching row's badge actually changes.
        this.task = taskNum;
        notifyDataSetChanged();
    }

}
