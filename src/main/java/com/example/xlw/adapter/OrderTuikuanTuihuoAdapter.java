/*
 * Shows one row per refund or after-sale record from a RefundListBean. It fills in the refund and
 * order numbers, the paid and refunded amounts, the goods line and a Glide-loaded picture. It then
 * maps lRefundType to a type label and StatusID to a status text, a colour, and which of two
 * buttons (delete, cancel refund) is visible. Nothing is kept between rows, so each call to
 * convert rebuilds the row only from the item it is given.
 */
package com.example.xlw.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.bean.RefundListBean;
import com.example.xlw.view.RoundImageView;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class OrderTuikuanTuihuoAdapter extends BaseQuickAdapter<RefundListBean, BaseViewHolder> {

    private List<RefundListBean> data;
    public OrderTuikuanTuihuoAdapter(List<RefundListBean> datas) {
        super(R.layout.item_order_shouhou_layout, datas);
        this.data = datas;
    }

    /**
     * Fills one row from item. All views are looked up on the holder each time, so the row's look
     * depends only on this item's fields.
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, final RefundListBean item) {

        viewHolder.setText(R.id.tv_order_tkno, item.sRefundNo);
        viewHolder.setText(R.id.tv_order_no, item.OrderNo);
        TextView tv_price = viewHolder.getView(R.id.tv_price);
        TextView tv_lastprice = viewHolder.getView(R.id.tv_lastprice);
        // tv_price shows the amount paid and tv_lastprice the amount refunded, each with a "¥"
        // prefix; e.g. fPaid 12.5 and fRefund 10 show "¥12.5" and "¥10".
        tv_price.setText("¥" + item.fPaid);//原价
        tv_lastprice.setText("¥" + item.fRefund);
        RoundImageView iv_pic  = viewHolder.getView(R.id.img_pic);
        viewHolder.setText(R.id.tv_goods_name, item.sName);
        viewHolder.setText(R.id.tv_goods_content, item.sSKU);
        viewHolder.setText(R.id.tv_count, "x" + item.lQuantity);
        // The nopic mipmap is shown until the image at sPic has loaded.
        Glide.with(getContext()).load(item.sPic).placeholder(R.mipmap.nopic)
                .into(iv_pic);
        //交易状态
        TextView tv_state = viewHolder.getView(R.id.tv_state);//交易类型
        TextView tv_state_content = viewHolder.getView(R.id.tv_state_content);//交易状态
        // Only an exact, case-sensitive "applyRefund" gets the refund-only label; every other
        // value gets the refund-and-return label.
        if (item.lRefundType.equals("applyRefund")) {
            tv_state.setText("仅退款");
        } else {
            tv_state.setText("退款退货");
        }
        // Every status branch below sets both of these buttons, so a reused row for a matched
        // status never keeps the previous row's buttons.
        TextView tv_delete = viewHolder.getView(R.id.tv_delete);
        TextView tv_quxiaotuikuan = viewHolder.getView(R.id.tv_quxiaotuikuan);
        String statusID = item.StatusID;
        // The constant comes first in each equals, so a null StatusID matches no branch instead of
        // throwing. States that wait for the seller, or where the seller denied, show cancel and
        // hide delete.
        if ("waitconfirmapply".equals(statusID)) {//等待卖家确认退款
            tv_state_content.setText("等待卖家确认退款");
            tv_state_content.setTextColor(getContext().getResources().getColor(R.color.common_join_car_color));
            tv_delete.setVisibility(View.GONE);
            tv_quxiaotuikuan.setVisibility(View.VISIBLE);

        } else if ("denyapply".equals(statusID)) {//卖家拒绝退款
            tv_state_content.setText("卖家拒绝退款");
            tv_state_content.setTextColor(getContext().getResources().getColor(R.color.common_main_color));
            tv_delete.setVisibility(View.GONE);
            tv_quxiaotuikuan.setVisibility(View.VISIBLE);
        } else if ("agreeapply".equals(statusID)) {//卖家已同意，等待退货
            tv_state_content.setText("卖家已同意，等待退货");
            tv_state_content.setTextColor(getContext().getResources().getColor(R.color.common_join_car_color));
            tv_delete.setVisibility(View.GONE);
            tv_quxiaotuikuan.setVisibility(View.VISIBLE);
        } else if ("returned".equals(statusID)) {//已退货，等待审核
            tv_state_content.setText("已退货，等待审核");
            tv_state_content.setTextColor(getContext().getResources().getColor(R.color.common_join_car_color));
            tv_delete.setVisibility(View.GONE);
            tv_quxiaotuikuan.setVisibility(View.GONE);
        } else if ("denyconfirmreceive".equals(statusID)) {//拒绝确认收货
            tv_state_content.setText("拒绝确认收货");
            tv_state_content.setTextColor(getContext().getResources().getColor(R.color.common_main_color));
            tv_delete.setVisibility(View.GONE);
            tv_quxiaotuikuan.setVisibility(View.VISIBLE);
        } else if ("success".equals(statusID)) {//退款成功
            tv_state_content.setText("退款成功");
            tv_state_content.setTextColor(getContext().getResources().getColor(R.color.text_33));
            tv_delete.setVisibility(View.VISIBLE);
            tv_quxiaotuikuan.setVisibility(View.GONE);
        } else if ("closed".equals(statusID)) {//退款关闭
            tv_state_content.setText("退款关闭");
            tv_state_content.setTextColor(getContext().getResources().getColor(R.color.common_main_color));
            tv_delete.setVisibility(View.VISIBLE);
            tv_quxiaotuikuan.setVisibility(View.GONE);
        } else if ("waitconfirmgoodapply".equals(statusID)) {//等待卖家确认退货退款
            tv_state_content.setText("等待卖家确认退货退款");
            tv_state_content.setTextColor(getContext().getResources().getColor(R.color.common_join_car_color));
            tv_delete.setVisibility(View.GONE);
            tv_quxiaotuikuan.setVisibility(View.VISIBLE);
        } else if ("refusesreturngoods".equals(statusID)) {//卖家拒绝退货退款
            tv_state_content.setText("卖家拒绝退货退款");
            tv_state_content.setTextColor(getContext().getResources().getColor(R.color.common_join_car_color));
            tv_delete.setVisibility(View.GONE);
            tv_quxiaotuikuan.setVisibility(View.VISIBLE);
        }
    }
}
