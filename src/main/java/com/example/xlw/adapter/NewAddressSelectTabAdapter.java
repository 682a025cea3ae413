/*
 * Renders each address entry as a tab whose only content is the entry's sName; unlike the address
 * list adapter, selection state is not shown here.
 */
package com.example.xlw.adapter;

import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.NewAddressItemBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class NewAddressSelectTabAdapter extends BaseQuickAdapter<NewAddressItemBean, BaseViewHolder> {

    private List<NewAddressItemBean> data;

    public NewAddressSelectTabAdapter(List<NewAddressItemBean> data) {
        super(R.layout.item_choose_address_tab_layout,data);
        this.data=data;

    }

    @Override
    protected void convert(BaseViewHolder helper, NewAddressItemBean entivity) {
        TextView tv_tab = helper.getView(R.id.tv_tab);
        tv_tab.setText(entivity.sName);

    }
}
