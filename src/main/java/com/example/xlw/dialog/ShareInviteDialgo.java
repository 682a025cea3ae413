/*
 * Shows a bottom sheet with three share targets, each forwarded to an OnHomeListener. Unlike the
 * other dialogs here, the view is built in the constructor, so setVisit can be called before
 * show(). Each option calls its listener method, if a listener is set, and then dismisses the
 * sheet.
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
import android.widget.LinearLayout;

import com.example.xlw.R;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;

public class ShareInviteDialgo extends Dialog implements View.OnClickListener {

    private Context mContext;

    private LinearLayout ll_wx;
    private LinearLayout ll_pyq;
    private LinearLayout ll_pic;

    private OnHomeListener listener;

    public ShareInviteDialgo(Context context) {
        super(context);
        this.mContext = context;
        initview();
    }

    private void initview() {
        // Tapping outside closes the sheet without calling any listener method.
        setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_share_invite_layout, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        ll_wx = (LinearLayout) view.findViewById(R.id.ll_wx);
        ll_wx.setOnClickListener(this);
        ll_pyq = (LinearLayout) view.findViewById(R.id.ll_pyq);
        ll_pyq.setOnClickListener(this);
        ll_pic = (LinearLayout) view.findViewById(R.id.ll_pic);
        ll_pic.setOnClickListener(this);


        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // A heavier dim than the centred dialogs use, at 0.9.
        wl.dimAmount = 0.9f;
        window.setAttributes(wl);
        window.setContentView(view);
        // 设置窗口宽度为充满全屏
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置窗口显示位置
        window.setGravity(Gravity.BOTTOM);
        // 设置窗口动画
        window.setWindowAnimations(R.style.BottomPopupAnimation);
        // 设置窗口背景为透明
        window.setBackgroundDrawable(null);

    }

    /**
     * Hidden options use INVISIBLE rather than GONE, so they still take up their space and the
     * remaining options keep their positions.
     */
    public void setVisit(boolean showWx, boolean showPyq, boolean showPic) {
        if (showWx) {
            ll_wx.setVisibility(View.VISIBLE);
        } else {
            ll_wx.setVisibility(View.INVISIBLE);
        }
        if (showPyq) {
            ll_pyq.setVisibility(View.VISIBLE);
        } else {
            ll_pyq.setVisibility(View.INVISIBLE);
        }
        if (showPic) {
            ll_pic.setVisibility(View.VISIBLE);
        } else {
            ll_pic.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                // The listener is optional; without one, each option just closes the sheet.
                if (listener != null) {
                    listener.shareWechat();
                }
                dismiss();
                break;
            case R.id.ll_pyq:
                if (listener != null) {
                    listener.shareWechatCircle();
                }
                dismiss();
                break;
            case R.id.ll_pic:
                if (listener != null) {
                    listener.shareWechatPic();
                }
                dismiss();
                break;
        }
    }

    /**
     * One method for each share option, matched to ll_wx, ll_pyq and ll_pic in that order.
     */
    public interface OnHomeListener {
        void shareWechat();

        void shareWechatCircle();

        void shareWechatPic();
    }

    public void setOnHomeListener(OnHomeListener listener) {
        this.listener = listener;
    }
}
