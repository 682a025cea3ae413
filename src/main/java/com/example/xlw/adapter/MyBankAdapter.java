/*
 * Lists bound bank cards, showing each card as its bank name followed by the last four card digits
 * in brackets, with the bank logo drawn as a circle.
 */
package com.example.xlw.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.bean.MyBankCardItemBean;
import com.example.xlw.glide.GlideCircleTransform;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyBankAdapter extends BaseQuickAdapter<MyBankCardItemBean, BaseViewHolder>{
    public MyBankAdapter(List<MyBankCardItemBean> data) {
        super(R.layout.item_my_bank_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBankCardItemBean item) {
        ImageView imgBank = helper.getView(R.id.img_bank);

        int length = item.sBankCardNo.length();
        // The last four characters are kept, so "...1234" shows as "BankName(1234)". The card
        // number must be non-null and at least 4 characters long, or substring throws.
        String substring = item.sBankCardNo.substring(length - 4, item.sBankCardNo.length());
        helper.setText(R.id.tv_name,item.sBankPart+"("+substring+")");
        // Unlike the other adapters, this uses an error image rather than a placeholder, so the
        // fallback appears only when loading fails.
        Glide.with(getContext()).load(item.sPicPath)
                .error(R.mipmap.nopic)
                .transform(new GlideCircleTransform(getContext())).into(imgBank);
    }
}
