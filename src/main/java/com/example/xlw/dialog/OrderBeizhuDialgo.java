/*
 * Shows a bottom sheet for entering an order remark, with a live character counter against a
 * 200-character limit. Unlike the other dialogs, it builds its views in the constructor, so they
 * are ready before show. The Done button hands the untrimmed text to the listener and closes the
 * sheet. The close icon and outside touches close it without calling the listener.
 */
package com.example.xlw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.activity.CommitOrderActivity;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.ToastUtils;

public class OrderBeizhuDialgo extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Receives the remark text; it may stay null, in which case Done just closes.
     */
    private OnHomeListener listener;
    private EditText edt_beizhu;
    private CommitOrderActivity commitOrderActivity;

    /**
     * Builds all views immediately, so no onCreate override is needed.
     */
    public OrderBeizhuDialgo(Context context, CommitOrderActivity commitOrderActivity) {
        super(context);
        this.mContext = context;
        this.commitOrderActivity = commitOrderActivity;
        initview();
    }

    private void initview() {
        // Unlike the close icon, an outside tap dismisses without hiding the soft keyboard.
        setCanceledOnTouchOutside(true);
        final View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_beizhu_layout, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) v);

        LinearLayout ll_view = (LinearLayout) v.findViewById(R.id.ll_view);
        TextView tv_wancheng = v.findViewById(R.id.tv_wancheng);
        tv_wancheng.setOnClickListener(this);
        ImageView img_cl = v.findViewById(R.id.img_cl);
        img_cl.setOnClickListener(this);
        edt_beizhu = v.findViewById(R.id.edt_beizhu);

        final TextView tv_num = v.findViewById(R.id.tv_num);
        // The counter starts from whatever text the layout gives the field.
        tv_num.setText(edt_beizhu.getText().toString()
                .length() + "/200");
        edt_beizhu.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The counter counts trimmed text, so trailing spaces are not shown in the count
                // even though they are kept in the field.
                String text = edt_beizhu.getText()
                        .toString().trim();
                // Going over 200 only shows a toast and the count, for example "205/200"; the text
                // itself is not cut back here.
                if (text.length() > 200) {
                    ToastUtils.showToast("最多200个字符");
                    tv_num.setText(text.length() + "/200");
                    return;
                }
                tv_num.setText(text.length() + "/200");

            }
        });

        // The content area is fixed at three fifths of the screen height using integer math. For a
        // 2000 px screen, 2000*3/5 = 1200 px.
        int screenHeight = ScreenUitl.getScreenHeight(mContext);

        ViewGroup.LayoutParams layoutParams = ll_view.getLayoutParams();
        layoutParams.height = screenHeight * 3 / 5;
        ll_view.setLayoutParams(layoutParams);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A heavier 0.9 dim, with the sheet anchored to the bottom.
        lp.dimAmount = 0.9f;
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(v);
        // 设置宽度，高度
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomPopupAnimation);
        dialogWindow.setBackgroundDrawable(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cl: {
                // Hiding the keyboard before dismissing keeps it from staying open over the
                // activity.
                AppUtils.hideSoftInput(edt_beizhu);
                dismiss();
                break;
            }
            case R.id.tv_wancheng: {
                AppUtils.hideSoftInput(edt_beizhu);
                if (listener != null) {
                    // The raw text is passed untrimmed, unlike the counter's trimmed count, and it
                    // may exceed 200 characters.
                    String text = edt_beizhu.getText().toString();
                    listener.beizhu(text);
                }
                dismiss();
                break;
            }
        }
    }

    /**
     * beizhu is called only from the Done button.
     */
    public interface OnHomeListener {
        void beizhu(String text);

    }

    public void setOnHomeListener(OnHomeListener listener) {
        this.listener = listener;
    }
}
