/*
 * Shows a web page under a title bar in one of two modes chosen in initView from the intent's
 * "type" extra. A link is loaded straight into the WebView, and the page's own title replaces the
 * bar text. An agreement name is sent to the presenter, whose reply comes back through getSuccess;
 * that method sets the title and loads the HTML content with an image-sizing script in front. The
 * type field is shared by both paths, and it is assigned before initsetWeb installs the chrome
 * client that reads it.
 */
package com.example.xlw.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.PeizhiBean;
import com.example.xlw.bean.WenzhangBean;
import com.example.xlw.contract.PeizhiContract;
import com.example.xlw.presenter.PeizhiPresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.ObservableWebView;

/**
 * 带标题的网页：intent 的 "type" 是链接（http 开头）时直接打开，标题取网页标题；
 * 否则是协议名（sPrivacyPolicy 隐私协议、sMemberContract 用户协议），按名称取协议的标题和内容显示。
 */
public class WebTitleBaseHtmlAcitivity extends BaseMVPCompatActivity<PeizhiContract.PeizhiPresenter, PeizhiContract.PeizhiMode>
        implements PeizhiContract.LoginView {

    /**
     * Spacer at the top of the layout; initView sets its height to the status bar height so the
     * title bar sits below the status bar.
     */
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView vTitle;
    @BindView(R.id.webview)
    ObservableWebView webView;

    /**
     * A link or an agreement name; null or empty leaves the page blank.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_title_base_html;
    }

    @Override
    protected int getTitleBarColor() {
        // Colour 0 is fully transparent, so the v_sb spacer behind the status bar shows through.
        return 0;
    }

    @Override
    public BasePresenter initPresenter() {
        return PeizhiPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        linearParams.height = statusBarHeight;
        v_sb.setLayoutParams(linearParams);

        // Read before initsetWeb so onReceivedTitle can test it.
        type = getIntent().getStringExtra("type");
        initsetWeb();

        // Missing or empty type: the WebView is configured but nothing is loaded, and the title
        // keeps its layout text.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (type.startsWith("http")) {
            //链接
            webView.loadUrl(type);
        } else {
            //协议
            mPresenter.getPrivacyAgreementInfo(type);
        }
    }

    private void initsetWeb() {
        WebSettings wvst = webView.getSettings();
        wvst.setLoadWithOverviewMode(true);
        wvst.setDefaultTextEncodingName("utf-8");
        wvst.setLoadsImagesAutomatically(true);
        wvst.setDomStorageEnabled(true);
        wvst.setJavaScriptEnabled(true);
        wvst.setDefaultFontSize(13);
        // The cache is skipped, so each visit fetches the current page or agreement content.
        wvst.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvst.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvst.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //链接在本页打开
        webView.setWebViewClient(new WebViewClient());
        // The title is only taken for links, so an agreement's title set in getSuccess is not
        // overwritten by whatever title the loaded HTML reports; a null or empty page title is
        // also ignored.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (type != null && type.startsWith("http") && !TextUtils.isEmpty(title)) {
                    vTitle.setText(title);
                }
            }
        });
    }

    /**
     * 显示 html 内容，图片宽度铺满页面
     */
    private void showHtml(String content) {
        // Prepended to the content; on window load, each img is set to full width with auto height
        // so large pictures scale to the screen instead of overflowing.
        String CSS_STYLE = "<script type='text/javascript'> \n" +
                "window.onload = function()\n" +
                "{var $img = document.getElementsByTagName('img');" +
                "for(var p in  $img){" +
                "$img[p].style.width = '100%'; " +
                "$img[p].style.height ='auto'" +
                "}}" +
                "</script>";
        // With no base URL, the string itself is rendered as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, CSS_STYLE + content, "text/html", "UTF-8", null);
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    @Override
    public void getSuccess(PeizhiBean bean) {
        // A null data object leaves the page untouched; an empty content string sets only the
        // title.
        PeizhiBean.DataBean data = bean.data;
        if (data == null) {
            return;
        }
        vTitle.setText(data.title);
        if (!TextUtils.isEmpty(data.content)) {
            showHtml(data.content);
        }
    }

    @Override
    public void getWenzhangSuccess(WenzhangBean bean) {
        // Article replies are handled the same way as agreement replies.
        WenzhangBean.DataBean data = bean.data;
        if (data == null) {
            return;
        }
        vTitle.setText(data.title);
        if (!TextUtils.isEmpty(data.content)) {
            showHtml(data.content);
        }
    }
}
