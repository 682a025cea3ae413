/*
 * Shows a spending ranking: the presenter is asked for the list on the first lazy display and on
 * each pull-to-refresh, and each reply fills a podium of three top entries, the current member's
 * own row, and a RecyclerView for ranks beyond third. consumptionListSuccess rebuilds the screen
 * from each reply. It clears mPaihanList, which the adapter shares, and keeps the rules text that
 * the rules button later hands to PaihangbanRulerActivity. It then picks what to show from the
 * list size. Both callbacks stop the refresh animation, and the success path relies on the adapter
 * created in initUI.
 */
package com.example.xlw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.activity.PaihangbanRulerActivity;
import com.example.xlw.adapter.PaihangbanAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.MemberOrderConsumptionBean;
import com.example.xlw.bean.OrderConsumptionListBean;
import com.example.xlw.bean.PaihangBean;
import com.example.xlw.contract.PaihangContract;
import com.example.xlw.glide.GlideApp;
import com.example.xlw.presenter.PaihangPresenter;
import com.example.xlw.view.RecyclerScrollView;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: the PaihangPresenter made in initPresenter reports back through
 * consumptionListSuccess or consumptionListFail.
 */
public class PaihangbanNowFragment extends BaseMVPCompatFragment<PaihangContract.PaihangPresenter, PaihangContract.PaihangMode> implements PaihangContract.LoginView {

