/*
 * Shows a list of agent entries and an HTML detail block fetched through the presenter's
 * findEquities(1) call. initUI sets up the WebView and binds the adapter to mDailiList, and
 * onLazyInitView sends the request. findEquitiesSuccess then refills that same list in place,
 * shows or hides the ll_top header from isHave, and loads the returned text into the WebView
 * behind an image-sizing script. findEquitiesSuccess uses the adapter that initUI creates, so a
 * response must not arrive before initUI has run.
 */
package com.example.xlw.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.xlw.R;
import com.example.xlw.adapter.HangyeDailiAreaAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.AgentListBean;
import com.example.xlw.bean.ApplyQuanyiBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.contract.HangyeContract;
import com.example.xlw.presenter.HangyePresenter;
import com.example.xlw.view.ObservableWebView;
import com.example.xlw.view.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class RulerHangyeFragment extends BaseMVPCompatFragment<HangyeContract.HangyePresenter,HangyeContract.HangyeMode> implements HangyeContract.LoginView{
    @BindView(R.id.rv_dl)
    RecyclerView rv_dl;
    @BindView(R.id.web_detail)
    ObservableWebView web_detail;
    private HangyeDailiAreaAdapter hangyeDailiAreaAdapter;
    /**
     * Shared with the adapter built in initUI, so it is only cleared and refilled, never
     * reassigned; a new list here would leave the adapter showing the old rows.
     */
    private ArrayList<AgentListBean> mDailiList=new ArrayList<>();
    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    /**
     * Arguments are attached as an empty Bundle, and nothing is read back from them in this class.
     */
    public static RulerHangyeFragment newInstance() {
        Bundle args = new Bundle();
        RulerHangyeFragment fragment =new RulerHangyeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return HangyePresenter.newInstance();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Asks the presenter for the equities data with 1; the answer comes back through
        // findEquitiesSuccess.
        mPresenter.findEquities(1);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        setWebSeting(web_detail);
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_dl.setLayoutManager(linearLayoutManager);

        hangyeDailiAreaAdapter = new HangyeDailiAreaAdapter(mDailiList);
        hangyeDailiAreaAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_dl.setAdapter(hangyeDailiAreaAdapter);
    }

    /**
     * JavaScript is turned on because findEquitiesSuccess puts a script in front of the loaded
     * HTML, and LOAD_NO_CACHE makes each load go to the network rather than the WebView cache.
     */
    private void setWebSeting(ObservableWebView webview) {
        WebSettings mWebSetting = webview.getSettings();
        mWebSetting.setLoadWithOverviewMode(true);
        mWebSetting.setGeolocationEnabled(false);//允许webview使用地理位置（默认true）
        mWebSetting.setDefaultTextEncodingName("utf-8");//设置编码格式
        mWebSetting.setLoadsImagesAutomatically(true);
        mWebSetting.setDatabaseEnabled(true);//开启数据库形式的储存
        mWebSetting.setAllowFileAccess(false);
        mWebSetting.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        mWebSetting.setJavaScriptEnabled(true); // 开启 JavaScript 支持
        mWebSetting.setDefaultFontSize(15);//设置默认字体大小
        mWebSetting.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存，只从网络获取数据.
        mWebSetting.setDisplayZoomControls(false);//设置显示缩放按钮
        mWebSetting.setJavaScriptCanOpenWindowsAutomatically(true);  //支持通过JS打开新窗口
        //file不可访问
        mWebSetting.setAllowFileAccess(false);
        // setMixedContentMode exists only from API 21, so older devices skip it and keep their
        // default mixed-content handling.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ruler_hangye;
    }

    @Override
    public void findEquitiesSuccess(ApplyQuanyiBean applyQuanyiBean) {
        // The response's data is read without a check, so the presenter must deliver a non-null
        // data object here.
        ApplyQuanyiBean.DataBean data = applyQuanyiBean.data;
        boolean isHave = data.isHave;
        String text = data.text;
        List<AgentListBean> agentList = data.agentList;
        // Clearing first means a null or empty agentList leaves no rows: for example, 3 old rows
        // and an empty response give 0 rows after notifyDataSetChanged.
        mDailiList.clear();
        if(agentList!=null&&agentList.size()>0) mDailiList.addAll(agentList);
        hangyeDailiAreaAdapter.notifyDataSetChanged();
        if(isHave){
            ll_top.setVisibility(View.VISIBLE);
        }else{
            ll_top.setVisibility(View.GONE);
        }
        // When text is null or empty the WebView is not reloaded and keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(text)) {
            // The script waits for window.onload, then stretches every img to the page width with
            // auto height, so large images fit the view without horizontal scrolling.
            String detailStr = "<script type='text/javascript'> \n" +
                    "window.onload = function()\n" +
                    "{var $img = document.getElementsByTagName('img');" +
                    "for(var p in  $img){" +
                    "$img[p].style.width = '100%'; " +
                    "$img[p].style.height ='auto'" +
                    "}}" +
                    "</script>";
            detailStr = detailStr + text;
            // With a null base URL the page has no origin to resolve relative links against, so
            // images in text need absolute URLs to load.
            web_detail.loadDataWithBaseURL(null, detailStr, "text/html", "UTF-8", null);
        }
    }

    /**
     * Required by HangyeContract.LoginView; this screen does nothing with the result.
     */
    @Override
    public void applyHangyeSuccess(BaseBoolenBean baseBoolenBean) {

    }


}
