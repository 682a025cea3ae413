/*
 * Asks for the wallet payment password and verifies it with the server before handing it to the
 * caller. onCreate runs init, which configures the split input box and registers a listener that
 * fires when input is finished and sends the entry to verityPayPassWord. A verified password goes
 * to the listener's sure method and the dialog is cancelled. A rejected one, or any other response
 * code, produces a toast and a call to fail. setTitle shows or hides the amount and payment-method
 * rows, and it must be called after the dialog has been created.
 */
package com.example.xlw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.api.ApiService;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.ToastUtils;
import com.example.xlw.view.edittextcode.OnInputListener;
import com.example.xlw.view.edittextcode.SplitEditTextView;

import io.reactivex.functions.Consumer;

/**
 * 钱包支付密码的弹框
 */

public class QianbaoPayDialog extends Dialog {

    private Context mContext;

    /**
     * Optional callback; sure and fail are both skipped when it is null.
     */
    public DialogListener mOnDialogListener;
    private SplitEditTextView splitEdit1;
    private ImageView img_close;
    private TextView tv_price;
    private String price;
    private LinearLayout ll_price;
    private LinearLayout ll_way;

    public QianbaoPayDialog(Context context) {
        super(context);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        init();
    }

    public void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_qianbao_pay, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        setContentView(view);
        ll_price = (LinearLayout)view.findViewById(R.id.ll_price);
        ll_way = (LinearLayout)view.findViewById(R.id.ll_way);
        splitEdit1 = (SplitEditTextView) view.findViewById(R.id.splitEdit1);
        splitEdit1.setContentShowMode(1);
        splitEdit1.setInputBoxStyle(2);
        splitEdit1.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputFinished(String content) {
                // The keyboard is hidden as soon as the entry is complete, before the server
                // replies.
                AppUtils.hideSoftInput(splitEdit1);
                ApiService apiService = RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/");
                apiService.verityPayPassWord(content).compose(RxHelper.rxSchedulerHelper())
                        .subscribe(new Consumer<BaseBoolenBean>() {
                            @Override
                            public void accept(BaseBoolenBean normalBeanBaseResponse) throws Exception {
                                // Two checks apply: the response code must equal the string 10000
                                // and the boolean data must be true. Only then does the caller
                                // receive the password and the dialog close.
                                if ("10000".equals(normalBeanBaseResponse.getCode())) {
                                    if (normalBeanBaseResponse.data){
                                        if (mOnDialogListener!=null){
                                            mOnDialogListener.sure(content);
                                        }
                                        // Uses cancel rather than dismiss, so any cancel listener
                                        // set on the dialog also runs.
                                        cancel();
                                    }else {
                                        ToastUtils.showToast(normalBeanBaseResponse.getMessage());
                                        if (mOnDialogListener!=null){
                                            mOnDialogListener.fail(normalBeanBaseResponse.getMessage());
                                        }
                                    }
                                } else {
                                    // A non-success code is handled the same way as a rejected
                                    // password.
                                    ToastUtils.showToast(normalBeanBaseResponse.getMessage());
                                    if (mOnDialogListener!=null){
                                        mOnDialogListener.fail(normalBeanBaseResponse.getMessage());
                                    }
                                }
                            }
                        }, new RxManager.ConsumerError<Throwable>() {
                            @Override
                            public void onError(int statusCode, String msg) {
                                // Network errors show a toast but do not call fail, so the caller
                                // is not told about them.
                                ToastUtils.showToast(msg);
                            }
                        });
            }
        });

        img_close = (ImageView)view.findViewById(R.id.img_close);
        tv_price = (TextView)view.findViewById(R.id.tv_price);

        // Closing also uses cancel, and it calls neither listener method.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.dimAmount = 0.5f;
        window.setAttributes(wl);
        window.setContentView(view);
        // 设置窗口宽度为充满全屏
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置窗口显示位置
        window.setGravity(Gravity.CENTER);
        // 设置窗口背景为透明
        window.setBackgroundDrawable(null);
    }

    /**
     * Needs init to have run, because tv_price and both rows are only looked up there and are null
     * before the dialog is created. A null or empty amount hides both rows, while any other text,
     * such as "9.90", shows them.
     */
    public void setTitle(String price) {
        this.price = price;
        tv_price.setText(price);
        if (TextUtils.isEmpty(price)){
            ll_price.setVisibility(View.GONE);
            ll_way.setVisibility(View.GONE);
        }else {
            ll_price.setVisibility(View.VISIBLE);
            ll_way.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the split box from code rather than by typing; like setTitle, it needs init to have
     * run first.
     */
    public void setEnter(String enter) {
        splitEdit1.setText(enter);
    }

    /**
     * sure receives the verified password, and fail receives the server's message.
     */
    public interface DialogListener {
        void sure(String code);
        void fail(String msg);
    }

    public void setOnDialogListener(DialogListener onDialogListener) {
        this.mOnDialogListener = onDialogListener;
    }

}
