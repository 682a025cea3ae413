/*
 * Shows a centered notice after a wallet payment-password failure, with retry, forgot-password and
 * close actions. Each action passes the clicked view to the matching listener method and then
 * cancels the dialog. Views are built in onCreate, so setContent must come after the dialog has
 * been created or shown.
 */
package com.example.xlw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;

/*
 * 支付密码失败 Dialog
 *
 * */

public class PayQianbaoFailDialog extends Dialog {

    /**
     * Context used to inflate the layout in init.
     */
    private Context mContext;


    /**
     * Optional; each click checks it for null before calling it.
     */
    public DialogListener mOnDialogListener;

    private TextView tv_content;

    private ImageView img_close;
    private TextView tv_again;
    private TextView tv_forget;

    public PayQianbaoFailDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Outside touches are ignored, but the back key still cancels without calling any listener
     * method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        //全屏不能取消
        init();
    }

    public void init() {
        final View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_qianbao_fail, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) v);
        this.setContentView(v);

        tv_content = v.findViewById(R.id.tv_content);
        img_close = v.findViewById(R.id.img_close);
        tv_again = v.findViewById(R.id.tv_again);
        tv_forget = v.findViewById(R.id.tv_forget);

        // Retry maps to sure. The listener gets the tapped view and runs before the dialog
        // cancels.
        tv_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogListener != null) {
                    mOnDialogListener.sure(v);
                }
                cancel();
            }
        });

        // Close maps to cancle, then cancels like the other buttons.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogListener != null) {
                    mOnDialogListener.cancle(v);
                }
                cancel();
            }
        });

        // Forgot-password maps to forget; the dialog closes after the callback returns.
        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnDialogListener != null) {
                    mOnDialogListener.forget(v);
                }
                cancel();
            }
        });

        // 50% dim, full width, wrap-content height, centered, with no background drawable.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.5f;
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(v);
        // 设置宽度，高度
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.BottomPopupAnimation);
        dialogWindow.setBackgroundDrawable(null);
    }


    /**
     * tv_content is assigned in init, so calling this before show throws NullPointerException.
     */
    public void setContent(String content) {
        tv_content.setText(content);
    }

    public void setOnDialogListener(DialogListener listener) {
        mOnDialogListener = listener;
    }

    /**
     * Exactly one of these three runs for each button tap; none runs on a back-key cancel.
     */
    public interface DialogListener {
        void sure(View view);

        void forget(View view);

        void cancle(View view);
    }

}
