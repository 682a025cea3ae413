/*
 * Loads a ranking with one presenter request, first in onLazyInitView and again on each
 * pull-to-refresh, and lays out the answer in consumptionListSuccess. That method keeps the rules
 * text for the tv_ruler button and fills the member's own row. It then splits the entries by count
 * between the three top slots and the list adapter. setItemInfo fills one top slot from one entry.
 * A failure only stops the refresh indicator, so the ranking last shown stays on screen.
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
 * Ranking screen: entries 1–3 go into fixed slots, entries 4 and on go into the list, and the
 * member's own figures get a separate row. Everything comes from one request, since load-more is
 * off and listType never changes.
 */
public class PaihangbanFragment extends BaseMVPCompatFragment<PaihangContract.PaihangPresenter, PaihangContract.PaihangMode> implements PaihangContract.LoginView {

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

    private PaihangbanAdapter paihangbanAdapter;
    /**
     * Holds only the entries from index 3 on; it is emptied at the start of every success
     * callback.
     */
    private ArrayList<OrderConsumptionListBean> mPaihanList = new ArrayList<>();
    /**
     * Every request asks for listType 1, last month's ranking, with up to 100 entries.
     */
    private int listType = 1;
    private int limit = 100;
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
     * Null until a response with data arrives; while it is null, the rules button does nothing.
     */
    private String consumptionRankingRules;

