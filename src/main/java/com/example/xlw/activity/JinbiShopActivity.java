/*
 * Shows the user's gold balance and a vertical list of gold-shop categories, with pull-to-refresh.
 * initView sizes the status-bar spacer, wires the refresh header and the GoldShopAdapter, and then
 * asks the presenter for the shop home data. The presenter answers through
 * getGoldCoinMallHomeSuccess, which refills mGoldList, the list handed to the adapter, and
 * notifies it. Tapping a category's tv_more opens SearchAllGoodsOtherActivity filtered to that
 * category's typeId.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.adapter.GoldShopAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.JinbiShopBean;
import com.example.xlw.bean.JinbiShopItemBean;
import com.example.xlw.contract.JinbiShopContract;
import com.example.xlw.presenter.JinbiShopPresenter;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class JinbiShopActivity extends BaseMVPCompatActivity<JinbiShopContract.JinbiShopPresenter, JinbiShopContract.JinbiShopMode> implements JinbiShopContract.LoginView {

    @BindView(R.id.v_sb)
    View v_sb;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_jinbi)
    TextView tv_jinbi;

    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;

    @BindView(R.id.fl_qipao)
    FrameLayout fl_qipao;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Handed to GoldShopAdapter at setup; the success callback clears and refills this same list
     * and then notifies the adapter.
     */
    private ArrayList<JinbiShopItemBean> mGoldList = new ArrayList<>();
    private GoldShopAdapter goldShopAdapter;
    /**
     * Always prints two decimals and at least one integer digit, e.g. 12.5 becomes "12.50" and 0.3
     * becomes "0.30".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jinbi_shop;
    }

    @Override
    public BasePresenter initPresenter() {
        return JinbiShopPresenter.newInstance();
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.getInstance().pushOneActivity(this);
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statuHeight = ScreenUitl.getStatusBarHeight(this);
        // The cast requires v_sb's parent to be a LinearLayout; setting its height to the status
        // bar height pushes the content below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statuHeight;
        v_sb.setLayoutParams(layoutParams);
        tv_title.setText("金币商城");

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Only pull-down refresh is used; the whole shop home arrives in one response, so there is
        // nothing to page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新数据
                mPresenter.getGoldCoinMallHome();
                // The header closes after a fixed 700 ms, whether or not the request has answered
                // by then.
                refreshLayout.finishRefresh(700);
            }
        });

        //空页面
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        // The empty view is inflated apart from the window, so the earlier loadView on the decor
        // view did not scale it; it is scaled here on its own.
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_shop.setLayoutManager(linearLayoutManager);
        goldShopAdapter = new GoldShopAdapter(mGoldList);
        rv_shop.setAdapter(goldShopAdapter);
        // Only registered child ids fire onItemChildClick, so tv_more must be added here for the
        // handler below to run.
        goldShopAdapter.addChildClickViewIds(R.id.tv_more);
        goldShopAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter position is used directly as an index into mGoldList, which the
                // adapter displays.
                JinbiShopItemBean jinbiShopItemBean = mGoldList.get(position);
                int id = view.getId();
                if (id == R.id.tv_more) {
                    Intent intent = new Intent(JinbiShopActivity.this, SearchAllGoodsOtherActivity.class);
                    // The search screen gets the category's typeId and typeName, empty from and
                    // searchData values, and type "goldMall".
                    intent.putExtra("from", "");
                    intent.putExtra("typeId", jinbiShopItemBean.typeId);
                    intent.putExtra("title", jinbiShopItemBean.typeName);
                    intent.putExtra("searchData", "");
                    intent.putExtra("type", "goldMall");
                    startActivity(intent);
                }
            }
        });
        //浮动动画
        Hyj.addFloatingAnimation(fl_qipao);

        // First load on entry; pull-to-refresh repeats this same call.
        mPresenter.getGoldCoinMallHome();
    }

    @OnClick({R.id.rl_left, R.id.tv_toget})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_left) {
            finish();
        } else if (id == R.id.tv_toget) {
            // tv_toget opens DayTaskActivity through the base class's startActivity(Class) helper.
            startActivity(DayTaskActivity.class);
        }
    }

    @Override
    public void getGoldCoinMallHomeSuccess(JinbiShopBean jinbiShopBean) {
        JinbiShopBean.DataBean dataBean = jinbiShopBean.data;
        // Cleared before the null checks, so a response with no data or no list leaves the list
        // empty and shows the empty view; the balance text keeps its old value in that case.
        mGoldList.clear();
        if (dataBean != null) {
            tv_jinbi.setText(df.format(dataBean.userGold));
            List<JinbiShopItemBean> list = dataBean.list;
            if (list != null) {
                mGoldList.addAll(list);
            }
        }
        if (mGoldList.size() == 0) {
            goldShopAdapter.setEmptyView(emptyView);
        }
        goldShopAdapter.notifyDataSetChanged();
    }
}
