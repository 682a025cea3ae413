/*
 * Binds one selectable goods row that has a quantity editor. The minus and plus buttons and typed
 * input all update item.num, and while the row is checked each change goes to the registered
 * onTextChangeListener with the row position and the new text. Typed input is debounced through a
 * Handler and a Runnable held on the adapter, so a further edit within one second cancels the
 * pending check. The text watcher is attached only while the field has focus.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.bean.SProductInfoListBean;
import com.example.xlw.utils.Hyj;
import com.example.xlw.view.KeyboardWatcher;
import com.example.xlw.view.RoundImageView;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 退款商品列表
 */
public class TuikuanGoodsAdapter extends BaseQuickAdapter<SProductInfoListBean, BaseViewHolder> {

    /**
     * This is the same list given to the base adapter; each bind reads the quantity back from it
     * by layout position.
     */
    private List<SProductInfoListBean> data;
    private FragmentActivity activity;

    public TuikuanGoodsAdapter(List<SProductInfoListBean> data, FragmentActivity activity) {
        super(R.layout.item_tuikuan_goods_layout, data);
        this.data = data;
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SProductInfoListBean item) {
        // Captured once per bind; the click and text callbacks below report this value, so they
        // report the row's position at bind time.
        int position = helper.getLayoutPosition();
        ImageView img_check = helper.getView(R.id.img_check);
        if (item.checked) {
            img_check.setImageResource(R.mipmap.ic_car_sel_yes);
        } else {
            img_check.setImageResource(R.mipmap.ic_car_sel_not);
        }
        RoundImageView img_pic = helper.getView(R.id.img_pic);
        TextView tv_price = helper.getView(R.id.tv_price);
        helper.setText(R.id.tv_goods_name, item.sName);
        helper.setText(R.id.tv_goods_content, item.sValue);
        Glide.with(getContext()).load(item.sMasterPic).placeholder(R.mipmap.nopic).into(img_pic);
        tv_price.setText(Hyj.changTVsize(item.fPrice));
        EditText edt_num = helper.getView(R.id.edt_num);
        ImageView img_jian = helper.getView(R.id.img_jian);
        ImageView img_jia = helper.getView(R.id.img_jia);

        // Minus stops at 1. A field reading "1" or empty gives 1; any other value is decremented,
        // but not below 1, so "5" becomes 4.
        img_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = edt_num.getText().toString().trim();
                if (TextUtils.isEmpty(num) || "1".equals(num)) {
                    item.num = 1;
                } else {
                    int i = Integer.parseInt(num);

                    item.num = Math.max(i - 1, 1);
                }
                String s = item.num + "";
                edt_num.setText(s);
                edt_num.setSelection(s.length());
                if (item.checked) {
                    // mTextListener must be set through setOnTextChangeListener before a checked
                    // row's buttons are used, since it is called without a null check.
                    mTextListener.onTextChanged(position, edt_num.getText().toString());
                }
            }
        });
        img_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = edt_num.getText().toString().trim();
                // Plus caps at lQuantity: with lQuantity 3, "2" becomes 3 and "3" stays 3. An
                // empty field counts as 1, so it becomes 2 when lQuantity allows.
                int i = TextUtils.isEmpty(num) ? 1 : Integer.parseInt(num);
                if (i < item.lQuantity) {
                    item.num = i + 1;
                } else {
                    item.num = item.lQuantity;
                }
                String s = item.num + "";
                edt_num.setText(s);
                edt_num.setSelection(s.length());

                if (item.checked) {
                    mTextListener.onTextChanged(position, edt_num.getText().toString());
                }
            }
        });

        // Writes the stored quantity into the field on every bind, so a recycled row shows this
        // item's count rather than the previous one.
        edt_num.setText(data.get(position).num + "");

        TextWatcher mTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancels the check scheduled by the previous keystroke. Because handler and
                // runnable are adapter fields, this also cancels a check pending from another row.
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }

                runnable = new Runnable() {
                    public void run() {

                        // After one second without further edits, an empty field is reset to 1.
                        // That setText fires this watcher again while the field is focused, which
                        // schedules one more run that finds the text non-empty.
                        if (TextUtils.isEmpty(edt_num.getText().toString().trim())) {
                            item.num = 1;
                            String s = item.num + "";
                            edt_num.setText(s);
                            edt_num.setSelection(s.length());
                        }
                        if (edt_num.hasFocus() && item.checked) {
                            mTextListener.onTextChanged(position, edt_num.getText().toString());
                        }
                    }
                };
                handler.postDelayed(runnable, 1000);// 延迟1秒调用，若没有重复则会调用到，若有重复上一个则会被干掉

            }
        };
        edt_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Because the watcher is only attached while focused, setText on an unfocused
                // field, as done at bind or by the buttons, schedules no debounce.
                if (hasFocus) {
                    edt_num.addTextChangedListener(mTextWatcher);
                } else {
                    edt_num.removeTextChangedListener(mTextWatcher);
                }
            }
        });
        KeyboardWatcher.with(activity).setListener(new KeyboardWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeight) {

            }

            @Override
            public void onSoftKeyboardClosed() {
            }
        });
    }

    private onTextChangeListener mTextListener;
    /**
     * The no-argument constructor uses the Looper of the thread that creates the adapter, so the
     * adapter must be built on a Looper thread such as the main thread.
     */
    Handler handler = new Handler();
    /**
     * Holds the single pending debounce check for the whole adapter; it is null before the first
     * edit.
     */
    private Runnable runnable;

    /**
     * Receives the row position captured at bind and the quantity as text.
     */
    public interface onTextChangeListener {
        void onTextChanged(int position, String num);
    }

    public void setOnTextChangeListener(onTextChangeListener listener) {
        this.mTextListener = listener;
    }
}
