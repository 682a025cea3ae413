/*
 * Shows a centered reward popup whose only control is a close link. The link tells the listener
 * cancle and then cancels the dialog. Views are inflated in onCreate, and outside touches are
 * ignored.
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
 * 领奖大礼包的Dialog
 *
 * */

public class LingjiangBigGiftDialog extends Dialog {

    /**
     * Context used to inflate the layout in init.
     */
    private Context mContext;


    /**
     * Optional; checked for null before each use.
     */
    public DialogListener mOnDialogListener;


    public LingjiangBigGiftDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Only outside touches are blocked. Pressing back still cancels the dialog without calling the
     * listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        //全屏不能取消
        init();
    }

    public void init() {
        final View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_lingjiang_big_gift, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) v);
        this.setContentView(v);
        // The close view is looked up by tv_close and held under a different local name.
        TextView tv_cancle = v.findViewById(R.id.tv_close);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener is notified before cancel, so it runs while the dialog is still
                // showing.
                if (mOnDialogListener != null) {
                    mOnDialogListener.cancle();
                }
                cancel();
            }
        });


        // Window settings: 50% dim, full width, wrap-content height, centered, with a slide
        // animation style and no background drawable.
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
     * Can be set before or after show, since the listener is read only at click time.
     */
    public void setOnDialogListener(DialogListener listener) {
        mOnDialogListener = listener;
    }

    public interface DialogListener {
        void cancle();
    }

}
