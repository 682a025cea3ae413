/*
 * Fills one task row with an icon, a title, a description and a reward shown with a leading "+",
 * then styles the action button from the task's status string. Glide loads the icon and shows the
 * nopic placeholder while it loads.
 */
package com.example.xlw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.bean.TaskListBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskListBean, BaseViewHolder> {

    private List<TaskListBean> data;

    public TaskAdapter(List<TaskListBean> data) {
        super(R.layout.item_task_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TaskListBean item) {
        ImageView img_pic = helper.getView(R.id.img_pic);
        Glide.with(getContext()).load(item.sIcon).placeholder(R.mipmap.nopic).into(img_pic);
        helper.setText(R.id.tv_title, item.sTaskName);
        helper.setText(R.id.tv_content, item.sTaskDescribe);
        helper.setText(R.id.tv_gold, "+" + item.reward);

        TextView tv_btn = helper.getView(R.id.tv_btn);
        // The status must be non-null, since equals is called on it. Only four values are matched;
        // any other leaves the button with the text and style the recycled view last had.
        String sTaskStatus = item.sTaskStatus;
        if (sTaskStatus.equals("toFinish")) {//去完成
            tv_btn.setText("去完成");
            tv_btn.setTextColor(getContext().getResources().getColor(R.color.white));
            tv_btn.setBackgroundResource(R.drawable.shape_mian_999);
        } else if (sTaskStatus.equals("completed")) {//已完成
            tv_btn.setText("已完成");
            tv_btn.setTextColor(getContext().getResources().getColor(R.color.text_33));
            tv_btn.setBackgroundResource(R.drawable.shape_gray_qianse_999);
        } else if (sTaskStatus.equals("unclaimed")) {//领奖励
            tv_btn.setText("领奖励");
            tv_btn.setTextColor(getContext().getResources().getColor(R.color.white));
            tv_btn.setBackgroundResource(R.drawable.shape_mian_999);
        } else if (sTaskStatus.equals("inProgress")) {//进行中
            tv_btn.setText("进行中");
            tv_btn.setTextColor(getContext().getResources().getColor(R.color.white));
            tv_btn.setBackgroundResource(R.drawable.shape_mian_999);
        }
    }

}
