/*
 * Binds the goods of one order on its detail page: picture, name, spec, quantity, formatted price
 * and a review button. The button's text follows isComment, and its visibility follows the item's
 * own StatusID; it is made visible only in the received and completed branches. A single
 * adapter-wide virtual flag, set through setXuniGoods, hides the button in those branches and
 * rebinds every row.
 */
package com.example.xlw.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.bean.MyOrderDetailGoodsBean;
import com.example.xlw.utils.Hyj;
import com.example.xlw.view.RoundImageView;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

public class OrderDetailGoodsItemAdapter extends BaseQuickAdapter<MyOrderDetailGoodsBean,BaseViewHolder> {

    private List<MyOrderDetailGoodsBean> data;
    /**
     * Defaults to false, so rows bound before setXuniGoods is called show the review button
     * wherever the status branch allows it.
     */
    private boolean bVirtual =false;//是否是虚拟货品

    public OrderDetailGoodsItemAdapter(List<MyOrderDetailGoodsBean> data) {
        super(R.layout.item_order_detail_goods_layout,data);
        this.data=data;

    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderDetailGoodsBean orderGoodsBean) {
        RoundImageView iv_pic = helper.getView(R.id.img_pic);
        TextView tv_price = helper.getView(R.id.tv_price);
        helper.setText(R.id.tv_goods_name,orderGoodsBean.sName);
        helper.setText(R.id.tv_goods_content,orderGoodsBean.sValue);
        helper.setText(R.id.tv_count,"x"+orderGoodsBean.lQuantity);
        // The nopic image is shown while the picture loads.
        Glide.with(getContext()).load(orderGoodsBean.sMasterPic).placeholder(R.mipmap.nopic).into(iv_pic);//图片地址
        tv_price.setText(Hyj.changTVsize(orderGoodsBean.fPrice));//价格
        TextView tv_pingjia = helper.getView(R.id.tv_pingjia);//去评价
        String status_id = orderGoodsBean.StatusID;
        boolean isComment = orderGoodsBean.isComment;//是否有评价

        if("unpaid".equals(status_id)){//待付款
            tv_pingjia.setVisibility(View.GONE);
        }else if("paid".equals(status_id)){//待发货
            tv_pingjia.setVisibility(View.GONE);
        }else if("delivered".equals(status_id)){//待收货
            tv_pingjia.setVisibility(View.GONE);
        }else if("receive".equals(status_id)){//已收货
            // The text tells already reviewed apart from not yet reviewed; the completed branch
            // below repeats the same rules.
            if(isComment){
                tv_pingjia.setText("已评价");
            }else {
                tv_pingjia.setText("去评价");
            }
            if(bVirtual){
                tv_pingjia.setVisibility(View.GONE);
            }else {
                tv_pingjia.setVisibility(View.VISIBLE);
            }

        }else if("success".equals(status_id)){//已完成
            if(isComment){
                tv_pingjia.setText("已评价");
            }else {
                tv_pingjia.setText("去评价");
            }
            if(bVirtual){
                tv_pingjia.setVisibility(View.GONE);
            }else {
                tv_pingjia.setVisibility(View.VISIBLE);
            }

        }else if("closed".equals(status_id)){//交易关闭
            tv_pingjia.setVisibility(View.GONE);
        }


    }

    /**
     * notifyDataSetChanged makes every bound row run convert again, so the flag takes effect on
     * rows already on screen.
     */
    public void setXuniGoods(boolean bVirtual){//是否是虚拟货品
        this.bVirtual=bVirtual;
        notifyDataSetChanged();
    }
}
