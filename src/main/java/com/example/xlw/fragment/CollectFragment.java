/*
 * Shows the user's collected goods in a paged list with pull-to-refresh, load-more and a manage
 * mode for ticking items, selecting all and deleting them. The first lazy visible load and each
 * refresh ask the presenter for page 1, and load-more first raises page and then asks for that
 * page. The presenter answers through getCollectListSuccess, which replaces or extends
 * mCollectList before the adapter is told to redraw, or through getCollectListFail, which steps
 * page back. Delete sends the ticked items' lID values joined by commas, and a successful delete
 * reloads from page 1. The footprint callbacks of the shared view contract do nothing here.
 */
package com.example.xlw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.activity.GoodsDetailActivity;
import com.example.xlw.adapter.CollectAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.CollectItemBean;
import com.example.xlw.bean.MyCollectBean;
import com.example.xlw.bean.MyFootBean;
import com.example.xlw.contract.CollectContract;
import com.example.xlw.presenter.CollectPresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends BaseMVPCompatFragment<CollectContract.CollectPresenter, CollectContract.CollectMode> implements CollectContract.LoginView {
    @BindView(R.id.rv_collect)
    RecyclerView rv_collect;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_guanli)
    TextView tv_guanli;
    @BindView(R.id.tv_guanbi)
    TextView tv_guanbi;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.img_all)
    ImageView img_all;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    private CollectAdapter collectAdapter;
    /**
     * The list handed to the adapter; every change below is followed by notifyDataSetChanged so
     * the rows match it.
     */
    private ArrayList<CollectItemBean> mCollectList = new ArrayList<>();
    /**
     * 1-based page number sent with each request; only the refresh, load-more, failure and delete
     * paths change it.
     */
    private int page = 1;
    private int pageSize = 18;
    /**
     * The sort, category and stock values are sent with every request and are never reassigned in
     * this class; only page varies between requests.
     */
    private int sortType = 1;
    private int productCatId = 0;
    private int stockType = 1;
    private View emptyView;

    public static CollectFragment newInstance() {
        Bundle args = new Bundle();
        CollectFragment fragment = new CollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return CollectPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect;
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // page is reset before the first request so a repeated lazy init starts again from the
        // first page.
        super.onLazyInitView(savedInstanceState);
        page = 1;
        mPresenter.getCollectList(sortType, productCatId, stockType, page, pageSize);
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // With this off, the footer does not stay attached to the last row once loading is
        // finished with no more data.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getCollectList(sortType, productCatId, stockType, page, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; getCollectListFail lowers it again if that
                // request fails.
                page++;
                mPresenter.getCollectList(sortType, productCatId, stockType, page, pageSize);
            }
        });
        // Inflated without a parent and kept, so getCollectListSuccess can set this one empty view
        // whenever the list ends up empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
        ImageView img_empty = emptyView.findViewById(R.id.img_empty);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        img_empty.setImageResource(R.mipmap.ic_empty_goods);
        tv_empty.setText("暂未收藏商品");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_collect.setLayoutManager(linearLayoutManager);
        collectAdapter = new CollectAdapter(mCollectList, false);
        rv_collect.setAdapter(collectAdapter);
        collectAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        // Only these two child ids report clicks, so the switch below handles exactly these cases.
        collectAdapter.addChildClickViewIds(R.id.img_check, R.id.ll_view);
        collectAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position is used directly as the index into mCollectList.
                CollectItemBean collectItemBean = mCollectList.get(position);
                switch (view.getId()) {
                    case R.id.img_check:
                        if (!collectItemBean.checked) {
                            collectItemBean.checked = true;
                        } else {
                            collectItemBean.checked = false;
                        }
                        // All rows are redrawn, not just the toggled one.
                        collectAdapter.notifyDataSetChanged();
                        // Counts the ticked items for the delete label, for example 3 ticked of 10
                        // gives a count of 3.
                        int size = 0;
                        for (int i = 0; i < mCollectList.size(); i++) {
                            CollectItemBean bean = mCollectList.get(i);
                            if (bean.checked) {
                                size++;
                            }
                        }
                        tv_delete.setText("删除 (" + size + ")");
                        // yes records that some item is ticked and no that some item is not;
                        // together they tell all, none, mixed or empty.
                        boolean yes = false;
                        boolean no = false;
                        for (int i = 0; i < mCollectList.size(); i++) {
                            CollectItemBean bean = mCollectList.get(i);
                            if (bean.checked) {
                                yes = true;
                            } else {
                                no = true;
                            }

                        }
                        // temp is false only when the list is non-empty and every item is ticked.
                        // Traced: all ticked gives yes true and no false, so temp is false; mixed
                        // gives true; none ticked gives true; an empty list leaves both flags
                        // false and also gives true. So the select-all icon shows as selected only
                        // when every item is ticked.
                        boolean temp = ((yes && no) || (!(yes && !no) && ((!yes && no) || (!yes && !no))));
                        if (!temp) {
                            img_all.setImageResource(R.mipmap.ic_car_sel_yes);
                        } else {
                            img_all.setImageResource(R.mipmap.ic_car_sel_not);
                        }
                        break;
                    case R.id.ll_view:
                        // Opens the goods detail page for this item, passing its ProductID under
                        // the "ProductID" key.
                        Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                        intent.putExtra("ProductID", collectItemBean.ProductID);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_guanli, R.id.tv_guanbi, R.id.tv_delete, R.id.ll_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_guanli:
                // Manage mode: the adapter is switched to its open state and the close button and
                // bottom bar replace the manage button. Closing does not clear the checked flags.
                collectAdapter.setOpen(true);
                tv_guanli.setVisibility(View.GONE);
                tv_guanbi.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_guanbi:
                collectAdapter.setOpen(false);
                tv_guanli.setVisibility(View.VISIBLE);
                tv_guanbi.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                break;
            case R.id.ll_all:
                // Does nothing on an empty list.
                if (mCollectList.size() > 0) {
                    boolean yes = false;
                    boolean no = false;
                    for (int i = 0; i < mCollectList.size(); i++) {
                        CollectItemBean bean = mCollectList.get(i);
                        if (bean.checked) {
                            yes = true;
                        } else {
                            no = true;
                        }
                    }
                    // Same rule as in the item toggle: temp is false only when every item is
                    // ticked. It then becomes every item's new state, so a list with all items
                    // ticked is cleared and any other list is fully ticked. For example, 2 of 5
                    // ticked gives temp true and all 5 become ticked.
                    boolean temp = ((yes && no) || (!(yes && !no) && ((!yes && no) || (!yes && !no)))) ? true : false;
                    if (mCollectList.size() > 0) {
                        for (int i = 0; i < mCollectList.size(); i++) {
                            CollectItemBean bean = mCollectList.get(i);
                            bean.checked = temp;

                        }
                        collectAdapter.notifyDataSetChanged();
                    }
                    // Here temp is the new state, so true means everything is now ticked and the
                    // selected icon is shown.
                    if (temp) {
                        img_all.setImageResource(R.mipmap.ic_car_sel_yes);
                    } else {
                        img_all.setImageResource(R.mipmap.ic_car_sel_not);
                    }
                    int size = 0;
                    for (int i = 0; i < mCollectList.size(); i++) {
                        CollectItemBean bean = mCollectList.get(i);
                        if (bean.checked) {
                            size++;
                        }
                    }
                    tv_delete.setText("删除 (" + size + ")");
                }
                break;
            case R.id.tv_delete:
                // Builds the id list with a comma after each id, so ticked ids 5 and 9 give
                // "5,9,", which is passed on unchanged.
                StringBuilder sb = new StringBuilder();
                boolean isCheck = false;
                for (int i = 0; i < mCollectList.size(); i++) {
                    CollectItemBean bean = mCollectList.get(i);
                    if (bean.checked) {
                        sb.append(bean.lID);
                        sb.append(",");
                        isCheck = true;
                    }
                }
                String str = sb.toString();
                // With nothing ticked no delete request is sent.
                if (isCheck) {
                    mPresenter.delCollect(str);
                }
                break;
        }
    }

    /**
     * The footprint callbacks belong to the shared view contract; this screen leaves them empty.
     */
    @Override
    public void getFootListFail() {

    }

    @Override
    public void getFootListSuccess(MyFootBean bean) {

    }

    @Override
    public void delFootSuccess(BaseBoolenBean baseBoolenBean) {

    }

    @Override
    public void getCollectListSuccess(MyCollectBean bean) {
        // Both indicators are stopped first, whichever of refresh or load-more started this
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        MyCollectBean.DataBean data = bean.data;
        // A null data block is treated as no further pages and no list.
        boolean isMore = data != null && data.isMore;
        List<CollectItemBean> list = data != null ? data.list : null;

        if (data != null) {
            if (list != null) {
                // Page 1 replaces the list and later pages append, so page 2 with 18 items takes
                // an 18-item list to 36.
                if (page == 1) {
                    mCollectList.clear();
                }
                mCollectList.addAll(list);
                // isMore false stops further load-more calls; true re-enables load-more, which a
                // refresh after reaching the end needs.
                if (!isMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                // A response with no list, or no data at all, empties the shown list whatever page
                // was requested.
                mCollectList.clear();
            }
        } else {
            mCollectList.clear();
        }
        // The empty view is set only when the list is empty; a non-empty result does not touch it.
        if (mCollectList.size() == 0) {
            collectAdapter.setEmptyView(emptyView);
        }
        collectAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCollectListFail() {
        // The indicators are stopped and the list is kept; a failed later page is stepped back so
        // the next load-more requests it again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void delCollectSuccess(BaseBoolenBean bean) {
        // Only a data value of true triggers the reload from page 1; false leaves the list and its
        // ticks as they are.
        if (bean.data) {
            page = 1;
            mPresenter.getCollectList(sortType, productCatId, stockType, page, pageSize);
        }
    }
}
