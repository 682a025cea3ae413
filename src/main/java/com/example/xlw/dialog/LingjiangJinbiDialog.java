/*
 * Shows a centered coin-reward popup with a "+amount" label and a close link that notifies the
 * listener and then cancels. Views, including the label, are created in onCreate, so setGold works
 * only after the dialog has been created or shown.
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

/*
 * 领奖金币的Dialog
 *
 * */

public class LingjiangJinbiDialog extends Dialog {

    /**
     * Context used to inflate the layout in init.
     */
    private Context mContext;


    public DialogListener mOnDialogListener;
    /**
     * Assigned in init; it stays null until onCreate runs.
     */
    private TextView tv_gold;


    public LingjiangJinbiDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Outside touches are ignored, but back still cancels without calling the listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        //全屏不能取消
        init();
    }

    public void init() {
        final View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_lingjiang_jinbi, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) v);
        this.setContentView(v);
        tv_gold = v.findViewById(R.id.tv_gold);
        // The close view is looked up by the tv_close id.
        TextView tv_cancle = v.findViewById(R.id.tv_close);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener runs before cancel, while the dialog is still visible.
                if (mOnDialogListener != null) {
                    mOnDialogListener.cancle();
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
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.BottomPopupAnimation);
        dialogWindow.setBackgroundDrawable(null);
    }


    /**
     * Prefixes the value with a plus sign, so "50" shows as "+50". If called before show, tv_gold
     * is null and this throws NullPointerException.
     */
    public void setGold(String gold) {
        tv_gold.setText("+" + gold);
    }

    /**
     * The listener is read only when close is tapped.
     */
    public void setOnDialogListener(DialogListener listener) {
        mOnDialogListener = listener;
    }

    public interface DialogListener {
        void cancle();
    }

}
