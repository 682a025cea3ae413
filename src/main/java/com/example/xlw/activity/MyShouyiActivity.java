/*
 * Shows the user's income summary. On start and on each pull-to-refresh it asks the presenter for
 * income. myIncomeSuccess then fills the avatar and name header, the withdrawable amount, this and
 * last month's figures, and three ten-cell grids for today, yesterday and thirty days. mPresenter
 * must already be set when initView runs, because initView calls it directly. A refresh only
 * repeats the request, and the refresh header closes after a fixed delay, not when the data
 * arrives.
 */
package com.example.xlw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.MemberInfoBean;
import com.example.xlw.bean.MouthIncomeBean;
import com.example.xlw.bean.ShouyiBean;
import com.example.xlw.bean.ThirtyDaysIncomeBean;
import com.example.xlw.bean.TodayIncomeBean;
import com.example.xlw.bean.YesterdayIncomeBean;
import com.example.xlw.contract.ShouyiContract;
import com.example.xlw.glide.GlideCircleTransform;
import com.example.xlw.presenter.ShouyiPresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.ScreenUitl;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Implements ShouyiContract.LoginView so the presenter can hand its result to myIncomeSuccess.
 */
public class MyShouyiActivity  extends BaseMVPCompatActivity<ShouyiContract.ShouyiPresenter,ShouyiContract.ShouyiMode> implements ShouyiContract.LoginView{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_can)
    TextView tv_can;
    @BindView(R.id.tv_mine_name)
    TextView tv_mine_name;
    @BindView(R.id.tv_czz)
    TextView tv_czz;
    @BindView(R.id.img_mine_head)
    ImageView img_mine_head;
    @BindView(R.id.tv_tixian_price)
    TextView tv_tixian_price;
    @BindView(R.id.tv_yue_now_ordernum)
    TextView tv_yue_now_ordernum;
    @BindView(R.id.tv_yue_last_ordernum)
    TextView tv_yue_last_ordernum;
    @BindView(R.id.tv_yue_now_price)
    TextView tv_yue_now_price;
    @BindView(R.id.tv_yue_last_price)
    TextView tv_yue_last_price;

    /**
     * Today cells, filled from todayIncome: cells one to ten take, in order, the count and then
     * the amount for each of five pairs, starting with lSharebuyNum and fSharebuyIncome and ending
     * with lAllbillprofitNum and fAllbillprofitIncome.
     */
    @BindView(R.id.tv_today_one)
    TextView tv_today_one;
    @BindView(R.id.tv_today_two)
    TextView tv_today_two;
    @BindView(R.id.tv_today_three)
    TextView tv_today_three;
    @BindView(R.id.tv_today_four)
    TextView tv_today_four;
    @BindView(R.id.tv_today_five)
    TextView tv_today_five;
    @BindView(R.id.tv_today_six)
    TextView tv_today_six;
    @BindView(R.id.tv_today_seven)
    TextView tv_today_seven;
    @BindView(R.id.tv_today_eight)
    TextView tv_today_eight;
    @BindView(R.id.tv_today_night)
    TextView tv_today_night;
    @BindView(R.id.tv_today_ten)
    TextView tv_today_ten;

    /**
     * Yesterday cells, filled from yesterdayIncome in the same order as the today cells.
     */
    @BindView(R.id.tv_yesterday_one)
    TextView tv_yesterday_one;
    @BindView(R.id.tv_yesterday_two)
    TextView tv_yesterday_two;
    @BindView(R.id.tv_yesterday_three)
    TextView tv_yesterday_three;
    @BindView(R.id.tv_yesterday_four)
    TextView tv_yesterday_four;
    @BindView(R.id.tv_yesterday_five)
    TextView tv_yesterday_five;
    @BindView(R.id.tv_yesterday_six)
    TextView tv_yesterday_six;
    @BindView(R.id.tv_yesterday_seven)
    TextView tv_yesterday_seven;
    @BindView(R.id.tv_yesterday_eight)
    TextView tv_yesterday_eight;
    @BindView(R.id.tv_yesterday_night)
    TextView tv_yesterday_night;
    @BindView(R.id.tv_yesterday_ten)
    TextView tv_yesterday_ten;

    /**
     * The san cells show thirtyDaysIncome in the same order as the today cells.
     */
    @BindView(R.id.tv_san_one)
    TextView tv_san_one;
    @BindView(R.id.tv_san_two)
    TextView tv_san_two;
    @BindView(R.id.tv_san_three)
    TextView tv_san_three;
    @BindView(R.id.tv_san_four)
    TextView tv_san_four;
    @BindView(R.id.tv_san_five)
    TextView tv_san_five;
    @BindView(R.id.tv_san_six)
    TextView tv_san_six;
    @BindView(R.id.tv_san_seven)
    TextView tv_san_seven;
    @BindView(R.id.tv_san_eight)
    TextView tv_san_eight;
    @BindView(R.id.tv_san_night)
    TextView tv_san_night;
    @BindView(R.id.tv_san_ten)
    TextView tv_san_ten;
    @Override
    public BasePresenter initPresenter() {
        return ShouyiPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int sb = ScreenUitl.getStatusBarHeight(MyShouyiActivity.this);
        // The cast requires v_sb to sit inside a LinearLayout; the spacer takes the status-bar
        // height so the title bar starts below it.
        LinearLayout.LayoutParams b = (LinearLayout.LayoutParams ) v_sb.getLayoutParams();
        b.height = sb;
        v_sb.setLayoutParams(b);
        tv_title.setText("我的收益");
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Only pull-down is used, since the income data arrives as a single response with no
        // further pages.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request is sent again, and the header is closed after 700 ms whatever the
                // response; the new figures appear whenever myIncomeSuccess is called.
                mPresenter.myIncome();
                refreshLayout.finishRefresh(700);
            }
        });
        // Initial load, the same call the refresh listener makes.
        mPresenter.myIncome();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shouyi;
    }

    @OnClick({R.id.rl_left,R.id.tv_go_qianbao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_go_qianbao:
                // Opens MyQianbaoActivity without finishing, so this screen stays on the back
                // stack.
                startActivity(MyQianbaoActivity.class);
                break;
        }
    }


    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public void myIncomeSuccess(ShouyiBean incomebean) {
        ShouyiBean.DataBean data = incomebean.data;
        MemberInfoBean memberInfo = data.memberInfo;
        List<MouthIncomeBean> mouthIncome = data.mouthIncome;
        TodayIncomeBean todayIncome = data.todayIncome;
        YesterdayIncomeBean yesterdayIncome = data.yesterdayIncome;
        ThirtyDaysIncomeBean thirtyDaysIncome = data.thirtyDaysIncome;
        // The avatar is drawn through GlideCircleTransform; if loading fails, ic_normal_head is
        // shown instead.
        Glide.with(mContext).load(memberInfo.sAvatarPath).error(R.mipmap.ic_normal_head).transform(new GlideCircleTransform(mContext)).into(img_mine_head);
        tv_mine_name.setText(memberInfo.sName);
        tv_czz.setText(memberInfo.lGrouth);
        // lIsCanShare is shown in parentheses only when present, so "3" becomes "(3)"; when it is
        // null the view is set to GONE and takes no space.
        if (memberInfo.lIsCanShare!=null) {
            tv_can.setText("("+memberInfo.lIsCanShare+")");
            tv_can.setVisibility(View.VISIBLE);
        }else {
            tv_can.setVisibility(View.GONE);
        }
        // A null fWithdraw is shown as "0.00" through the same Hyj.changTVsize call, so the
        // withdrawable cell is never left empty.
        if (memberInfo.fWithdraw!=null) {
            tv_tixian_price.setText(Hyj.changTVsize(memberInfo.fWithdraw));
        }else {
            tv_tixian_price.setText(Hyj.changTVsize("0.00"));
        }
        // Only the first month entry is read; with an empty list the four month views keep
        // whatever text they already had, including values from an earlier load.
        if (mouthIncome.size()>0){
            MouthIncomeBean mouthIncomeBean = mouthIncome.get(0);
            tv_yue_last_price.setText(mouthIncomeBean.fLastMouthIncome);
            tv_yue_last_ordernum.setText(mouthIncomeBean.lLastMouthOrderNUm);
            tv_yue_now_price.setText(mouthIncomeBean.fThisMouthIncome);
            tv_yue_now_ordernum.setText(mouthIncomeBean.lThisMouthOrderNUm);
        }
        // Today's ten cells: each count field is followed by its amount field, matching the order
        // of the bound fields above.
        tv_today_one.setText(todayIncome.lSharebuyNum);
        tv_today_two.setText(todayIncome.fSharebuyIncome);
        tv_today_three.setText(todayIncome.lSellerprofitNum);
        tv_today_four.setText(todayIncome.fsellerprofitIncome);
        tv_today_five.setText(todayIncome.lBuygoodsNum);
        tv_today_six.setText(todayIncome.fBuygoodscome);
        tv_today_seven.setText(todayIncome.lTeambuyNum);
        tv_today_eight.setText(todayIncome.fTeamIncome);
        tv_today_night.setText(todayIncome.lAllbillprofitNum);
        tv_today_ten.setText(todayIncome.fAllbillprofitIncome);

        tv_yesterday_one.setText(yesterdayIncome.lSharebuyNum);
        tv_yesterday_two.setText(yesterdayIncome.fSharebuyIncome);
        tv_yesterday_three.setText(yesterdayIncome.lSellerprofitNum);
        tv_yesterday_four.setText(yesterdayIncome.fsellerprofitIncome);
        tv_yesterday_five.setText(yesterdayIncome.lBuygoodsNum);
        tv_yesterday_six.setText(yesterdayIncome.fBuygoodscome);
        tv_yesterday_seven.setText(yesterdayIncome.lTeambuyNum);
        tv_yesterday_eight.setText(yesterdayIncome.fTeamIncome);
        tv_yesterday_night.setText(yesterdayIncome.lAllbillprofitNum);
        tv_yesterday_ten.setText(yesterdayIncome.fAllbillprofitIncome);

        tv_san_one.setText(thirtyDaysIncome.lSharebuyNum);
        tv_san_two.setText(thirtyDaysIncome.fSharebuyIncome);
        tv_san_three.setText(thirtyDaysIncome.lSellerprofitNum);
        tv_san_four.setText(thirtyDaysIncome.fsellerprofitIncome);
        tv_san_five.setText(thirtyDaysIncome.lBuygoodsNum);
        tv_san_six.setText(thirtyDaysIncome.fBuygoodscome);
        tv_san_seven.setText(thirtyDaysIncome.lTeambuyNum);
        tv_san_eight.setText(thirtyDaysIncome.fTeamIncome);
        tv_san_night.setText(thirtyDaysIncome.lAllbillprofitNum);
        tv_san_ten.setText(thirtyDaysIncome.fAllbillprofitIncome);
    }
}
