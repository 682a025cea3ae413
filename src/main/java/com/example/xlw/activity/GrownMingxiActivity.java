/*
 * Shows a member header and a paged list of GrownItemBean rows, and lets the user pick a date
 * range that is handed to GrownMingxiDetailActivity. initView sets up the views and sends both
 * presenter requests, memberCentre and grownList. The results come back through the
 * GrownContract.LoginView callbacks. The refresh and load-more listeners change the shared page
 * counter before each grownList call. grownListSuccess and grownListFail then read that counter to
 * decide whether to replace or append to mNewList, or to roll it back. The start-date picker
 * stores the day after its choice in mSelectStartDate, and the end-date picker later uses that as
 * its lower bound.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.adapter.GrownMingxiNewAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.GrownItemBean;
import com.example.xlw.bean.GrownListBean;
import com.example.xlw.bean.HuiyuanBean;
import com.example.xlw.bean.MyGrownQuanyiBean;
import com.example.xlw.contract.GrownContract;
import com.example.xlw.glide.GlideCircleTransform;
import com.example.xlw.presenter.GrownPresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.TimeUtils;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The presenter delivers list and member results to this activity through the
 * GrownContract.LoginView callbacks below.
 */
public class GrownMingxiActivity extends BaseMVPCompatActivity<GrownContract.GrownPresenter, GrownContract.GrownMode> implements GrownContract.LoginView {
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_jijiang_jia)
    TextView tv_jijiang_jia;
    @BindView(R.id.tv_jijiang_kou)
    TextView tv_jijiang_kou;
    @BindView(R.id.tv_time_start)
    TextView tv_time_start;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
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
    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ArrayList<GrownItemBean> mLogList = new ArrayList<>();
    private GrownMingxiNewAdapter grownMingxiAdapter;
    private Date mSelectStartDate;

    /**
     * page starts at 1 and rises by one per load-more, and pageSize 18 goes with every grownList
     * request; a refresh resets page to 1, and a failed load-more steps it back.
     */
    private int page = 1, pageSize = 18;
    /**
     * The adapter is built on this same list instance, so the callbacks change it in place and
     * then call notifyDataSetChanged rather than handing over a new list.
     */
    private ArrayList<GrownItemBean> mNewList = new ArrayList<>();
    private DateFormat all = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private DateFormat day = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Used for the month-and-day text stored in each bean's day field.
     */
    private DateFormat day2 = new SimpleDateFormat("MM月dd日");
    private DateFormat time = new SimpleDateFormat("HH:mm:ss");
    private DateFormat month = new SimpleDateFormat("MM");
    /**
     * Inflated once in initView and attached only when the list turns out empty.
     */
    private View emptyView;

    @Override
    public BasePresenter initPresenter() {
        return GrownPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grown_mingxi;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // Sizes the spacer view to the status bar height so the title row starts below the status
        // bar.
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);
        tv_title.setText("成长值明细");
        String jia = getIntent().getStringExtra("jia");
        String kou = getIntent().getStringExtra("kou");
        tv_jijiang_jia.setText("(即将增长" + jia + ")");
        tv_jijiang_kou.setText("即将扣除: " + kou);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // With no more data, the footer does not keep following the content.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes grownListSuccess clear mNewList before adding the first
                // page again.
                page = 1;
                mPresenter.grownList(page, pageSize, "", "");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; grownListFail restores it if the request fails.
                page++;
                mPresenter.grownList(page, pageSize, "", "");
            }
        });
        // Inflated with no parent, so it stays detached until setEmptyView places it.
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
        ImageView img_empty = emptyView.findViewById(R.id.img_empty);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        img_empty.setImageResource(R.mipmap.ic_empty_order);
        tv_empty.setText("暂无成长值明细");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_order.setLayoutManager(linearLayoutManager);
        grownMingxiAdapter = new GrownMingxiNewAdapter(mNewList);
        grownMingxiAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_order.setAdapter(grownMingxiAdapter);
        // The two requests are independent and are answered through separate callbacks, so their
        // order does not matter.
        mPresenter.memberCentre();
        mPresenter.grownList(page, pageSize, "", "");
    }

    @OnClick({R.id.rl_left, R.id.tv_cha, R.id.tv_time_start, R.id.tv_time_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_cha:
                String start = tv_time_start.getText().toString();
                String end = tv_time_end.getText().toString();
                // Both labels stay empty until a date has been picked, so the detail screen only
                // opens once both ends are chosen.
                if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                    showToast("请选择时间段");
                    return;
                }
                Intent intent = new Intent(this, GrownMingxiDetailActivity.class);
                intent.putExtra("start", start);
                intent.putExtra("end", end);
                startActivity(intent);
                break;
            case R.id.tv_time_start:
                //设置最小日期
                Calendar calendarstart = Calendar.getInstance();
                // The earliest selectable start date is January 1, 2022, because Calendar months
                // are zero-based.
                calendarstart.set(2022, 0, 1);
                //最大日期
                Calendar calendarend = Calendar.getInstance();
                // The latest start date is today, and the picker opens on it.
                calendarend.set(calendarend.get(Calendar.YEAR), calendarend.get(Calendar.MONTH), calendarend.get(Calendar.DAY_OF_MONTH));

                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        long startTime = TimeUtils.date2Millis(date);
                        // 结束日期最早为开始日期的次日
                        startTime = startTime + 86400000L;
                        mSelectStartDate = TimeUtils.millis2Date(startTime);
                        String time = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                        tv_time_start.setText(time);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setDate(calendarend)
                        .setRangDate(calendarstart, calendarend)
                        .build();
                pvTime.show();
                break;
            case R.id.tv_time_end:
                Calendar calendarMin = Calendar.getInstance();//最小日期
                Calendar calendarSelected = Calendar.getInstance();//默认选中日期
                Calendar calendarMax = Calendar.getInstance();//最大日期
                // 明天
                Date nowDate = TimeUtils.millis2Date(System.currentTimeMillis() + 86400000L);
                int year = Hyj.getYearOfDate(nowDate);
                int month = Hyj.getMonthOfDate(nowDate);
                int day = Hyj.getDayOfDate(nowDate);
                // Calendar.set takes a zero-based month, so the month from Hyj is reduced by one.
                calendarMax.set(year, month - 1, day);
                // Once a start date is chosen, the end range begins at the stored next day, and
                // the picker opens there.
                if (mSelectStartDate != null)// 已选开始日期
                {
                    int startYear = Hyj.getYearOfDate(mSelectStartDate);
                    int startMonth = Hyj.getMonthOfDate(mSelectStartDate);
                    int startDay = Hyj.getDayOfDate(mSelectStartDate);
                    calendarMin.set(startYear, startMonth - 1, startDay);
                    calendarSelected.set(startYear, startMonth - 1, startDay);
                } else {
                    // With no start chosen yet, the end range begins at January 1, 2022, and the
                    // picker opens on tomorrow.
                    calendarMin.set(2022, 0, 1);
                    calendarSelected.set(year, month - 1, day);

                }

                TimePickerView pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                        tv_time_end.setText(time);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setDate(calendarSelected)
                        .setRangDate(calendarMin, calendarMax)
                        .build();
                pvTime2.show();
                break;
        }
    }

    @Override
    public void grownListSuccess(GrownListBean grownListBean) {
        // Both spinners are stopped whichever action started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        GrownListBean.DataBean data = grownListBean.data;
        // A missing data object counts as no more pages.
        boolean isMore = data != null && data.isMore;
        List<GrownItemBean> grouthflowList = data != null ? data.grouthflowList : null;
        if (data != null) {
            if (grouthflowList != null) {
                // Only the first page replaces the list; later pages are appended after the
                // existing rows.
                if (page == 1) mNewList.clear();
                if (grouthflowList.size() > 0) {
                    for (int i = 0; i < grouthflowList.size(); i++) {
                        GrownItemBean bean = grouthflowList.get(i);
                        // dnewdate is parsed for each display field: day as month-day text, month
                        // as the number from Hyj, and time as hours, minutes and seconds.
                        bean.day = TimeUtils.date2String(TimeUtils.string2Date(bean.dnewdate), day2);
                        bean.month = Hyj.getMonthOfDate(TimeUtils.string2Date(bean.dnewdate)) + "";
                        bean.time = TimeUtils.millis2String(TimeUtils.string2Millis(bean.dnewdate), time);
                        mNewList.add(bean);
                    }
                }
                // When isMore is false, the footer switches to its no-more-data state; otherwise
                // load-more is enabled again for the next page.
                if (!isMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                mNewList.clear();
            }
        } else {
            mNewList.clear();
        }
        // The empty view is attached only when nothing was loaded, for example when the response
        // has no data or no list.
        if (mNewList.size() == 0) {
            grownMingxiAdapter.setEmptyView(emptyView);
        }
        grownMingxiAdapter.notifyDataSetChanged();
    }

    @Override
    public void grownListFail() {
        // Rolling back a failed load-more keeps page pointing at the last page that loaded, so the
        // next pull asks for the same page again. For example, 2 rises to 3, the request fails,
        // and page returns to 2. Page 1 is never lowered.
        if (page > 1) page--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void memberCentreSuccess(HuiyuanBean huiyuanBean) {
        HuiyuanBean.DataBean data = huiyuanBean.data;
        Glide.with(mContext).load(data.sAvatarPath).error(R.mipmap.ic_normal_head).transform(new GlideCircleTransform(mContext)).into(img_mine_head);
        // Each of the four identity strings picks a badge icon and a text colour; any other value
        // keeps whatever icon and colour the views already had.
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
     * Left empty because this screen never requests that data; the body exists only because the
     * interface requires it.
     */
    @Override
    public void grouthEquitiesSuccess(MyGrownQuanyiBean myGrownQuanyiBean) {

    }

}
