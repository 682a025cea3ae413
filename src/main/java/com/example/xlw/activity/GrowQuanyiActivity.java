/*
 * Shows the signed-in member's growth-value benefits: initView prepares the views and asks the
 * presenter for member data and equity data, and the presenter answers through memberCentreSuccess
 * and grouthEquitiesSuccess. The first callback fills the avatar, badge, name and growth text; the
 * second refreshes the benefit-picture grid, loads the rules HTML into the WebView and rebuilds a
 * two-layer bar chart of growth thresholds. The chart lists and mXname are fields because the
 * value and axis formatters read them when the chart draws, after the callback has returned. The
 * details entry passes the expected and soon-deducted growth on to GrownMingxiActivity.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.adapter.GrownPicAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.EquityPicPathDtoListBean;
import com.example.xlw.bean.GrouthInfoDtoBean;
import com.example.xlw.bean.GrownListBean;
import com.example.xlw.bean.GrowthHistogramDtoListBean;
import com.example.xlw.bean.HuiyuanBean;
import com.example.xlw.bean.MyGrownQuanyiBean;
import com.example.xlw.contract.GrownContract;
import com.example.xlw.glide.GlideCircleTransform;
import com.example.xlw.presenter.GrownPresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.ColoredLabelXAxisRenderer;
import com.example.xlw.view.ObservableWebView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class GrowQuanyiActivity extends BaseMVPCompatActivity<GrownContract.GrownPresenter, GrownContract.GrownMode> implements GrownContract.LoginView {

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_jijiang_jia)
    TextView tv_jijiang_jia;
    @BindView(R.id.tv_jijiang_kou)
    TextView tv_jijiang_kou;

    @BindView(R.id.img_mine_head)
    ImageView img_mine_head;
    @BindView(R.id.img_vip)
    ImageView img_vip;
    @BindView(R.id.tv_mine_name)
    TextView tv_mine_name;
    @BindView(R.id.tv_mine_shenfen)
    TextView tv_mine_shenfen;
    @BindView(R.id.tv_mine_czz)
    TextView tv_mine_czz;
    @BindView(R.id.web_detail)
    ObservableWebView web_detail;
    @BindView(R.id.rv_qy)
    RecyclerView rv_qy;
    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    private GrownPicAdapter grownPicAdapter;
    /**
     * The same list instance is handed to GrownPicAdapter in initView, so grouthEquitiesSuccess
     * refreshes the grid by clearing and refilling it and then notifying the adapter; assigning a
     * new list here would detach it from the adapter.
     */
    private ArrayList<EquityPicPathDtoListBean> mPicList = new ArrayList<>();
    /**
     * Kept from the last equity response so the details click can forward its expected and
     * soon-deducted values; null until that response arrives or when it carries no growth info.
     */
    private GrouthInfoDtoBean grouthInfoDto;
    /**
     * One entry per chart column; the x-axis formatter turns a column index back into that entry's
     * name, so this list must stay index-aligned with mBarEntries.
     */
    private List<GrowthHistogramDtoListBean> mXname = new ArrayList<>();
    private BarData mBarData;
    private List<BarEntry> mBarEntries = new ArrayList<>();//柱状图数据
    private ArrayList<Integer> colors = new ArrayList<>();
    private ArrayList<Integer> textColors = new ArrayList<>();
    /**
     * Second layer: each threshold plus 1000, drawn with transparent bars so only its value label
     * shows, floating above the real bar.
     */
    private List<BarEntry> mBarEntries2 = new ArrayList<>();//柱状图数据
    private ArrayList<Integer> colors2 = new ArrayList<>();
    private ArrayList<Integer> textColors2 = new ArrayList<>();
    /**
     * Per-column axis label colors handed to the x-axis renderer, filled in the same order as the
     * bars.
     */
    private ArrayList<Integer> colorsX = new ArrayList<>();
    private BarDataSet mBarDataSet;
    private BarDataSet mBarDataSet2;

    @Override
    public BasePresenter initPresenter() {
        return GrownPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(GrowQuanyiActivity.this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusHeight = ScreenUitl.getStatusBarHeight(this);
        // The cast requires v_sb's parent to be a LinearLayout; the spacer is then sized to the
        // status bar height.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams(); //取控件v_sb当前的布局参数
        linearParams.height = statusHeight;// 控件的高设成状态栏高度
        v_sb.setLayoutParams(linearParams);
        tv_title.setText("成长值权益");
        setWebSeting(web_detail);
        GridLayoutManager gm = new GridLayoutManager(this, 3);
        rv_qy.setLayoutManager(gm);
        // The adapter is attached before the requests below, because grouthEquitiesSuccess calls
        // notifyDataSetChanged on it.
        grownPicAdapter = new GrownPicAdapter(mPicList, 0);
        rv_qy.setAdapter(grownPicAdapter);
        mBarChart.setNoDataText("正在初始化...");
        mBarChart.setScaleEnabled(false);
        mBarChart.setDoubleTapToZoomEnabled(false);
        mBarChart.animateXY(1000, 1000);
        // Results of both requests come back through memberCentreSuccess and
        // grouthEquitiesSuccess.
        mPresenter.memberCentre();
        mPresenter.grouthEquities();
    }

    /**
     * JavaScript is enabled so the image-resize script injected in grouthEquitiesSuccess can run,
     * caching is off so the rules are fetched each time, the font size is fixed at 13, and mixed
     * HTTP/HTTPS content is allowed on Lollipop and later, where that setting exists.
     */
    private void setWebSeting(ObservableWebView view) {
        WebSettings webSettings = view.getSettings();
        webSettings.setLoadWithOverviewMode(true);  //适应内容大小
        webSettings.setGeolocationEnabled(false);
        webSettings.setDefaultTextEncodingName("utf-8");//显示的文本都是utf8的编码
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultFontSize(13);//如果不设字体的话，会按系统的字体来显示，这事显示出来的中文会可能偏大
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grow_quanyi;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public void grownListSuccess(GrownListBean bean) {

    }

    @Override
    public void grownListFail() {

    }

    /**
     * The identity string picks the badge image and the label color; an identity other than the
     * four listed keeps whatever badge was already shown, and the label text itself comes from
     * sIndentityName rather than sIndentity.
     */
    @Override
    public void memberCentreSuccess(HuiyuanBean bean) {
        HuiyuanBean.DataBean data = bean.data;
        Glide.with(mContext).load(data.sAvatarPath).error(R.mipmap.ic_normal_head)
                .transform(new GlideCircleTransform(mContext)).into(img_mine_head);
        if (data.sIndentity.equals("普通")) {
            img_vip.setImageResource(R.mipmap.ic_ptyh);
            tv_mine_shenfen.setTextColor(getResources().getColor(R.color.white));
        } else if (data.sIndentity.equals("VIP")) {
            img_vip.setImageResource(R.mipmap.ic_qy_vip);
            tv_mine_shenfen.setTextColor(getResources().getColor(R.color.bg_qianbao_top));
        } else if (data.sIndentity.equals("行业合伙人")) {
            img_vip.setImageResource(R.mipmap.ic_hyhhr);
            tv_mine_shenfen.setTextColor(getResources().getColor(R.color.bg_qianbao_top));
        } else if (data.sIndentity.equals("城市合伙人")) {
            tv_mine_shenfen.setTextColor(getResources().getColor(R.color.bg_qianbao_top));
            img_vip.setImageResource(R.mipmap.ic_cshhr);
        }
        tv_mine_shenfen.setText(data.sIndentityName);
        tv_mine_name.setText(data.sName);
        tv_mine_czz.setText(data.fGrouth);
    }

    /**
     * Every list that feeds the chart is cleared before refilling, so a repeated response replaces
     * the columns instead of appending duplicates.
     */
    @Override
    public void grouthEquitiesSuccess(MyGrownQuanyiBean bean) {
        MyGrownQuanyiBean.DataBean data = bean.data;
        List<EquityPicPathDtoListBean> equityPicPathDtoList = data.equityPicPathDtoList;
        mPicList.clear();
        if (equityPicPathDtoList != null)
            mPicList.addAll(equityPicPathDtoList);
        grownPicAdapter.notifyDataSetChanged();
        String growthRule = data.growthRule;
        if (!TextUtils.isEmpty(growthRule)) {
            // Script run on page load that stretches every img to the WebView width with
            // proportional height; it is prepended to the server HTML.
            String cssStyle = "<script type='text/javascript'> \n" +
                    "window.onload = function()\n" +
                    "{var $img = document.getElementsByTagName('img');" +
                    "for(var p in  $img){" +
                    "$img[p].style.width = '100%'; " +
                    "$img[p].style.height ='auto'" +
                    "}" +
                    "}</script>";
            String htmlData = cssStyle + growthRule;   //这样处理之后就能自适应网站界面了
            web_detail.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
        }
        grouthInfoDto = data.growthInfoDto;
        // With no growth info the current value is 0, so only thresholds of 0 or less count as
        // reached.
        float fGrouth = grouthInfoDto != null ? grouthInfoDto.growth : 0f;
        if (grouthInfoDto != null) {
            tv_jijiang_jia.setText("(即将增长" + grouthInfoDto.expectGrowth + ")");
            tv_jijiang_kou.setText("即将扣除: " + grouthInfoDto.soonBuckleGrowth);
        }
        List<GrowthHistogramDtoListBean> growthHistogramDtoList = data.growthHistogramDtoList;
        mBarEntries.clear();
        mBarEntries2.clear();
        mXname.clear();
        colorsX.clear();
        colors.clear();
        textColors.clear();
        colors2.clear();
        textColors2.clear();
        if (growthHistogramDtoList != null) {
            int size = growthHistogramDtoList.size();
            for (int i = 0; i < size; i++) {
                GrowthHistogramDtoListBean growthHistogramDtoListBean = growthHistogramDtoList.get(i);
                mXname.add(growthHistogramDtoListBean);
                BarEntry mBarEntry = new BarEntry(i, growthHistogramDtoListBean.growth);
                BarEntry mBarEntry2 = new BarEntry(i, growthHistogramDtoListBean.growth + 1000f);
                mBarEntries.add(mBarEntry);
                mBarEntries2.add(mBarEntry2);
                // A threshold counts as reached when the current growth is at least that value;
                // reached columns get the highlight bar, dark value text and highlighted axis
                // label, the rest are grey. The second layer's bars are always fully transparent
                // (alpha 00).
                if (fGrouth >= growthHistogramDtoListBean.growth) {
                    colors.add(Color.parseColor("#FEB418"));
                    textColors.add(Color.parseColor("#333333"));
                    colors2.add(Color.parseColor("#00ffffff"));
                    colorsX.add(Color.parseColor("#FEB418"));
                } else {
                    colors.add(Color.parseColor("#D2CFCF"));
                    textColors.add(Color.parseColor("#D2CFCF"));
                    colors2.add(Color.parseColor("#00ffffff"));
                    colorsX.add(Color.parseColor("#333333"));
                }
            }
            // nowNum becomes the last reached threshold, scanning from the first column and
            // stopping at the first unreached one. Example: thresholds 0, 2000, 5000 with growth
            // 3000 give nowNum 2000.
            float nowNum = 0;
            for (int i = 0; i < size; i++) {
                GrowthHistogramDtoListBean growthHistogramDtoListBean = growthHistogramDtoList.get(i);
                if (fGrouth >= growthHistogramDtoListBean.growth) {
                    nowNum = growthHistogramDtoListBean.growth;
                } else {
                    break;
                }
            }
            // Only columns whose threshold equals nowNum get a visible second-layer label; in the
            // example that is the 2000 column, all others get transparent text.
            for (int i = 0; i < size; i++) {
                if (growthHistogramDtoList.get(i).growth == nowNum) {
                    textColors2.add(Color.parseColor("#FEB418"));
                } else {
                    textColors2.add(Color.parseColor("#00ffffff"));
                }
            }
            mBarDataSet = new BarDataSet(mBarEntries, "sleep");
            mBarDataSet2 = new BarDataSet(mBarEntries2, "sleep2");
            mBarDataSet.setColors(colors);
            mBarDataSet.setValueTextColors(textColors);
            mBarDataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return "" + value;
                }
            });
            mBarDataSet2.setColors(colors2);
            mBarDataSet2.setValueTextColors(textColors2);
            // Copied into an effectively final local so the anonymous formatter can capture it.
            float finalNowNum = nowNum;
            mBarDataSet2.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Second-layer values are threshold plus 1000, so the marked column shows the
                    // current growth: in the example 3000 equals 2000 + 1000 and the label reads
                    // 当前成长值3000.0 through float concatenation. A value of 1000 comes from a 0
                    // threshold and is blanked; this test runs after the current-value match, so a
                    // nowNum of 0 still shows its label.
                    if (value == finalNowNum + 1000f) {
                        return "当前成长值" + fGrouth;
                    } else if (value == 1000) {
                        return "";
                    } else {
                        return "" + value;
                    }
                }
            });
            mBarData = new BarData(mBarDataSet, mBarDataSet2);
            // Bars are half a unit wide, each centred on its integer column index.
            mBarData.setBarWidth(0.5f);
            initX(mBarChart, mXname);
            // initY is called twice and the second call wins, so the axis maximum is the last
            // second-layer value, the top threshold plus 1000, leaving room for the label above
            // the last bar; this relies on the last column holding the largest threshold.
            initY(mBarChart, mBarEntries);
            initY(mBarChart, mBarEntries2);
            Description description = new Description();
            description.setText("");
            mBarChart.setDescription(description);//设置右下角的描述
            mBarChart.setData(mBarData);
            mBarChart.invalidate();
        }
    }

    /**
     * Back closes the page; the details entry opens GrownMingxiActivity with extras "jia" and
     * "kou", falling back to the string "0" for both when no growth info has arrived.
     */
    @OnClick({R.id.rl_left, R.id.ll_mingxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ll_mingxi:
                Intent intent = new Intent(this, GrownMingxiActivity.class);
                if (grouthInfoDto != null) {
                    intent.putExtra("jia", grouthInfoDto.expectGrowth);
                    intent.putExtra("kou", grouthInfoDto.soonBuckleGrowth);
                } else {
                    intent.putExtra("jia", "0");
                    intent.putExtra("kou", "0");
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Places labels under the bars, maps each x value back to its column name through mXname,
     * hides the legend, requests one label per bar and installs ColoredLabelXAxisRenderer with
     * colorsX. The formatter indexes mXname directly, so it relies on the chart only asking for x
     * values from 0 to size - 1.
     */
    private void initX(BarChart mBarChart, List<GrowthHistogramDtoListBean> mXname) {
        XAxis xAxis = mBarChart.getXAxis();//获取x轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的位置
        xAxis.setTextSize(9);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return mXname.get((int) value).name;
            }
        });
        mBarChart.getLegend().setEnabled(false);
        xAxis.setLabelCount(mBarEntries.size(), false);
        mBarChart.setXAxisRenderer(new ColoredLabelXAxisRenderer(mBarChart.getViewPortHandler(),
                mBarChart.getXAxis(),
                mBarChart.getTransformer(YAxis.AxisDependency.LEFT),
                colorsX));
    }

    /**
     * Disables the right axis and the x grid lines and pins the left axis from 0 up to the last
     * entry's value, or 0 to 10000 when the list is empty, with ticks at least 2000 apart.
     */
    private void initY(BarChart mBarChart, List<BarEntry> mBarEntries) {
        mBarChart.getXAxis().setDrawGridLines(false);//去掉网格线
        mBarChart.getAxisRight().setEnabled(false);
        YAxis axisLeft = mBarChart.getAxisLeft();//获取左边y轴
        int size = mBarEntries.size();
        if (size > 0)
            axisLeft.setAxisMaximum(mBarEntries.get(size - 1).getY());
        else
            axisLeft.setAxisMaximum(10000);
        axisLeft.setAxisMinimum(0);
        axisLeft.setTextSize(12);
        axisLeft.setGranularity(2000);
    }

}
