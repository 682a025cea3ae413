package com.example.xlw.view.base.listener;

import android.view.View;

import com.example.xlw.view.base.BaseQuickAdapter;

/**
 * 列表条目点击回调
 */
public interface OnItemClickListener {
    /**
     * @param adapter  被点击条目所在的适配器
     * @param view     被点击的条目 view
     * @param position 条目在数据列表中的位置
     */
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
