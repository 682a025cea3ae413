/*
 * Binds each cart line: the select or delete mark, picture, name, spec, two reward amounts, price,
 * limit text, availability notice and a quantity editor. The minus and plus buttons update
 * item.lQuantity at once and send the new quantity through changeQuantity. Typed input is checked
 * two seconds after the last keystroke and is then reported to onTextChangeListener. setIsDelete
 * switches every row between select marks and delete marks by rebinding the whole list.
 */
package com.example.xlw.adapter;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.xlw.R;
import com.example.xlw.api.ApiService;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.CheckOrderListBean;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.LogUtils;
import com.example.xlw.utils.ToastUtils;
import com.example.xlw.view.KeyboardWatcher;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CarAdapter extends BaseQuickAdapter<CheckOrderListBean, BaseViewHolder> {

    private List<CheckOrderListBean> data;
    private FragmentActivity activity;
    /**
     * Decides which mark each row shows. It changes only through setIsDelete, which rebinds all
     * rows.
     */
    private boolean isDelete = false;//是否是删除状态
    private OnHomeListener listener;
    /**
     * Holds the pending typed-quantity check. There is one field for all rows, so new text in any
     * row cancels a check still waiting from an earlier edit.
     */
    private Runnable runnable;
    /**
     * Created with the looper of the thread that builds the adapter; the delayed checks run on
     * that thread.
     */
    Handler handler = new Handler();
    /**
     * Receives the row position and text of a typed quantity. It is called with no null check, so
     * it must be set before the user can type.
     */
    private onTextChangeListener mTextListener;

    public CarAdapter(List<CheckOrderListBean> data, FragmentActivity activity) {
        super(R.layout.item_car_layout, data);
        this.data = data;
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CheckOrderListBean item) {
        // Taken at bind time. It is used to read the starting quantity from data and is passed to
        // the text callback.
        final int position = helper.getLayoutPosition();
        final ImageView image_yes = (ImageView) helper.getView(R.id.img_check);
        final ImageView image_no = (ImageView) helper.getView(R.id.img_delete);
        // In delete mode the delete mark replaces the select mark. item.delete and item.checked
        // keep each row's mark state for both modes.
        if (!isDelete) {
            image_yes.setVisibility(View.VISIBLE);
            image_no.setVisibility(View.GONE);
        } else {
            image_yes.setVisibility(View.GONE);
            image_no.setVisibility(View.VISIBLE);
        }
        if (item.delete) {
            image_no.setImageResource(R.mipmap.ic_login_ck);
        } else {
            image_no.setImageResource(R.mipmap.ic_car_sel_not);
        }
        if (item.checked) {
            image_yes.setImageResource(R.mipmap.ic_car_sel_yes);
        } else {
            image_yes.setImageResource(R.mipmap.ic_car_sel_not);
        }
        ImageView img_pic = (ImageView) helper.getView(R.id.img_pic);
        // The corner radius is dp_10 converted to pixels; nopic shows while the picture loads.
        GlideApp.with(getContext()).load(item.sMasterPic).placeholder(R.mipmap.nopic).transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_10))).into(img_pic);
        helper.setText(R.id.tv_goods_name, item.sName);
        helper.setText(R.id.tv_goods_content, item.sValue);
        // The two reward amounts are shown as sent, wrapped in 奖励…元.
        helper.setText(R.id.tv_vip, "奖励" + item.fVipMemberProfit + "元");
        helper.setText(R.id.tv_jiangli, "奖励" + item.fMemberProfit + "元");
        TextView tv_price = (TextView) helper.getView(R.id.tv_price);
        if (!TextUtils.isEmpty(item.fPrice)) {
            tv_price.setText(Hyj.changTVsize(item.fPrice));
        }
        final EditText edt_num = (EditText) helper.getView(R.id.edt_num);

        // The starting quantity is written while no watcher from this bind is attached, because
        // watchers are added only on focus.
        int num = data.get(position).lQuantity;
        edt_num.setText(num + "");
        //获取焦点时才监听输入变化
        TextWatcher mTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke cancels the pending check and posts a new one. Only the text
                // still present 2000 ms after the last edit is checked: typing 1, 2, 3 quickly
                // runs one check, on "123".
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }

                runnable = new Runnable() {

                    @Override
                    public void run() {

                        // Empty text is reset to 1 and written back. A number above a positive
                        // lLimit is clamped to lLimit with a toast, so 12 with lLimit 5 becomes 5.
                        // Any other number stays as typed, and item.lQuantity is left unchanged.
                        String s = edt_num.getText().toString().trim();
                        if (TextUtils.isEmpty(s)) {
                            item.lQuantity = 1;
                            s = item.lQuantity + "";
                            edt_num.setText(s);
                            edt_num.setSelection(s.length());
                        } else {
                            int num = Integer.parseInt(s);
                            if (item.lLimit > 0) {
                                if (num > item.lLimit) {
                                    item.lQuantity = item.lLimit;
                                    ToastUtils.showToast("该商品限购" + item.lLimit + "件");
                                    s = item.lQuantity + "";
                                    edt_num.setText(s);
                                    edt_num.setSelection(s.length());
                                }
                            }

                        }

                        // The callback fires only if the field still has focus when the check
                        // runs. It receives the text after any reset or clamp.
                        if (edt_num.hasFocus()) {
                            mTextListener.onTextChanged(position, edt_num.getText().toString());//回调text值和position值
                        }
                    }
                };
                handler.postDelayed(runnable, 2000);
            }
        };

        // The watcher is attached only while the field has focus, so text set while the field is
        // unfocused starts no delayed check.
        edt_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edt_num.addTextChangedListener(mTextWatcher);
                } else {
                    edt_num.removeTextChangedListener(mTextWatcher);
                }
            }
        });

        ImageView img_jian = (ImageView) helper.getView(R.id.img_jian);
        ImageView img_jia = (ImageView) helper.getView(R.id.img_jia);
        // Minus never goes below 1: empty, "1" or less becomes 1, any other value is decremented.
        // The new quantity is sent to the server on every tap.
        img_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String n1 = edt_num.getText().toString().trim();
                // Empty text, "1" and anything lower all give 1, so minus on 1 still sends 1 to
                // the server.
                if (TextUtils.isEmpty(n1) || Integer.parseInt(n1) <= 1) {
                    item.lQuantity = 1;
                } else {
                    int i1 = Integer.parseInt(n1);
                    i1--;
                    item.lQuantity = i1;
                }
                String s = item.lQuantity + "";
                edt_num.setText(s);
                edt_num.setSelection(s.length());
                changeQuantity(item.lQuantity, item.checkOutId);
            }
        });
        img_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String n1 = edt_num.getText().toString().trim();

                String s = null;
                // Empty text counts as 0, so plus on an empty field gives 1. With a positive
                // lLimit the value rises only while it is below the limit: 4 with lLimit 5 gives
                // 5, and 5 or more gives 5 with a toast.
                int i1 = TextUtils.isEmpty(n1) ? 0 : Integer.parseInt(n1);

                if (item.lLimit > 0) {
                    if (i1 < item.lLimit) {
                        i1++;
                        item.lQuantity = i1;
                    } else {
                        item.lQuantity = item.lLimit;
                        ToastUtils.showToast("该商品限购" + item.lLimit + "件");
                    }
                } else {
                    i1++;
                    item.lQuantity = i1;
                }
                s = item.lQuantity + "";

                edt_num.setText(s);
                edt_num.setSelection(s.length());
                changeQuantity(item.lQuantity, item.checkOutId);
            }
        });
        KeyboardWatcher.with(activity).setListener(new KeyboardWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardSize) {

            }

            @Override
            public void onSoftKeyboardClosed() {
            }
        });

        TextView tv_xiajia = (TextView) helper.getView(R.id.tv_xiajia);
        //"understock" - 库存不足 "downsale" - 下架
        String status = item.status;
        // A null status means the goods are available: the select mark is enabled and the notice
        // is hidden.
        if (status != null) {
            // Either status disables the select mark and shows the notice with its own text. Any
            // other value is handled like null.
            if (status.equals("downsale") || status.equals("understock")) {
                image_yes.setEnabled(false);
                tv_xiajia.setVisibility(View.VISIBLE);
                if (status.equals("downsale")) {
                    tv_xiajia.setText("商品已下架");
                } else if (status.equals("understock")) {
                    tv_xiajia.setText("库存不足");
                }
            } else {
                image_yes.setEnabled(true);
                tv_xiajia.setVisibility(View.GONE);
            }
        } else {
            image_yes.setEnabled(true);
            tv_xiajia.setVisibility(View.GONE);
        }
        TextView tv_num = (TextView) helper.getView(R.id.tv_num);
        //限购数量 数量为：-1或0表示不限购
        if (item.lLimit == -1 || item.lLimit == 0) {
            tv_num.setVisibility(View.GONE);
        } else {
            tv_num.setVisibility(View.VISIBLE);
            tv_num.setText("限购" + item.lLimit + "件");
        }

    }

    /**
     * Changes the mode for every row and rebinds the whole list, so each row swaps its mark.
     */
    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }

    /**
     * Set through setOnHomeListener. Calls are skipped while the listener is null.
     */
    public interface OnHomeListener {
        void onChoose(int s, String value, final int num);

        void shuaxin();
    }

    public void setOnHomeListener(OnHomeListener listener) {
        this.listener = listener;
    }

    /**
     * 修改商品数量
     */

    private void changeQuantity(int quantity, String checkOutId) {
        // Code "10000" counts as success and triggers listener.shuaxin(). Other codes are ignored;
        // errors are logged, shown to the user and trigger listener.shuaxin() to reload the list.
        ApiService apiService = RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/");
        // Each tap sends its own request. After quick taps, several requests can be in flight, and
        // each one that succeeds calls shuaxin.
        apiService.changeQuantity(quantity, checkOutId)
                .compose(RxHelper.<BaseBoolenBean>rxSchedulerHelper())
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean baseBoolenBean) throws Exception {
                        if ("10000".equals(baseBoolenBean.getCode())) {
                            if (listener != null) listener.shuaxin();
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", errorMsg);
                        ToastUtils.showToast(errorMsg);
                        if (listener != null) listener.shuaxin();
                    }
                });
    }

    //数量变化监听
    public interface onTextChangeListener {
        public void onTextChanged(int position, String num);
    }

    public void setOnTextChangeListener(onTextChangeListener mTextListener) {
        this.mTextListener = mTextListener;
    }

}
