/*
 * Shows a centered dialog with the privacy policy in a WebView and agree and close buttons, which
 * outside taps cannot dismiss. onCreate runs init, which wires the buttons, configures the WebView
 * and requests the policy article. A successful response with non-empty content is wrapped with a
 * small script and loaded into the WebView. Each button calls the listener if set and then cancels
 * the dialog.
 */
package com.example.xlw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.api.ApiService;
import com.example.xlw.bean.WenzhangBean;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.LogUtils;
import com.example.xlw.utils.ToastUtils;
import com.example.xlw.view.ObservableWebView;

import io.reactivex.functions.Consumer;

/**
 * 隐私协议确认弹框
 */
public class EnterDialog extends Dialog {
    private ObservableWebView webview;
    /**
     * Read at click time, so it can be set before or after show().
     */
    public DialogListener mOnDialogListener;
    private Context mContext;

    public EnterDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user must press one of the two buttons; a tap outside does nothing.
        setCanceledOnTouchOutside(false);
        init();
    }

    public void init() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_enter_agree, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) contentView);
        this.setContentView(contentView);
        TextView tv_colse = (TextView) contentView.findViewById(R.id.tv_colse);
        TextView tv_agree = (TextView) contentView.findViewById(R.id.tv_agree);
        webview = (ObservableWebView) contentView.findViewById(R.id.webview);
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogListener != null) {
                    mOnDialogListener.sure(v);
                }
                // cancel() also runs any OnCancelListener registered on the dialog.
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
        // Settings are applied before getdata starts the request, so the page is configured by the
        // time its HTML is loaded.
        setWebSeting(webview);
        getdata();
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
     * sure fires for the agree button and cancle for the close button.
     */
    public interface DialogListener {
        void sure(View v);

        void cancle(View v);
    }

    public void setOnDialogListener(DialogListener listener) {
        this.mOnDialogListener = listener;

    }

    private void setWebSeting(ObservableWebView webView) {
        //声明WebSettings子类 获取WebSettings
        WebSettings settings = webView.getSettings();
        // 自适应屏幕
        settings.setLoadWithOverviewMode(true);
        // Used for decoding when the page content does not declare its own encoding.
        settings.setDefaultTextEncodingName("utf-8");

        // 加载图片
        settings.setLoadsImagesAutomatically(true);
        // 缓存
        settings.setDomStorageEnabled(true);
        // 支持js脚本
        settings.setJavaScriptEnabled(true);
        // 设置字体大小
        settings.setDefaultFontSize(12);
        // Always fetches resources from the network and never serves them from the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setDisplayZoomControls(false);

        // Lets page scripts open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setter exists only from API 21, hence the version check; older
            // versions keep their default.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Setting a client keeps link navigations inside this WebView instead of handing them to
        // another app. onPageFinished adds nothing beyond the default.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
    }

    private void getdata() {
        // Requests the article with key "sPrivacyPolicy". The returned subscription is not stored.
        RetrofitCreateHelper.createApi(ApiService.class, "https://api.example/")
                .getWenzhang("sPrivacyPolicy")//隐私协议
                .compose(RxHelper.<WenzhangBean>rxSchedulerHelper())
                .subscribe(new Consumer<WenzhangBean>() {
                    @Override
                    public void accept(WenzhangBean bean) throws Exception {
                        // Only a response whose code equals "10000" is applied; otherwise the
                        // server message is shown as a toast and the WebView stays empty.
                        if ("10000".equals(bean.getCode())) {
                            WenzhangBean.DataBean detailBean = bean.data;
                            // Null data or empty content leaves the WebView blank without any
                            // message.
                            if (detailBean != null && !TextUtils.isEmpty(detailBean.content)) {
                                // Prepends a script that runs on page load and sets every img to
                                // full width with automatic height, so wide images fit the dialog.
                                String infodata = "<script type='text/javascript'> \n" +
                                        "window.onload = function()\n" +
                                        "{var $img = document.getElementsByTagName('img');" +
                                        "for(var p in  $img){" +
                                        "$img[p].style.width = '100%'; $img[p].style.height ='auto'}}" +
                                        "</script>" + detailBean.content;
                                // With a null base URL, relative paths in the content have no site
                                // to resolve against, so resources load only from absolute URLs.
                                webview.loadDataWithBaseURL(null, infodata, "text/html", "UTF-8", null);
                            }
                        } else {
                            ToastUtils.showToast(bean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int type, String msg) {
                        // Errors are only logged, unlike a bad response code, which is shown as a
                        // toast.
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                    }
                });
    }
}
