/*
 * Shows the sign-in rules as a title plus an HTML body in a WebView. initUI configures the
 * WebView, and the first lazy initialisation asks the presenter for sign info. getSignInfoSuccess
 * then fills in the title and, when there is rules HTML, loads it.
 */
package com.example.xlw.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.QiandaoBean;
import com.example.xlw.contract.QiandaoContract;
import com.example.xlw.presenter.QiandaoPresenter;
import com.example.xlw.view.ObservableWebView;

/**
 * 金币规则
 */
public class JinbiRulerFragment extends BaseMVPCompatFragment<QiandaoContract.QiandaoPresenter, QiandaoContract.QiandaoMode>
    implements QiandaoContract.LoginView {

  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.web_detail)
  ObservableWebView web_detail;

  public static JinbiRulerFragment newInstance() {
    Bundle bundle = new Bundle();
    JinbiRulerFragment tabFragment = new JinbiRulerFragment();
    tabFragment.setArguments(bundle);
    return tabFragment;
  }

  @Override
  public BasePresenter initPresenter() {
    return QiandaoPresenter.newInstance();
  }

  @Override
  public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    mPresenter.getSignInfo();
  }

  @Override
  public void initUI(View rootView, Bundle savedInstanceState) {
    // The settings are applied here, before any content is loaded, since content arrives only
    // later in getSignInfoSuccess.
    setWebSeting(web_detail);
  }

  private void setWebSeting(ObservableWebView webView) {
    WebSettings settings = webView.getSettings();
    settings.setLoadWithOverviewMode(true);
    settings.setGeolocationEnabled(false);                //关闭定位
    settings.setDefaultTextEncodingName("utf-8");
    settings.setLoadsImagesAutomatically(true);           //加载图像资源
    settings.setDatabaseEnabled(true);
    settings.setAllowFileAccess(true);
    settings.setDomStorageEnabled(true);                  //设置是否开启DOM形似存储， javascript编写的HTML5本地存储将使用它来存储数据，数据将会永久保存；
    settings.setJavaScriptEnabled(true);                  //支持JS
    settings.setDefaultFontSize(13);
    // Content is always fetched fresh rather than served from the WebView cache.
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    settings.setDisplayZoomControls(false);               //在屏幕的右下角现实手动调整的控制按铐，直接去掉屏幕显示部分
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setAllowFileAccess(true);

    // setMixedContentMode exists only from API 21, so older devices skip this call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// >= 5.0
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
  }


  @Override
  public int getLayoutId() {
    return R.layout.fragment_jinbi_ruler;
  }

  @Override
  public void getSignInfoSuccess(QiandaoBean result) {
    QiandaoBean.DataBean bean = result.data;
    // The title is set even when the rules are empty.
    tv_title.setText(bean.title);
    if (!TextUtils.isEmpty(bean.signRules)) {
      // This script is prepended to the rules HTML. Once the page loads, it walks the img elements
      // and sets each width to 100% and height to auto, so images scale to the WebView width and
      // keep their aspect ratio.
      final String css = "<script type='text/javascript'> \n" +
          "window.onload = function()\n{" +
          "var $img = document.getElementsByTagName('img');" +
          "for(var p in  $img){" +
          "$img[p].style.width = '100%'; $img[p].style.height ='auto'" +
          "}}" +
          "</script>";
      // Loads the combined string as UTF-8 HTML with no base URL and no history URL.
      web_detail.loadDataWithBaseURL(null, (css + bean.signRules), "text/html", "UTF-8", null);
    }
  }

  @Override
  public void doSignSuccess(BaseBoolenBean result) {

  }
}
