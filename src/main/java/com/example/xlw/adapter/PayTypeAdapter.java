/*
 * Shows one payment option per PayTypeBean in item_pay_type_layout. Each row has an icon taken
 * from the bean's pic resource id, the bean's name, and a selected or unselected mark chosen from
 * isSelect.
 */
package com.example.xlw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.PayTypeBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {

    private List<PayTypeBean> data;

    public PayTypeAdapter(List<PayTypeBean> data) {
        super(R.layout.item_pay_type_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeBean item) {
        ImageView img_type = (ImageView)helper.getView(R.id.img_type);
        TextView tv_name = (TextView)helper.getView(R.id.tv_name);
        ImageView img_sel = (ImageView)helper.getView(R.id.img_sel);
        img_type.setImageResource(item.pic);
        tv_name.setText(item.name);
        // Selection lives only in each bean's isSelect flag. Changing the choice therefore means
        // updating the beans and rebinding the rows.
        if (item.isSelect){
            img_sel.setImageResource(R.mipmap.ic_pay_choose_sel);
        }else{
            img_sel.setImageResource(R.mipmap.ic_pay_choose_no);
        }
    }
}
