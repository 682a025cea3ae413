/*
 * Shows the daily sign-in page. On creation it sizes the status-bar spacer, sets up a seven-column
 * grid and a WebView, then asks the presenter for sign-in info. The presenter answers through
 * getSignInfoSuccess, which stores the returned data, fills the gold totals, tip texts and rules
 * HTML, switches between the sign button and the signed label, and refreshes the grid adapter.
 * Tapping the sign button calls doSign, and doSignSuccess requests the info again so every field
 * is redrawn from fresh data.
 */
package com.example.xlw.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.adapter.QiandaoAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.QiandaoBean;
import com.example.xlw.bean.SignConfigListBean;
import com.example.xlw.contract.QiandaoContract;
import com.example.xlw.presenter.QiandaoPresenter;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.ObservableWebView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class QiandaoActivity  extends BaseMVPCompatActivity<QiandaoContract.QiandaoPresenter, QiandaoContract.QiandaoMode> implements QiandaoContract.LoginView {
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_jinbi)
    TextView tv_jinbi;
    @BindView(R.id.tv_today_gold)
    TextView tv_today_gold;
    @BindView(R.id.tv_lianxu_tips)
    TextView tv_lianxu_tips;
    @BindView(R.id.tv_jiri_tips)
    TextView tv_jiri_tips;
    @BindView(R.id.tv_qiandao)
    TextView tv_qiandao;
    @BindView(R.id.tv_yiqiandao)
    TextView tv_yiqiandao;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.rv_qiandao)
    RecyclerView rv_qiandao;
    @BindView(R.id.web_detail)
    ObservableWebView web_detail;
    @BindView(R.id.fl_qipao)
    FrameLayout fl_qipao;

    /**
     * Backing list for the grid. getSignInfoSuccess refills it in place because this same instance
     * was passed to the adapter constructor.
     */
    private ArrayList<SignConfigListBean> mQiandaoList = new ArrayList<>();
    private QiandaoAdapter qiandaoAdapter;

    /**
     * Latest server payload. It is null until the first getSignInfoSuccess, so it is still null
     * when initView builds the adapter.
     */
    private QiandaoBean.DataBean data;

    @Override
    public BasePresenter initPresenter() {
        return QiandaoPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.getInstance().pushOneActivity(this);
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());

        // Gives the spacer view the status bar's height. The cast requires v_sb's parent to be a
        // LinearLayout; otherwise a ClassCastException is thrown.
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)v_sb.getLayoutParams();
        layoutParams.height=statusBarHeight;
        v_sb.setLayoutParams(layoutParams);

        tv_title.setText("每日签到");

        // Seven cells per row in the sign-in grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        rv_qiandao.setLayoutManager(layoutManager);

        qiandaoAdapter = new QiandaoAdapter(mQiandaoList, data);
        rv_qiandao.setAdapter(qiandaoAdapter);

        Hyj.addFloatingAnimation(fl_qipao);

        setWebSeting(web_detail);

        // Requested last, after the adapter is set, because the success callback calls
        // qiandaoAdapter.setData.
        mPresenter.getSignInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qiandao;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @OnClick({R.id.rl_left, R.id.tv_qiandao, R.id.rl_detail, R.id.fl_gold_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_qiandao:
                mPresenter.doSign();
                break;
            case R.id.rl_detail:
                startActivity(JinbiActivity.class);
                break;
            case R.id.fl_gold_shop://金币商城
                startActivity(JinbiShopActivity.class);
                break;
            default:
        }
    }

    private void setWebSeting(ObservableWebView web_detail) {
        WebSettings settings = web_detail.getSettings();
        settings.setLoadWithOverviewMode(true); // 解决图片过大适配
        settings.setGeolocationEnabled(false); // 关闭地理位置
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultFontSize(13);
        // The WebView cache is not used, so each load of the rules goes to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        // The mixed-content setting exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    public void getSignInfoSuccess(QiandaoBean qiandaoBean) {
        data = qiandaoBean.data;

        // df is a field initializer, so it is ready before any callback. For example, 1234.5 is
        // shown as 1234.50 and 0.5 as 0.50.
        tv_jinbi.setText(df.format(data.allGolds));
        tv_today_gold.setText(data.todaySingGold);

        // With continuityDays 3 this reads 再连续签到3天可获得.
        tv_lianxu_tips.setText("再连续签到" + data.continuityDays + "天可获得");
        tv_jiri_tips.setText(data.giftBag + "日惊喜大礼包一份");
        tv_title_name.setText(data.title);

        // Rules HTML is loaded only when non-empty. The prepended script runs on page load and
        // sets every img to full width with auto height, so large images fit the view. With empty
        // rules the WebView keeps whatever it showed before.
        if (!TextUtils.isEmpty(data.signRules)) {
            String html = "<script type='text/javascript'> \n" +
                    "window.onload = function()\n" +
                    "{var $img = document.getElementsByTagName('img');" +
                    "for(var p in  $img){" +
                    "$img[p].style.width = '100%';" +
                    " $img[p].style.height ='auto'}}</script>";
            html += data.signRules;
            web_detail.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }

        // Exactly one of the two views is visible, so the sign action is not offered once signFlag
        // is true.
        if (data.signFlag) {//true代表已签到
            tv_qiandao.setVisibility(View.GONE);
            tv_yiqiandao.setVisibility(View.VISIBLE);
        } else {
            tv_qiandao.setVisibility(View.VISIBLE);
            tv_yiqiandao.setVisibility(View.GONE);
        }

        List<SignConfigListBean> signConfigListBeans = data.signConfigList;
        // A null signConfigList makes addAll throw a NullPointerException.
        mQiandaoList.clear();
        mQiandaoList.addAll(signConfigListBeans);
        // The adapter gets the new data bean before notifyDataSetChanged, so cells rebind against
        // both the refreshed list and the new data.
        qiandaoAdapter.setData(data);
        qiandaoAdapter.notifyDataSetChanged();
    }

    private DecimalFormat df = new DecimalFormat("######0.00");

    @Override
    public void doSignSuccess(BaseBoolenBean baseBoolenBean) {
        showToast("签到成功");
        mPresenter.getSignInfo();//刷新页面
    }
}
