/*
 * Shows a rules page. On the first lazy display it calls findEquities(2) once. findEquitiesSuccess
 * then fills a RecyclerView of AgentListBean entries, shows or hides ll_top from the isHave flag,
 * and renders the returned HTML text in a WebView. initUI configures that WebView and creates the
 * adapter over mDailiList, which the success callback clears and refills in place.
 * applyCityPartnerSuccess and getAreaListByTypeSuccess have empty bodies, so only findEquities
 * replies change the screen.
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
import com.example.xlw.bean.NewAddressListBean;
import com.example.xlw.contract.CityHehuorenContract;
import com.example.xlw.presenter.CityHehuorenPresenter;
import com.example.xlw.view.ObservableWebView;
import com.example.xlw.view.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class RulerChengshiFragment extends BaseMVPCompatFragment<CityHehuorenContract.CityHehuorenPresenter, CityHehuorenContract.CityHehuorenMode> implements CityHehuorenContract.LoginView {

    @BindView(R.id.rv_dl)
    RecyclerView rv_dl;
    /**
     * The adapter receives this same instance in initUI, so it is refilled in place and followed
     * by notifyDataSetChanged.
     */
    private ArrayList<AgentListBean> mDailiList = new ArrayList<>();
    private HangyeDailiAreaAdapter hangyeDailiAreaAdapter;

    @BindView(R.id.web_detail)
    ObservableWebView web_detail;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    public static RulerChengshiFragment newInstance() {
        Bundle bundle = new Bundle();
        RulerChengshiFragment fragment = new RulerChengshiFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return CityHehuorenPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ruler_chengshi;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Requested once on the first lazy display; nothing in this class asks again.
        mPresenter.findEquities(2);
    }

    @Override
    public void initUI(View parentView, Bundle savedInstanceState) {
        setWebSeting(web_detail);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        rv_dl.setLayoutManager(layoutManager2);
        hangyeDailiAreaAdapter = new HangyeDailiAreaAdapter(mDailiList);
        hangyeDailiAreaAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_dl.setAdapter(hangyeDailiAreaAdapter);
    }

    /**
     * Prepares the WebView for HTML that arrives as a string. No cache is used, zoom controls are
     * hidden, and file access is off, including from file URLs.
     */
    private void setWebSeting(ObservableWebView web_content) {
        WebSettings settings = web_content.getSettings();
        settings.setLoadWithOverviewMode(true);
        // 通过JS获取当前地理位置
        settings.setGeolocationEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");
        // 自动加载图片
        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(false);
        // 开启DOM storage功能
        settings.setDomStorageEnabled(true);
        // 启用支持Javascript
        settings.setJavaScriptEnabled(true);
        settings.setDefaultFontSize(15);
        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDisplayZoomControls(false);
        // 允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // setMixedContentMode exists only from API 21, so older devices skip it and keep their
        // platform default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void applyCityPartnerSuccess(BaseBoolenBean baseListBean) {
    }

    @Override
    public void findEquitiesSuccess(ApplyQuanyiBean applyQuanyiBean) {
        ApplyQuanyiBean.DataBean data = applyQuanyiBean.data;
        boolean isHave = data.isHave;
        String text = data.text;
        List<AgentListBean> agentList = data.agentList;
        // Cleared before refilling, so a null or empty agentList leaves an empty list rather than
        // stale rows.
        mDailiList.clear();
        if (agentList != null && agentList.size() > 0) {
            mDailiList.addAll(agentList);
        }
        // Notified in every case, including after a clear with nothing added.
        hangyeDailiAreaAdapter.notifyDataSetChanged();
        if (isHave) {
            ll_top.setVisibility(View.VISIBLE);
        } else {
            ll_top.setVisibility(View.GONE);
        }
        // A null or empty text leaves the page from any earlier load in place.
        if (!TextUtils.isEmpty(text)) {
            // A script is placed before the HTML that, once the page loads, sets every img to 100%
            // width with automatic height, so images fit the WebView width. The base URL and
            // history URL are both null.
            web_detail.loadDataWithBaseURL(null, "<script type='text/javascript'> \n" + "window.onload = function()\n" + "{" + "var $img = document.getElementsByTagName('img');" + "for(var p in  $img){" + "$img[p].style.width = '100%'; $img[p].style.height ='auto'" + "}"
                    + "}" + "</script>" + text, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void getAreaListByTypeSuccess(NewAddressListBean newAddressListBean) {
    }
}
