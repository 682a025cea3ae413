/*
 * Shows one team member's figures, loaded from the server using the id given to the constructor.
 * onCreate runs init, which finds the views and starts getdata. The response fills the member
 * count, today's orders, today's spending, the avatar, the phone number and the name. The
 * request's Disposable is kept in mDisposable and disposed in onStop, so a reply that arrives
 * after the dialog stops is dropped. The close text notifies the listener and then cancels the
 * dialog.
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

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.api.ApiService;
import com.example.xlw.bean.MemberTeamDtoBean;
import com.example.xlw.bean.TuanduiInfoBean;
import com.example.xlw.glide.GlideCircleTransform;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.LogUtils;
import com.example.xlw.utils.ToastUtils;
import com.example.xlw.view.ObservableWebView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 团队成员信息的弹框
 */

public class TuanduiDialog extends Dialog {

    private Context mContext;

    public DialogListener mOnDialogListener;
    private ImageView img_head;
    private TextView tv_close;
    private ObservableWebView webview;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_num;
    private TextView tv_order_num;
    private TextView tv_order_price;
    private String id;
    /**
     * Held only so that onStop can stop the request; it is set when getdata subscribes.
     */
    private Disposable mDisposable;

    public TuanduiDialog(Context context, String id) {
        super(context);
        this.mContext = context;
        this.id = id;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        init();
    }

    public void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_tuandui, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        setContentView(view);
        img_head = (ImageView) view.findViewById(R.id.img_head);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_close = (TextView) view.findViewById(R.id.tv_close);
        tv_num = (TextView) view.findViewById(R.id.tv_num);
        tv_order_num = (TextView) view.findViewById(R.id.tv_order_num);
        tv_order_price = (TextView) view.findViewById(R.id.tv_order_price);
        // The request starts while the fields are still blank, and they are filled when the
        // response arrives.
        getdata(id);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told before cancel runs, and it receives the tapped view.
                if (mOnDialogListener != null) {
                    mOnDialogListener.cancle(view);
                }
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
        // 设置窗口动画
        window.setWindowAnimations(R.style.BottomPopupAnimation);
        // 设置窗口背景为透明
        window.setBackgroundDrawable(null);
    }

    private void getdata(String id) {
        ApiService apiService = RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/");
        mDisposable = apiService.myTeamMemberConsumeInfo(id).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<TuanduiInfoBean>() {
                    @Override
                    public void accept(TuanduiInfoBean dataBeanBaseResponse) throws Exception {
                        // Any code other than the string 10000 only shows the server's message; a
                        // success with null data leaves the fields blank.
                        if ("10000".equals(dataBeanBaseResponse.getCode())) {
                            TuanduiInfoBean.DataBean data = dataBeanBaseResponse.data;
                            if (data != null) {
                                MemberTeamDtoBean memberTeamDto = data.memberTeamDto;
                                tv_num.setText("团队成员：" + memberTeamDto.teamMemberNum);
                                tv_order_num.setText("今日下单：" + memberTeamDto.todayOrderNum);
                                // A missing amount is shown as 0.00 rather than as the text null.
                                if (memberTeamDto.todayConsumeAmount != null) {
                                    tv_order_price.setText("今日累计消费：¥ " + memberTeamDto.todayConsumeAmount);
                                } else {
                                    tv_order_price.setText("今日累计消费：¥ 0.00");
                                }
                                // Loads the avatar through GlideCircleTransform and falls back to
                                // the default head image when loading fails.
                                Glide.with(getContext()).load(memberTeamDto.avatarPath).error(R.mipmap.ic_normal_head).transform( new GlideCircleTransform(getContext())).into(img_head);

                                tv_phone.setText(memberTeamDto.mobile);
                                tv_name.setText(memberTeamDto.memberName);
                            }

                        } else {
                            ToastUtils.showToast(dataBeanBaseResponse.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int statusCode, String msg) {
                        // Errors are only logged, and the fields stay as the layout left them.
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                    }
                });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Disposing here stops the callbacks from writing to the views of a dialog that is no
        // longer showing; mDisposable is null only if init never ran.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    public interface DialogListener {
        void cancle(View view);
    }

    public void setOnDialogListener(DialogListener onDialogListener) {
        this.mOnDialogListener = onDialogListener;
    }

}
