/*
 * Shows the collected goods as rows of CollectItemBean. A row can show a price-drop label, a
 * tv_xiajia tag when bSale is 0, and a check image whose visibility follows the isOpen edit flag.
 * setOpen switches that flag and rebinds every row, while each check image only reflects
 * item.checked, which this adapter reads but never writes. The private changeQuantity call goes to
 * the API and, on result code "10000", asks the registered OnHomeListener to refresh through
 * shuaxin; errors are only logged.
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
import com.example.xlw.bean.CollectItemBean;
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

public class CollectAdapter extends BaseQuickAdapter<CollectItemBean, BaseViewHolder> {

    /**
     * Edit mode flag. When true, every row shows its check image.
     */
    private boolean isOpen = false;
    /**
     * Holds the same list reference that the constructor passes to the superclass.
     */
    private List<CollectItemBean> data;

    public CollectAdapter(List<CollectItemBean> data, boolean isOpen) {
        super(R.layout.item_collect_goods_layout, data);
        this.data = data;
        this.isOpen = isOpen;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectItemBean item) {
        helper.getLayoutPosition();
        TextView tv_jiangjia = helper.getView(R.id.tv_jiangjia);
        // A positive fPriceReduction is concatenated into the label text. Zero or a negative value
        // hides the label.
        if (item.fPriceReduction > 0) {
            tv_jiangjia.setText("比收藏时降价" + item.fPriceReduction + "元");
            tv_jiangjia.setVisibility(View.VISIBLE);
        } else {
            tv_jiangjia.setVisibility(View.GONE);
        }
        TextView tv_xiajia = helper.getView(R.id.tv_xiajia);
        // bSale equal to 0 shows tv_xiajia; any other value hides it.
        if (item.bSale == 0) {
            tv_xiajia.setVisibility(View.VISIBLE);
        } else {
            tv_xiajia.setVisibility(View.GONE);
        }
        ImageView img_check = helper.getView(R.id.img_check);
        // Visibility and image are set in both branches on every bind, because a recycled row
        // still carries the state of the item it showed before.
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
        GlideApp.with(getContext()).load(item.sMasterPic).placeholder(R.mipmap.nopic)
                .transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_10)))
                .into(img_pic);
        helper.setText(R.id.tv_goods_name, item.sName);
        helper.setText(R.id.tv_goods_content, item.sRecomm);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_cost = helper.getView(R.id.tv_cost);
        // Each price is set only when its string is non-empty; an empty one clears the view.
        if (!TextUtils.isEmpty(item.fPrice))
            tv_price.setText(Hyj.changTVsize(item.fPrice));
        else
            tv_price.setText("");
        if (!TextUtils.isEmpty(item.fShowPrice))
            tv_cost.setText(Hyj.changTVsize(item.fShowPrice));
        else
            tv_cost.setText("");
    }


    /**
     * notifyDataSetChanged rebinds all rows, so each check image appears or disappears at once.
     */
    public void setOpen(boolean b) {
        isOpen = b;
        notifyDataSetChanged();
    }

    /**
     * Builds an API client on every call and composes the response with
     * RxHelper.rxSchedulerHelper. Only the code "10000" leads to a listener call.
     */
    private void changeQuantity(int quantity, String checkOutId) {
        ApiService apiService = RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/");
        apiService.changeQuantity(quantity, checkOutId)
                .compose(RxHelper.<BaseBoolenBean>rxSchedulerHelper())
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean value) throws Exception {
                        String code = value.getCode();
                        if ("10000".equals(code)) {
                            // The listener is optional; when none is set, a successful change
                            // triggers nothing here.
                            if (listener != null)
                                listener.shuaxin();
                        }

                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int errorType, String mesage) {
                        // A failure is only written to the debug log and never reaches the
                        // listener.
                        LogUtils.d(getClass().getSimpleName() + "错误信息：",
                                mesage
                        );
                    }
                });
    }


    /**
     * Set by the host through setOnHomeListener; it is null until then.
     */
    private OnHomeListener listener;

    public void setOnHomeListener(OnHomeListener ll) {
        this.listener = ll;
    }


    /**
     * Lets the host reload its data after a quantity change succeeds.
     */
    public interface OnHomeListener {
        void shuaxin();
    }
}
