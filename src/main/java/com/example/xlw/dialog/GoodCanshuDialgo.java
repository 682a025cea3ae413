/*
 * Shows a bottom sheet that displays product HTML in a WebView inside a panel three quarters of
 * the screen tall. The dialog is dismissed by an outside tap or by the close label. The
 * constructor inflates the layout, configures the WebView, loads the HTML with an image-resizing
 * script in front of it, then sizes and places the window. When the HTML is null or empty, the
 * WebView stays empty.
 */
package com.example.xlw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.ObservableWebView;

public class GoodCanshuDialgo extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String sService;

    /**
     * All setup runs from here, so the WebView and window are fully configured as soon as the
     * object exists; sService is used only during this build.
     */
    public GoodCanshuDialgo(Context context, String sService) {
        super(context);
        this.mContext = context;
        this.sService = sService;
        initview();
    }

    private void initview() {
        setCanceledOnTouchOutside(true);
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_goods_canshu_layout, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) v);
        LinearLayout ll_view = v.findViewById(R.id.ll_view);
        TextView tv_close = v.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        ObservableWebView webView = v.findViewById(R.id.web_bz);
        setWebSeting(webView);
        // TextUtils.isEmpty treats null and "" alike, and both skip the load.
        if (!TextUtils.isEmpty(sService)) {
            // The script is placed ahead of the HTML and waits for window.onload, then gives every
            // img element a width of 100% and automatic height so images scale to the WebView
            // width.
            String newHtml = "<script type='text/javascript'> \n" +
                    "window.onload = function()\n" +
                    "{var $img = document.getElementsByTagName('img');" +
                    "for(var p in  $img){" +
                    "$img[p].style.width = '100%'; " +
                    "$img[p].style.height ='auto'" +
                    "}}" +
                    "</script>" + sService;//使用自定义的js代码替换html代码中的img标签,同时限定标签中的数据样式
            // A null base URL loads the page as about:blank, so relative links or image paths in
            // the HTML do not resolve.
            webView.loadDataWithBaseURL(null, newHtml, "text/html", "UTF-8", null);
        }

        int screenHeight= ScreenUitl.getScreenHeight(mContext);
        ViewGroup.LayoutParams params = ll_view.getLayoutParams();

        // Integer math: for a 1920 px screen, 1920 × 3 / 4 = 1440 px. The product is formed first,
        // so nothing is lost to early truncation.
        params.height =screenHeight*3/4;
        ll_view.setLayoutParams(params);

        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // A 0.9 dim darkens the background almost completely while the sheet is open.
        lp.dimAmount = 0.9f;
        mWindow.setAttributes(lp);
        // The window gets full width and content height, sits at the bottom, slides in with
        // BottomPopupAnimation, and has its background cleared so only the layout's drawable
        // shows.
        mWindow.setContentView(v);
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomPopupAnimation);
        mWindow.setBackgroundDrawable(null);

    }


    /**
     * 设置webview
     *
     * @param webView
     */
    private void setWebSeting(ObservableWebView webView) {
        // JavaScript support is what lets the injected onload script resize the images; with
        // LOAD_NO_CACHE the content is fetched fresh instead of from the cache.
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setGeolocationEnabled(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);   //支持自动加载图片
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);  //开启 DOM storage API 功能
        webSettings.setJavaScriptEnabled(true);   //开启 JavaScript 支持
        webSettings.setDefaultFontSize(13);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);

        //以下js在Android5.0对网站加载的影响
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//很多时候我们不能完全的断定我们访问的网站到底有多少资源是https的有多少是http的，
            // 如果某个网站访问过程中有部分资源来自HTTP的链接则会导致其不能正常加载。
            // 为了解决这个问题android 5.0中webview引入了对混合内容的处理方式WebSettings.setMixedContentMode(mode)。
            // 有三个可选值分别：
            //MIXED_CONTENT_ALWAYS_ALLOW：允许从任何来源加载内容，即使起源是不安全的；
            //MIXED_CONTENT_NEVER_ALLOW：不允许Https加载Http的内容，即不允许从安全的起源去加载一个不安全的资源；
            //MIXED_CONTENT_COMPATIBILITY_MODE：兼容模式。在这种模式下一些老版本是可以自动加载被禁止的混合内容的，但是一些新的html5特性和css3特性可能不被支持。
        }
    }


    @Override
    public void onClick(View v) {
        // Only tv_close has this dialog as its click listener, so any other id is ignored.
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

    // 提供个接口回调
    public interface OnHomeListener {
        void addCar(int type, String code);
    }

    private OnHomeListener listener;

    /**
     * Keeps the given listener in the private field, replacing any earlier one.
     */
    public void setOnHomeListener(OnHomeListener listener) {
        this.listener = listener;
    }
}
