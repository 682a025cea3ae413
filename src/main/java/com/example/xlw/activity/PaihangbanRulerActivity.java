/*
 * Shows a page of HTML text passed in the "ruler" intent extra under a fixed title. initView sizes
 * the status-bar spacer, sets the title and reads the extra, then initsetWeb configures the web
 * view and loads the HTML with a script that fits its images to the width; the rl_left click
 * closes the screen.
 */
package com.example.xlw.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.ObservableWebView;

public class PaihangbanRulerActivity extends BaseMVPCompatActivity {

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView vTitle;
    @BindView(R.id.webview)
    ObservableWebView webView;
    private String ruler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paihangban_ruler;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        // The cast requires v_sb's parent to be a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = statusBarHeight;
        v_sb.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        vTitle.setText("排行榜规则");

        // ruler is null when the extra is missing, and initsetWeb then loads nothing.
        ruler = getIntent().getStringExtra("ruler");
        initsetWeb();

    }

    private void initsetWeb() {
        WebSettings wvst = webView.getSettings();
        wvst.setLoadWithOverviewMode(true);
        wvst.setGeolocationEnabled(false);
        wvst.setDefaultTextEncodingName("utf-8");
        wvst.setLoadsImagesAutomatically(true);
        wvst.setDatabaseEnabled(true);
        wvst.setAllowFileAccess(true);
        wvst.setDomStorageEnabled(true);
        wvst.setJavaScriptEnabled(true);
        wvst.setDefaultFontSize(13);
        wvst.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvst.setDisplayZoomControls(false);
                //不显示webview缩放按钮
        wvst.setJavaScriptCanOpenWindowsAutomatically(true);
                        //支持通过JS打开新窗口
        wvst.setAllowFileAccess(true);
                        //设置可以访问文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvst.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A null or empty ruler leaves the web view blank, since no content is loaded at all.
        if (!TextUtils.isEmpty(ruler)) {
            // The script is prepended to the HTML: once the page loads it sets every img element
            // to full width with automatic height, so wide images scale down to the view width
            // instead of overflowing.
            String CSS_STYLE = "<script type='text/javascript'> \n" +
                    "window.onload = function()\n" +
                    "{var $img = document.getElementsByTagName('img');" +
                    "for(var p in  $img){" +
                    "$img[p].style.width = '100%'; " +
                    "$img[p].style.height ='auto'" +
                    "}}" +
                    "</script>";
            // No base URL or history URL is given; the text is rendered as UTF-8 HTML.
            webView.loadDataWithBaseURL(null,CSS_STYLE + ruler, "text/html", "UTF-8", null);
        }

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
    public BasePresenter initPresenter() {
        // Returns null: this screen has no presenter.
        return null;
    }
}
