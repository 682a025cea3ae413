/*
 * Shows one address choice per row with its name and a check mark that is visible only for the
 * entry whose isSelect is true.
 */
package com.example.xlw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.NewAddressItemBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class NewAddressAdapter extends BaseQuickAdapter<NewAddressItemBean, BaseViewHolder> {

    private List<NewAddressItemBean> data;

    public NewAddressAdapter(List<NewAddressItemBean> data) {
        super(R.layout.item_new_address_dialog_layout,data);
        this.data=data;

    }

    @Override
    protected void convert(BaseViewHolder helper, NewAddressItemBean entivity) {
        TextView tv_address = helper.getView(R.id.tv_address);
        tv_address.setText(entivity.sName);
        ImageView img_sel = helper.getView(R.id.img_sel);
        // Both branches set visibility, so a recycled row never keeps the mark from the entry it
        // showed before.
        if (entivity.isSelect) {
            img_sel.setVisibility(View.VISIBLE);
        } else {
            img_sel.setVisibility(View.GONE);
        }
    }
}
