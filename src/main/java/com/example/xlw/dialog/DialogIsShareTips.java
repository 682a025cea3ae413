/*
 * Shows a centered two-button confirm dialog. Its views are built in onCreate, so they exist only
 * after the first show(). Each button passes its click to the listener if one is set, then cancels
 * the dialog.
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
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;

//是否分享弹框
public class DialogIsShareTips extends Dialog {
    public DialogListener mOnDialogListener;
    private TextView succsebtn;
    private TextView caclebtn;
    private Context mContext;

    public DialogIsShareTips(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside does not close the dialog, so the two buttons are the on-screen way out.
        setCanceledOnTouchOutside(false);
        init();
    }

    public void init() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.diaologlayout, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) contentView);
        this.setContentView(contentView);
        succsebtn = (TextView) contentView.findViewById(R.id.succsebtn);
        caclebtn = (TextView) contentView.findViewById(R.id.caclebtn);
        succsebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogListener != null) {
                    mOnDialogListener.sure(v);
                }
                // Uses cancel() rather than dismiss(), so an OnCancelListener set on the dialog
                // also runs, after the listener callback.
                cancel();
            }
        });
        caclebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogListener != null) {
                    mOnDialogListener.cancle(v);
                }
                cancel();
            }
        });
        //设置弹出动画
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.setContentView(contentView);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full width at content height, centered, with the dim behind it lighter than in the
        // bottom pickers.
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.BottomPopupAnimation);
        window.setBackgroundDrawable(null);
    }

    /**
     * sure fires for succsebtn and cancle for caclebtn; each gets the clicked view.
     */
    public interface DialogListener {
        void sure(View v);

        void cancle(View v);
    }

    /**
     * The listener is read at click time, so it can be set before or after show().
     */
    public void setOnDialogListener(DialogListener listener) {
        this.mOnDialogListener = listener;

    }
}
