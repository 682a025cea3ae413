/*
 * Binds one row of a browsing-history style goods list, with a date header that appears only where
 * the date changes and an optional check icon for an edit mode. `convert` compares each item's
 * `dateStr` with the item just above it in `data`, the same list handed to the base adapter.
 * `setOpen` flips the shared `isOpen` flag and rebinds every row, so the check icons appear or
 * disappear together.
 */
package com.example.xlw.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.xlw.R;
import com.example.xlw.api.ApiService;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.FootItemBean;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.LogUtils;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.List;

public class FootAdapter extends BaseQuickAdapter<FootItemBean, BaseViewHolder> {

    /**
     * Edit-mode flag read by every `convert` call. It shows the check icon when true and hides it
     * when false.
     */
    private boolean isOpen = false;

    /**
     * Same list reference passed to `super`, kept so `convert` can look up the previous row's date
     * by position.
     */
    private List<FootItemBean> data;

    public FootAdapter(List<FootItemBean> data, boolean isOpen) {
        super(R.layout.item_foot_goods_layout, data);
        this.data = data;
        this.isOpen = isOpen;
    }

    @Override
    protected void convert(BaseViewHolder helper, FootItemBean item) {
        // Layout position drives the date grouping. For rows dated A, A, B the header shows at
        // rows 0 and 2 and is hidden at row 1.
        int position = helper.getLayoutPosition();
        TextView tv_time = helper.getView(R.id.tv_time);
        // Row 0 has no predecessor, so it always shows its date.
        if (position != 0) {
            FootItemBean bean = data.get(position - 1);
            if (bean.dateStr.equals(item.dateStr)) {
                tv_time.setVisibility(View.GONE);
            } else {
                tv_time.setVisibility(View.VISIBLE);
            }
        } else {
            tv_time.setVisibility(View.VISIBLE);
        }
        tv_time.setText(item.dateStr);
        // Visibility follows the adapter-wide `isOpen` flag, while the icon image follows each
        // item's own `checked` state. Both are set on every bind, so recycled rows never keep a
        // stale icon.
        ImageView img_check = helper.getView(R.id.img_check);
        if (isOpen) {
            img_check.setVisibility(View.VISIBLE);
        } else {
            img_check.setVisibility(View.GONE);
        }
        if (item.checked) {
            img_check.setImageResource(R.mipmap.ic_car_sel_yes);
        } else {
            img_check.setImageResource(R.mipmap.ic_car_sel_not);
        }
        ImageView img_pic = helper.getView(R.id.img_pic);
        // Loads the master picture with rounded corners sized from the `dp_10` dimension, showing
        // `nopic` until the image arrives.
        GlideApp.with(getContext()).load(item.sMasterPic).placeholder(R.mipmap.nopic).transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_10))).into(img_pic);
        helper.setText(R.id.tv_goods_name, item.sName);
        helper.setText(R.id.tv_goods_content, item.sRecomm);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_cost = helper.getView(R.id.tv_cost);
        // A null or empty price clears the TextView.
        if (!TextUtils.isEmpty(item.fPrice)) {
            tv_price.setText(Hyj.changTVsize(item.fPrice));
        } else {
            tv_price.setText("");
        }
        // The shown price gets the same null-or-empty handling as the selling price above.
        if (!TextUtils.isEmpty(item.fShowPrice)) {
            tv_cost.setText(Hyj.changTVsize(item.fShowPrice));
        } else {
            tv_cost.setText("");
        }
        TextView tv_vip = helper.getView(R.id.tv_vip);
        TextView tv_jiangli = helper.getView(R.id.tv_jiangli);
        // Both profit figures are shown between a fixed prefix and suffix.
        tv_vip.setText("奖励" + item.fVipMemberProfit + "元");
        tv_jiangli.setText("奖励" + item.fMemberProfit + "元");
    }

    /**
     * Changes the edit mode and calls `notifyDataSetChanged`, since every visible row's check icon
     * depends on the flag.
     */
    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
        notifyDataSetChanged();
    }

    //编辑购物车
    private void changeQuantity(int quantity, String checkOutId) {
        RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .changeQuantity(quantity, checkOutId)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        if ("10000".equals(bean.getCode())) {
                            if (listener != null) {
                                listener.shuaxin();
                            }
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", msg);
                    }

                });
    }

    private OnHomeListener listener;

    public void setOnHomeListener(OnHomeListener listener) {
        this.listener = listener;
    }

    public interface OnHomeListener {
        void shuaxin();
    }

}
