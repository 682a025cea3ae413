/*
 * Shows the user's bank cards in a pull-to-refresh list, for one of two purposes set by the "from"
 * intent extra. When "from" is "qianbao", tapping a card opens its detail page. For any other
 * value, tapping a card sends the card back on RxBus code 10020 and closes the screen. The list is
 * loaded through the presenter in initView, again on each pull-down, and again on RxBus code 10016
 * when a card has changed. The success callback replaces the contents of the adapter's shared list
 * in place.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.adapter.MyBankAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BankBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.MyBankCardBean;
import com.example.xlw.bean.MyBankCardItemBean;
import com.example.xlw.bean.RxbusAddBankcardBean;
import com.example.xlw.bean.RxbusChooseBankcardBean;
import com.example.xlw.contract.BankContract;
import com.example.xlw.presenter.BankPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:我的银行卡
 */

public class MyBankCardActivity extends BaseMVPCompatActivity<BankContract.BankPresenter, BankContract.BankMode>
        implements BankContract.LoginView {

    @BindView(R.id.v_sb)
    View v_sb;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_bank)
    RecyclerView rv_bank;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Decides both the title text and what tapping a card does; it is read from the intent once,
     * in initView.
     */
    private String from;

    private MyBankAdapter myBankAdapter;
    /**
     * The adapter is built on this same list object, so the list is refilled in place and never
     * replaced.
     */
    private ArrayList<MyBankCardItemBean> mBankList = new ArrayList<>();//数据列表

    /**
     * 创建Presenter
     */
    @Override
    public BasePresenter initPresenter() {
        return BankPresenter.newInstance();
    }

    /**
     * Reloads the list only when the event reports a change; an event without a change, or a null
     * event, does nothing.
     */
    @Subscribe(code = 10016)
    public void rxBusEvent(RxbusAddBankcardBean bankcardBean) {
        if (bankcardBean == null) return;
        //刷新银行卡列表
        if (bankcardBean.isChange()) {
            mPresenter.getMyBankCardList();
        }
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Adapts the inflated view tree to the screen before any layout changes below.
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        //设置沉浸式效果
        int status = ScreenUitl.getStatusBarHeight(this);
        // Makes the spacer view as tall as the status bar, so that content sits below it; the cast
        // assumes that v_sb's parent is a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        params.height = status;
        v_sb.setLayoutParams(params);

        from = getIntent().getStringExtra("from");
        if (from.equals("qianbao")) {
            tv_title.setText("绑定银行卡");
        } else {
            tv_title.setText("选择银行卡");
        }


        // Only pull-down refresh is used, because every request returns the whole list and there
        // is nothing to page.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                mPresenter.getMyBankCardList();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_bank.setLayoutManager(linearLayoutManager);
        myBankAdapter = new MyBankAdapter(mBankList);
        rv_bank.setAdapter(myBankAdapter);
        // Child clicks are delivered only for view ids registered here, so ll_view has to be added
        // before the listener will fire for it.
        myBankAdapter.addChildClickViewIds(R.id.ll_view);

        myBankAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes mBankList directly, which matches because the adapter shows
                // that same list.
                MyBankCardItemBean itemBean = mBankList.get(position);
                if (view.getId() == R.id.ll_view) {
                    if (from.equals("qianbao")) {//跳转到银行卡详情
                        Intent intent = new Intent(MyBankCardActivity.this, BankCardDetailActivity.class);
                        intent.putExtra("bankinfo", itemBean);
                        startActivity(intent);
                    } else {//回传选中的银行卡
                        // Wraps the chosen card in an event, posts it on code 10020 for whichever
                        // screen opened this one, then finishes.
                        RxbusChooseBankcardBean bankcardBean = new RxbusChooseBankcardBean();
                        bankcardBean.setMyBankCardItemBean(itemBean);
                        RxBus.get().send(10020, bankcardBean);
                        finish();
                    }
                }
            }

        });

        // First load; results come back through getMyBankCardListSuccess or getMyBankCardListFail.
        mPresenter.getMyBankCardList();

    }

    /**
     * 页面布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank_card;
    }

    /**
     * 状态栏颜色
     */
    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    /**
     * rl_left closes the screen; ll_add opens the screen for adding a card, and a new card shows
     * up here after a code 10016 event.
     */
    @OnClick({R.id.rl_left, R.id.ll_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ll_add:
                startActivity(AddBankCardActivity.class);
                break;
        }
    }

    @Override
    public void getMyBankCardListSuccess(MyBankCardBean bankCardBean) {
        // Refreshing is finished on both success and failure, so the pull-down spinner never stays
        // running.
        refreshLayout.finishRefresh();
        List<MyBankCardItemBean> bankCardBeanData = bankCardBean.data;
        // Clearing before adding means a response with null data shows an empty list instead of
        // stale cards.
        mBankList.clear();
        if (bankCardBeanData != null) {
            mBankList.addAll(bankCardBeanData);
        }

        myBankAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMyBankCardListFail() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void bankListSuccess(BankBean bankBean) {

    }

    @Override
    public void sendSuccess(BaseBoolenBean object) {

    }

    @Override
    public void addBankCardSuccess(BaseBoolenBean object) {

    }

    @Override
    public void addBankCardFail() {

    }

    @Override
    public void delBankCardSuccess(BaseBoolenBean object) {

    }
}
