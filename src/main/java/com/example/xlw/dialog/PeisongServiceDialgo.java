/*
 * Shows a bottom sheet of delivery-service information sized to three fifths of the screen height,
 * with two controls that both just dismiss it. Views are built in the constructor, so the sheet is
 * ready before show. Outside touches also close it.
 */
package com.example.xlw.dialog;

import android.app.Dialog;
import android.content.Context;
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
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;

public class PeisongServiceDialgo extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Stored by setOnHomeListener.
     */
    private OnHomeListener listener;

    /**
     * Builds the views immediately rather than in onCreate.
     */
    public PeisongServiceDialgo(Context context) {
        super(context);
        this.mContext = context;
        initview();
    }

    private void initview() {
        setCanceledOnTouchOutside(true);
        final View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_peisong_service_layout, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) v);

        LinearLayout ll_view = (LinearLayout) v.findViewById(R.id.ll_view);
        TextView tv_close = v.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        ImageView img_cl = v.findViewById(R.id.img_cl);
        img_cl.setOnClickListener(this);


        // The info area height is screenHeight*3/5 in integer math; for a 1920 px screen that is
        // 1152 px.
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
        // The close icon and the close text share one case and both dismiss without calling the
        // listener.
        switch (v.getId()) {
            case R.id.img_cl:
            case R.id.tv_close: {
                dismiss();
                break;
            }
        }
    }

    /**
     * Declares addCar with a type and a number string; no method in this class calls it.
     */
    public interface OnHomeListener {
        void addCar(int type, String num);

    }

    public void setOnHomeListener(OnHomeListener listener) {
        this.listener = listener;
    }
}
