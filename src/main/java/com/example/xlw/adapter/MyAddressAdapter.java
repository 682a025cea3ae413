/*
 * Lists saved delivery addresses with name, phone, the joined full address and a default label. It
 * also offers a static helper that masks the middle digits of a phone number.
 */
package com.example.xlw.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.AddressDetailBean;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyAddressAdapter extends BaseQuickAdapter<AddressDetailBean, BaseViewHolder>{
    private List<AddressDetailBean> data;

    public MyAddressAdapter(List<AddressDetailBean> data) {
        super(R.layout.item_my_address_layout, data);

        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressDetailBean item) {
        helper.setText(R.id.tv_name,item.sName);
        helper.setText(R.id.tv_phone,item.sMobile);

        // Null parts are replaced with "" on the bean itself, so concatenating them does not print
        // "null"; the change stays in the data list after binding.
        if(item.sProvince == null){
            item.sProvince = "";
        }
        if(item.sCity == null){
            item.sCity = "";
        }
        if(item.sArea == null){
            item.sArea = "";
        }
        if(item.sStreet == null){
            item.sStreet = "";
        }
        if(item.sCommunity == null){
            item.sCommunity = "";
        }
        //tvAddress
        helper.setText(R.id.tv_address,item.sProvince+item.sCity+item.sArea+item.sStreet+item.sCommunity+item.sAddress);
        TextView tvMoren = helper.getView(R.id.tv_moren);
        if(item.bDefault == 1){//默认地址
            tvMoren.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the label's space, so rows line up whether or not
            // they are the default.
            tvMoren.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Characters at index 3 through 6 become "****"; for example "12345678901" becomes
     * "123****8901". StringBuilder.replace clamps the end to the length but throws when the input
     * is shorter than 3 characters.
     */
    public static String getPhone(String phone){
        StringBuilder builder = new StringBuilder(phone);
        builder.replace(3, 7,"****");
        return builder.toString();
    }
}