    @BindView(R.id.rv_phb)
    RecyclerView rv_phb;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no)
    LinearLayout ll_no;

    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    @BindView(R.id.ll_second)
    LinearLayout ll_second;
    @BindView(R.id.ll_third)
    LinearLayout ll_third;
    @BindView(R.id.sv_have)
    RecyclerScrollView sv_have;
    @BindView(R.id.img_my_head)
    ImageView img_my_head;
    @BindView(R.id.tv_my_name)
    TextView tv_my_name;
    @BindView(R.id.tv_my_pm)
    TextView tv_my_pm;
    @BindView(R.id.tv_my_xf)
    TextView tv_my_xf;
    @BindView(R.id.img_second_head)
    ImageView img_second_head;
    @BindView(R.id.tv_second_name)
    TextView tv_second_name;
    @BindView(R.id.tv_second_price)
    TextView tv_second_price;
    @BindView(R.id.tv_second_reward)
    TextView tv_second_reward;
    @BindView(R.id.img_first_head)
    ImageView img_first_head;
    @BindView(R.id.tv_first_name)
    TextView tv_first_name;
    @BindView(R.id.tv_first_price)
    TextView tv_first_price;
    @BindView(R.id.tv_first_reward)
    TextView tv_first_reward;
    @BindView(R.id.img_third_head)
    ImageView img_third_head;
    @BindView(R.id.tv_third_name)
    TextView tv_third_name;
    @BindView(R.id.tv_third_price)
    TextView tv_third_price;
    @BindView(R.id.tv_third_reward)
    TextView tv_third_reward;
    /**
     * The same list instance is handed to the adapter in initUI, so it must be changed in place
     * and followed by notifyDataSetChanged; it only ever holds entries from index 3 onward.
     */
    private ArrayList<OrderConsumptionListBean> mPaihanList = new ArrayList<>();
    private PaihangbanAdapter paihangbanAdapter;
    /**
     * listType (0, this month) and limit are not changed in this class, so the first load and every
     * pull-to-refresh request the same list.
     */
    private int listType = 0;
    private int limit = 100;
    /**
     * Stays null until a reply with data arrives, and the rules click does nothing while it is
     * null; each reply with data overwrites it, even with null.
     */
    private String consumptionRankingRules;

    /**
     * Takes no parameters and attaches an empty Bundle, so every instance starts the same.
     */
    public static PaihangbanNowFragment newInstance() {
        Bundle bundle = new Bundle();
        PaihangbanNowFragment fragment = new PaihangbanNowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return PaihangPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paihangban;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first argument is the current epoch milliseconds as a decimal string, so every
        // request carries a fresh value.
        mPresenter.consumptionList(System.currentTimeMillis() + "", listType, limit);
    }

    @Override
    public void initUI(View parentView, Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Load-more is switched off because one request returns the whole ranking, up to limit
        // entries, so only pull-to-refresh ever reloads.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Uses the same arguments as the first load, so a refresh re-fetches the same list
                // and replaces it wholesale.
                mPresenter.consumptionList(System.currentTimeMillis() + "", listType, limit);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_phb.setLayoutManager(layoutManager);
        paihangbanAdapter = new PaihangbanAdapter(mPaihanList);
        rv_phb.setAdapter(paihangbanAdapter);
        paihangbanAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
    }

    @OnClick({R.id.tv_ruler})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ruler:
                // Guards the case where the button is tapped before any reply with data has
                // arrived; the tap is then ignored.
                if (consumptionRankingRules != null) {
                    Intent intent = new Intent(getContext(), PaihangbanRulerActivity.class);
                    intent.putExtra("ruler", consumptionRankingRules);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void consumptionListSuccess(PaihangBean userIntegralListBean) {
        // Stopped before any branching so the spinner ends whether or not the reply carries data.
        refreshLayout.finishRefresh();
        // Clearing and notifying up front removes rows from the previous reply, even when the new
        // list has three or fewer entries or data is null.
        mPaihanList.clear();
        paihangbanAdapter.notifyDataSetChanged();
        PaihangBean.DataBean data = userIntegralListBean.data;
        if (data != null) {
            consumptionRankingRules = data.consumptionRankingRules;
            MemberOrderConsumptionBean memberOrderConsumption = data.memberOrderConsumption;
            // When this part is missing, the member row keeps whatever the previous reply put
            // there.
            if (memberOrderConsumption != null) {
                GlideApp.with(mContext).load(memberOrderConsumption.memberAvatar).error(R.mipmap.ic_normal_head).circleCrop().into(img_my_head);
                tv_my_name.setText(memberOrderConsumption.memberName);
                tv_my_pm.setText(memberOrderConsumption.ranking);
                tv_my_xf.setText("¥ " + memberOrderConsumption.monthTotalPaid);
            }
            List<OrderConsumptionListBean> orderConsumptionList = data.orderConsumptionList;
            if (orderConsumptionList != null) {
                // The size picks the layout. For example, with 5 entries, indices 0 to 2 fill the
                // podium and indices 3 and 4 go into mPaihanList.
                int size = orderConsumptionList.size();
                if (size == 0) {
                    ll_no.setVisibility(View.VISIBLE);
                    sv_have.setVisibility(View.GONE);
                    ll_first.setVisibility(View.GONE);
                    ll_second.setVisibility(View.GONE);
                    ll_third.setVisibility(View.GONE);
                } else if (size == 1) {
                    ll_no.setVisibility(View.GONE);
                    sv_have.setVisibility(View.VISIBLE);
                    ll_first.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the empty podium slots' space, so the
                    // filled slot stays where it would sit in a full podium.
                    ll_second.setVisibility(View.INVISIBLE);
                    ll_third.setVisibility(View.INVISIBLE);
                    setItemInfo(orderConsumptionList.get(0), img_first_head, tv_first_name, tv_first_price, tv_first_reward);
                } else if (size == 2) {
                    ll_no.setVisibility(View.GONE);
                    sv_have.setVisibility(View.VISIBLE);
                    ll_first.setVisibility(View.VISIBLE);
                    ll_second.setVisibility(View.VISIBLE);
                    ll_third.setVisibility(View.INVISIBLE);
                    setItemInfo(orderConsumptionList.get(0), img_first_head, tv_first_name, tv_first_price, tv_first_reward);
                    setItemInfo(orderConsumptionList.get(1), img_second_head, tv_second_name, tv_second_price, tv_second_reward);
                } else if (size == 3) {
                    ll_no.setVisibility(View.GONE);
                    sv_have.setVisibility(View.VISIBLE);
                    ll_first.setVisibility(View.VISIBLE);
                    ll_second.setVisibility(View.VISIBLE);
                    ll_third.setVisibility(View.VISIBLE);
                    setItemInfo(orderConsumptionList.get(0), img_first_head, tv_first_name, tv_first_price, tv_first_reward);
                    setItemInfo(orderConsumptionList.get(1), img_second_head, tv_second_name, tv_second_price, tv_second_reward);
                    setItemInfo(orderConsumptionList.get(2), img_third_head, tv_third_name, tv_third_price, tv_third_reward);
                } else {
                    ll_no.setVisibility(View.GONE);
                    sv_have.setVisibility(View.VISIBLE);
                    ll_first.setVisibility(View.VISIBLE);
                    ll_second.setVisibility(View.VISIBLE);
                    ll_third.setVisibility(View.VISIBLE);
                    setItemInfo(orderConsumptionList.get(0), img_first_head, tv_first_name, tv_first_price, tv_first_reward);
                    setItemInfo(orderConsumptionList.get(1), img_second_head, tv_second_name, tv_second_price, tv_second_reward);
                    setItemInfo(orderConsumptionList.get(2), img_third_head, tv_third_name, tv_third_price, tv_third_reward);
                    // ranks after the top three go into the list
                    for (int i = 3; i < size; i++) {
                        OrderConsumptionListBean orderConsumptionListBean = orderConsumptionList.get(i);
                        mPaihanList.add(orderConsumptionListBean);
                    }
                    // One notify after all the adds, so the adapter redraws once per reply.
                    paihangbanAdapter.notifyDataSetChanged();
                }
            } else {
                // A null list shows the empty state but leaves the podium slots at their earlier
                // visibility, since only ll_no and sv_have are toggled here.
                ll_no.setVisibility(View.VISIBLE);
                sv_have.setVisibility(View.GONE);
            }
        } else {
            ll_no.setVisibility(View.VISIBLE);
            sv_have.setVisibility(View.GONE);
        }
    }

    @Override
    public void consumptionListFail() {
        // On failure the earlier content stays as it was; only the refresh spinner is stopped.
        refreshLayout.finishRefresh();
    }

    /**
     * Fills one podium slot. The avatar is circle-cropped and falls back to ic_normal_head if
     * loading fails. The amount gets a "¥ " prefix, and the reward is wrapped in fixed text: a
     * reward of 50 shows as "奖励：50元".
     */
    private void setItemInfo(OrderConsumptionListBean bean, ImageView head, TextView name, TextView price, TextView reward) {
        GlideApp.with(mContext).load(bean.memberAvatar).error(R.mipmap.ic_normal_head).circleCrop().into(head);
        name.setText(bean.memberName);
        price.setText("¥ " + bean.monthTotalPaid);
        reward.setText("奖励：" + bean.reward + "元");
    }
}
