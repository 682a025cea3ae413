/*
 * Shows a general centered confirm dialog with a title, body text and two buttons. init runs in
 * onCreate, so the views exist only after the first show(). Each button passes its click to the
 * listener if set, then cancels. The setters change the texts and visibility of views that init
 * has already found.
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

//通用选择弹框
public class DialogSureTips extends Dialog {
    /**
     * Read at click time, so it may be set at any point before a button is tapped.
     */
    public DialogListener mOnDialogListener;
    private TextView tv_agree;
    private TextView tv_colse;
    private View v_line;
    private TextView tv_title;
    private TextView tv_content;
    private String titleStr;
    private String messageStr;
    private Context mContext;

    public DialogSureTips(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps do not close this dialog; only the two buttons do.
        setCanceledOnTouchOutside(false);
        init();
    }

    public void init() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_subscribe, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) contentView);
        this.setContentView(contentView);
        v_line = contentView.findViewById(R.id.v_line);
        tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        tv_colse = (TextView) contentView.findViewById(R.id.tv_colse);
        tv_agree = (TextView) contentView.findViewById(R.id.tv_agree);
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogListener != null) {
                    mOnDialogListener.sure(v);
                }
                // Uses cancel(), so any OnCancelListener on the dialog runs after sure.
                cancel();
            }
        });
        tv_colse.setOnClickListener(new View.OnClickListener() {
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
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.BottomPopupAnimation);
        window.setBackgroundDrawable(null);
    }

    /**
     * Writes to tv_title, which init assigns in onCreate, so call this after show(). The same
     * precondition holds for every setter below.
     */
    public void setTitle(String title) {
        this.titleStr = title;
        tv_title.setText(titleStr);
    }

    /**
     * The text is kept in messageStr as well as shown in tv_content.
     */
    public void setContent(String content) {
        this.messageStr = content;
        tv_content.setText(messageStr);
    }

    /**
     * Changes only the confirm button's label; the callback stays sure.
     */
    public void setSureText(String text) {
        tv_agree.setText(text);
    }

    public void setCloseText(String text) {
        tv_colse.setText(text);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden title frees its space in the layout.
     */
    public void setIsTitleVisibility(boolean isTitleVisibility) {
        tv_title.setVisibility(isTitleVisibility ? View.VISIBLE : View.GONE);
    }

    public void setIsContentVisibility(boolean isContentVisibility) {
        tv_content.setVisibility(isContentVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides or shows the divider v_line together with the close button, so a single-button dialog
     * has no leftover separator.
     */
    public void setIsCancelVisibility(boolean isCancelVisibility) {
        tv_colse.setVisibility(isCancelVisibility ? View.VISIBLE : View.GONE);
        v_line.setVisibility(isCancelVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * sure fires for tv_agree and cancle for tv_colse; each gets the clicked view.
     */
    public interface DialogListener {
        void sure(View v);

        void cancle(View v);
    }

    public void setOnDialogListener(DialogListener listener) {
        this.mOnDialogListener = listener;

    }
}
