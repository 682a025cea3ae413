/*
 * Shows a centred dialog with a number field and a confirm text. onCreate builds it through init,
 * which inflates the layout, adapts it with ScreenAdapterTools and sets the window's dim, size,
 * gravity and animation. The confirm text only dismisses the dialog.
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
import android.widget.EditText;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;

public class TuikuanInputNumDialog extends Dialog {

    private Context mContext;


    public DialogListener mOnDialogListener;

    public TuikuanInputNumDialog(Context context) {
        super(context);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps don't close it, so only the confirm text or Back does.
        setCanceledOnTouchOutside(false);
        init();
    }

    public void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_tuikuan_input_num, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        setContentView(view);
        EditText edt_num = (EditText)view.findViewById(R.id.edt_num);
        TextView tv_sure = (TextView)view.findViewById(R.id.tv_sure);

        // Tapping confirm only dismisses the dialog.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Dims the screen behind to half strength, like the other centred dialogs.
        wl.dimAmount = 0.5f;
        window.setAttributes(wl);
        window.setContentView(view);
        // 设置窗口宽度为充满全屏
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置窗口显示位置
        window.setGravity(Gravity.CENTER);
        // 设置窗口动画
        window.setWindowAnimations(R.style.IOSAnimStyle);
        // 设置窗口背景为透明
        window.setBackgroundDrawable(null);
    }

    /**
     * Callback with separate confirm and cancel methods, registered through setOnDialogListener.
     */
    public interface DialogListener {
        void sure();
        void cancle();
    }

    public void setOnDialogListener(DialogListener onJinDuiDialogListener) {
        this.mOnDialogListener = onJinDuiDialogListener;
    }

}