    public static PaihangbanFragment newInstance() {
        Bundle arguments = new Bundle();
        PaihangbanFragment fragment = new PaihangbanFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return PaihangPresenter.newInstance();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first argument is the current time in milliseconds as a string, so every request
        // carries a new value.
        mPresenter.consumptionList("" + System.currentTimeMillis(), listType, limit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paihangban;
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.consumptionList("" + System.currentTimeMillis(), listType, limit);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_phb.setLayoutManager(linearLayoutManager);
        paihangbanAdapter = new PaihangbanAdapter(mPaihanList);
        rv_phb.setAdapter(paihangbanAdapter);
        paihangbanAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
    }

    @OnClick({R.id.tv_ruler})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ruler:
                // Before any rules text has been received, the tap is ignored.
                if (consumptionRankingRules != null) {
                    Intent intent = new Intent(getContext(), PaihangbanRulerActivity.class);
                    intent.putExtra("ruler", consumptionRankingRules);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void consumptionListSuccess(PaihangBean paihangBean) {
        refreshLayout.finishRefresh();
        // The list is emptied and redrawn before the data is checked. So it ends up empty for a
        // null response and for 1 to 3 entries; only the branch for four or more entries adds rows
        // back.
        mPaihanList.clear();
        paihangbanAdapter.notifyDataSetChanged();
        PaihangBean.DataBean dataBean = paihangBean.data;
        if (dataBean != null) {
            // Overwritten only when data is present; if the response carries null here, the rules
            // button stops working again.
            consumptionRankingRules = dataBean.consumptionRankingRules;
            MemberOrderConsumptionBean memberOrderConsumptionBean = dataBean.memberOrderConsumption;
            // Without a member record, the member row keeps whatever the last response put there.
            if (memberOrderConsumptionBean != null) {
                GlideApp.with(mContext).load(memberOrderConsumptionBean.memberAvatar).error(R.mipmap.ic_normal_head).circleCrop().into(img_my_head);
                tv_my_name.setText(memberOrderConsumptionBean.memberName);
                tv_my_pm.setText(memberOrderConsumptionBean.ranking);
                tv_my_xf.setText("¥ " + memberOrderConsumptionBean.monthTotalPaid);
            }
            List<OrderConsumptionListBean> list = dataBean.orderConsumptionList;
            if (list != null) {
                int listSize = list.size();
                // Each count branch sets every visibility itself, because a refresh can move from
                // any count to any other.
                if (listSize == 0) {
                    ll_no.setVisibility(View.VISIBLE);
                    sv_have.setVisibility(View.GONE);
                    ll_first.setVisibility(View.GONE);
                    ll_second.setVisibility(View.GONE);
                    ll_third.setVisibility(View.GONE);
                } else if (listSize == 1) {
                    ll_no.setVisibility(View.GONE);
                    sv_have.setVisibility(View.VISIBLE);
                    ll_first.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the unused slots' space in the layout.
                    ll_second.setVisibility(View.INVISIBLE);
                    ll_third.setVisibility(View.INVISIBLE);
                    setItemInfo(list.get(0), img_first_head, tv_first_name, tv_first_price, tv_first_reward);
                } else if (listSize == 2) {
                    ll_no.setVisibility(View.GONE);
                    sv_have.setVisibility(View.VISIBLE);
                    ll_first.setVisibility(View.VISIBLE);
                    ll_second.setVisibility(View.VISIBLE);
                    ll_third.setVisibility(View.INVISIBLE);
                    setItemInfo(list.get(0), img_first_head, tv_first_name, tv_first_price, tv_first_reward);
                    setItemInfo(list.get(1), img_second_head, tv_second_name, tv_second_price, tv_second_reward);
                } else if (listSize == 3) {
                    ll_no.setVisibility(View.GONE);
                    sv_have.setVisibility(View.VISIBLE);
                    ll_first.setVisibility(View.VISIBLE);
                    ll_second.setVisibility(View.VISIBLE);
                    ll_third.setVisibility(View.VISIBLE);
                    setItemInfo(list.get(0), img_first_head, tv_first_name, tv_first_price, tv_first_reward);
                    setItemInfo(list.get(1), img_second_head, tv_second_name, tv_second_price, tv_second_reward);
                    setItemInfo(list.get(2), img_third_head, tv_third_name, tv_third_price, tv_third_reward);
                } else {
                    // Example: 5 entries put indices 0 to 2 into the top slots and indices 3 and 4
                    // into the list as two rows.
                    ll_no.setVisibility(View.GONE);
                    sv_have.setVisibility(View.VISIBLE);

                    ll_first.setVisibility(View.VISIBLE);
                    ll_second.setVisibility(View.VISIBLE);
                    ll_third.setVisibility(View.VISIBLE);
                    setItemInfo(list.get(0), img_first_head, tv_first_name, tv_first_price, tv_first_reward);
                    setItemInfo(list.get(1), img_second_head, tv_second_name, tv_second_price, tv_second_reward);
                    setItemInfo(list.get(2), img_third_head, tv_third_name, tv_third_price, tv_third_reward);

                    //前三名单独显示，其余进入列表
                    for (int i = 3; i < listSize; i++) {
                        OrderConsumptionListBean mListBean = list.get(i);
                        mPaihanList.add(mListBean);
                    }
                    // A second redraw is needed because the earlier notify ran while the list was
                    // still empty.
                    paihangbanAdapter.notifyDataSetChanged();
                }
            } else {
                // A null list shows the no-data view but leaves the three slots with the
                // visibility set by the last response.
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
        // Only the indicator stops; the rules, the member row, the slots and the list keep their
        // last values.
        refreshLayout.finishRefresh();
    }

    /**
     * Fills one top slot. Glide loads the avatar with a circle crop and falls back to
     * ic_normal_head on error, followed by the name, the monthTotalPaid amount after a ¥ sign, and
     * the reward inside fixed text. pBean is read without a null check, so the caller has to pass
     * an entry that exists.
     */
    private void setItemInfo(OrderConsumptionListBean pBean, ImageView imageView, TextView tvName, TextView tvMonth, TextView tvReward) {
        GlideApp.with(mContext).load(pBean.memberAvatar).error(R.mipmap.ic_normal_head).circleCrop().into(imageView);
        tvName.setText(pBean.memberName);
        tvMonth.setText("¥ " + pBean.monthTotalPaid);
        tvReward.setText("奖励：" + pBean.reward + "元");
    }
}
