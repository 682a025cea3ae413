/*
 * Shows an invite-code entry dialog that checks the typed code locally, sends it to a remote bind
 * call through RxJava, and either reports acceptance to the listener and closes or shows an error
 * banner. Views are built in onCreate, so they exist only once the dialog has been created or
 * shown. The listener is read at click or response time, so it can be set at any point before
 * then. The pending request lives in a CompositeDisposable that onStop clears, so a reply that
 * arrives after the dialog stops is dropped.
 */
package com.example.xlw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.api.ApiService;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.LogUtils;
import com.example.xlw.view.SubmitButton;
import com.example.xlw.view.edittextcode.OnInputListener;
import com.example.xlw.view.edittextcode.SplitEditTextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/*
 * App 邀请码的Dialog
 *
 * */

public class InviteCodeDialog extends Dialog {

    /**
     * Context used to inflate the layout in init.
     */
    private Context mContext;

    private SubmitButton btn_commit;
    private LinearLayout ll_wrong;
    private TextView tv_wrong_mes;
    public DialogListener mOnDialogListener;
    /**
     * Holds the in-flight bind request; clear() in onStop disposes it but keeps the container
     * usable, so showing the same dialog again can still submit.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public InviteCodeDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Outside touches do not close the dialog, but the back key still cancels it because
     * setCancelable is never changed, and that path calls no listener method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        //全屏不能取消
        init();
    }

    /**
     * The same view is passed to both the dialog and its window as content; the window settings
     * below give a centered, full-width, half-dimmed popup with no background drawable.
     */
    public void init() {
        final View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_invite_code, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) v);
        this.setContentView(v);
        final SplitEditTextView edit_code = v.findViewById(R.id.edit_code);
        TextView tv_jump = v.findViewById(R.id.tv_jump);
        btn_commit = v.findViewById(R.id.btn_commit);
        ll_wrong = v.findViewById(R.id.ll_wrong);
        tv_wrong_mes = v.findViewById(R.id.tv_wrong_mes);

        edit_code.setContentShowMode(2);


        edit_code.setInputBoxStyle(3);

        // Finishing input does nothing, so a code is only submitted through the button.
        edit_code.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputFinished(String editText) {

            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is trimmed before checking, so surrounding spaces do not count: "12345
                // " becomes five characters and is rejected without a request.
                String code = edit_code.getText().toString().trim();
                if (code.length() != 6) {
                    ll_wrong.setVisibility(View.VISIBLE);

                    // Each rejected tap posts its own three-second hide, and earlier ones are
                    // never removed. With taps at 0s and 2s, the banner disappears at 3s, only one
                    // second after the second tap.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //延迟执行
                            ll_wrong.setVisibility(View.GONE);
                        }

                    }, 3000);

                    tv_wrong_mes.setText("邀请码错误,请重新输入");
                    btn_commit.showError(2000);
                    return;
                }

                // Only a six-character code reaches the network call.
                bindInvite(code);
            }
        });


        tv_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnDialogListener != null) {
                    mOnDialogListener.cancle();
                }
                cancel();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.5f;
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(v);
        // 设置宽度，高度
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.CenterPopupAnimation);
        dialogWindow.setBackgroundDrawable(null);
    }

    /**
     * Sends the code through the API built by RetrofitCreateHelper and adds the subscription to
     * mDisposables. RxHelper's transformer is applied before subscribing so the callbacks can
     * touch views.
     */
    private void bindInvite(String code) {
        mDisposables.add(RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/").bindInviteCode(code).compose(RxHelper.rxSchedulerHelper()).
                subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        // A code equal to this literal notifies sure and closes the dialog; any
                        // other code, including null, falls through to the error branch and shows
                        // the server message.
                        if ("10000".equals(bean.getCode())) {
                            if (mOnDialogListener != null) {
                                mOnDialogListener.sure();
                            }
                            // dismiss rather than cancel, so any OnCancelListener on this dialog
                            // is not fired when the code is accepted.
                            dismiss();
                        } else {
                            ll_wrong.setVisibility(View.VISIBLE);

                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    //延迟执行
                                    ll_wrong.setVisibility(View.GONE);
                                }

                            }, 3000);

                            tv_wrong_mes.setText(bean.getMessage());
                            btn_commit.showError(2000);

                        }

                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                        ll_wrong.setVisibility(View.VISIBLE);

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                //延迟执行
                                ll_wrong.setVisibility(View.GONE);
                            }

                        }, 3000);

                        tv_wrong_mes.setText(msg);
                        btn_commit.showError(2000);

                    }
                }));
    }

    /**
     * Clearing before super.onStop drops any pending bind result, so neither callback runs after
     * the dialog has stopped.
     */
    @Override
    protected void onStop() {
        mDisposables.clear();
        super.onStop();
    }

    public void setOnDialogListener(DialogListener listener) {
        mOnDialogListener = listener;
    }

    /**
     * sure fires only after the server accepts the code; cancle fires only from the skip link.
     */
    public interface DialogListener {
        void sure();

        void cancle();
    }


}
