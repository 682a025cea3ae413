package com.example.xlw.view.base.listener;

import android.view.View;

import com.example.xlw.view.base.BaseQuickAdapter;

/**
 * 条目内子 view 的点击回调（只对 addChildClickViewIds 注册过的 id 生效）
 */
public interface OnItemChildClickListener {
    /**
     * @param adapter  子 view 所在的适配器
     * @param view     被点击的子 view
     * @param position 条目在数据列表中的位置
     */
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
