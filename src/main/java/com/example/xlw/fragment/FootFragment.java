/*
 * Lists browsing-history goods with paging, pull-to-refresh and a manage mode for deleting several
 * items at once. page and pageSize (18) drive getFootList. Lazy init and refresh set page to 1,
 * load-more adds one, and a failure steps it back. getFootListSuccess replaces mFootList on page 1
 * and appends on later pages, then attaches the empty view if nothing is left. In manage mode each
 * row's checked flag toggles, and the select-all icon and delete count are recomputed over the
 * whole list. Delete sends the checked ids, and a true result reloads from page 1.
 */
package com.example.xlw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.activity.GoodsDetailActivity;
import com.example.xlw.adapter.FootAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.FootItemBean;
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

public class FootFragment extends BaseMVPCompatFragment<CollectContract.CollectPresenter, CollectContract.CollectMode>
        implements CollectContract.LoginView {

    @BindView(R.id.tv_guanbi)
    TextView tv_guanbi;
    @BindView(R.id.tv_guanli)
    TextView tv_guanli;
    @BindView(R.id.rv_foot)
    RecyclerView rv_foot;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.img_all)
    ImageView img_all;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shared with footAdapter, so click positions index it directly. Its checked flags hold the
     * current selection.
     */
    private ArrayList<FootItemBean> mFootList = new ArrayList<>();

    private FootAdapter footAdapter;
    /**
     * The 1-based page of the latest request. Refresh, load-more and getFootListFail keep it in
     * step with what is shown.
     */
    private int page = 1;
    private int pageSize = 18;
    /**
     * Inflated once in initUI and attached to the adapter only when the list ends up empty.
     */
    private View emptyView;

    public static FootFragment newInstance() {
        Bundle args = new Bundle();

        FootFragment fragment = new FootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return CollectPresenter.newInstance();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        page = 1;
        mPresenter.getFootList(page, pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_foot;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);//没有更多数据时Footer不跟随内容
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getFootList(page, pageSize);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, and getFootListFail lowers it again if
                // the call fails.
                page = page + 1;
                mPresenter.getFootList(page, pageSize);
            }
        });

        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        // The inflated layout is passed through ScreenAdapterTools like the fragment's other
        // views.
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
        ImageView img_empty = emptyView.findViewById(R.id.img_empty);
        img_empty.setImageResource(R.mipmap.ic_empty_goods);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText("暂无浏览足迹");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_foot.setLayoutManager(layoutManager);
        // false starts the adapter outside manage mode. tv_guanli and tv_guanbi switch it through
        // setOpen.
        footAdapter = new FootAdapter(mFootList, false);
        rv_foot.setAdapter(footAdapter);
        footAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        footAdapter.addChildClickViewIds(R.id.img_check, R.id.ll_view);
        footAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FootItemBean footItemBean = mFootList.get(position);
                switch (view.getId()) {
                    case R.id.img_check:
                        // Flips this row's flag. The count and the select-all icon below are then
                        // rebuilt from the whole list.
                        if (footItemBean.checked) {
                            footItemBean.checked = false;
                        } else {
                            footItemBean.checked = true;
                        }
                        footAdapter.notifyDataSetChanged();

                        // Counts the checked rows, for example 3 of 5 checked shows 删除 (3).
                        int num = 0;
                        for (int j = 0; j < mFootList.size(); j++) {
                            FootItemBean itemBean = mFootList.get(j);
                            if (itemBean.checked) {
                                num = num + 1;
                            }
                        }
                        tv_delete.setText("删除 (" + num + ")");

                        // isYes records that some row is checked, and isNo that some row is
                        // unchecked.
                        boolean isYes = false;
                        boolean isNo = false;
                        for (int j = 0; j < mFootList.size(); j++) {
                            FootItemBean itemBean = mFootList.get(j);
                            if (itemBean.checked) {
                                isYes = true;
                            } else {
                                isNo = true;
                            }
                        }

                        // The select-all icon turns on only when every row is checked. A mixed
                        // list, or one with no rows checked, leaves it off.
                        boolean isAll = false;
                        if (isYes == true && isNo == true) {
                            isAll = false;
                        } else if (isYes == true && isNo == false) {
                            isAll = true;
                        } else if (isYes == false && isNo == true) {
                            isAll = false;
                        } else if (isYes == false && isNo == false) {
                            isAll = false;
                        }

                        if (isAll) {
                            img_all.setImageResource(R.mipmap.ic_car_sel_yes);
                        } else {
                            img_all.setImageResource(R.mipmap.ic_car_sel_not);
                        }
                        break;
                    case R.id.ll_view:
                        Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                        // The detail screen receives only the product id.
                        intent.putExtra("ProductID", footItemBean.ProductID);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_guanli, R.id.tv_guanbi, R.id.ll_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                // Does nothing on an empty list.
                if (mFootList.size() > 0) {
                    boolean isYes = false;
                    boolean isNo = false;
                    for (int j = 0; j < mFootList.size(); j++) {
                        FootItemBean itemBean = mFootList.get(j);
                        if (itemBean.checked) {
                            isYes = true;
                        } else {
                            isNo = true;
                        }
                    }
                    // Inverts select-all. If every row is checked, all rows are cleared; otherwise
                    // all rows are checked. For example, 2 of 5 checked becomes 5 of 5.
                    boolean isAll = false;
                    if (isYes == true && isNo == true) {
                        isAll = true;
                    } else if (isYes == true && isNo == false) {
                        isAll = false;
                    } else if (isYes == false && isNo == true) {
                        isAll = true;
                    } else if (isYes == false && isNo == false) {
                        isAll = true;
                    }

                    if (mFootList.size() > 0) {
                        for (int i = 0; i < mFootList.size(); i++) {
                            FootItemBean itemBean = mFootList.get(i);
                            itemBean.checked = isAll;
                        }
                        footAdapter.notifyDataSetChanged();
                    }
                    if (isAll) {
                        img_all.setImageResource(R.mipmap.ic_car_sel_yes);
                    } else {
                        img_all.setImageResource(R.mipmap.ic_car_sel_not);
                    }
                    // Recounts after the bulk change, so the label reads either the full size or
                    // 0.
                    int num = 0;
                    for (int j = 0; j < mFootList.size(); j++) {
                        FootItemBean itemBean = mFootList.get(j);
                        if (itemBean.checked) {
                            num = num + 1;
                        }
                    }
                    tv_delete.setText("删除 (" + num + ")");
                }
                break;
            case R.id.tv_delete:
                // Builds a comma-separated id string with a trailing comma, for example ids 4 and
                // 9 give "4,9,".
                StringBuilder sb = new StringBuilder();
                boolean orderItemIdId = false;
                for (int i = 0; i < mFootList.size(); i++) {
                    FootItemBean itemBean = mFootList.get(i);
                    if (itemBean.checked) {
                        sb.append(itemBean.lID);
                        sb.append(",");
                        orderItemIdId = true;
                    }
                }
                String ids = sb.toString();
                // A request is sent only when at least one row is checked.
                if (orderItemIdId == true) {
                    mPresenter.delFoot(ids);
                }
                break;
            case R.id.tv_guanli:
                // Manage mode shows the select-all and delete bar and swaps the manage label for
                // the close label. tv_guanbi reverses all three changes.
                footAdapter.setOpen(true);
                tv_guanli.setVisibility(View.GONE);
                tv_guanbi.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_guanbi:
                footAdapter.setOpen(false);
                tv_guanli.setVisibility(View.VISIBLE);
                tv_guanbi.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void getFootListSuccess(MyFootBean myCollectBean) {
        // Both indicators are stopped because either a refresh or a load-more may have started
        // this response.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        MyFootBean.DataBean data = myCollectBean.data;
        // A null data counts as having no more pages and clears the list.
        boolean isMore = data != null && data.isMore;
        List<FootItemBean> list = data != null ? data.list : null;
        if (data != null) {
            if (list != null) {
                // Page 1 replaces the list, and later pages are appended to it.
                if (page == 1) {
                    mFootList.clear();
                }
                mFootList.addAll(list);
                // With no more pages the footer shows the no-more state; otherwise load-more is
                // switched back on.
                if (!isMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                // A null list clears the rows even when a later page was requested.
                mFootList.clear();
            }
        } else {
            mFootList.clear();
        }
        if (mFootList.size() == 0) {
            // The empty view is set only when no rows remain after the update.
            footAdapter.setEmptyView(emptyView);
        }

        footAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCollectListSuccess(MyCollectBean myCollectBean) {

    }

    /**
     * On failure the indicators stop and a failed load-more steps the page number back; the list
     * is left as it was.
     */
    public void getFootListFail() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // For example, a failed load of page 3 sets page back to 2, so the next load-more asks for
        // page 3 again. A failed refresh keeps page at 1.
        if (page > 1) {
            page = page - 1;
        }
    }

    @Override
    public void getCollectListFail() {

    }

    @Override
    public void delFootSuccess(BaseBoolenBean baseBoolenBean) {
        boolean data = baseBoolenBean.data;
        // Only a true result reloads from page 1. A false result leaves the list and the checked
        // flags as they are.
        if (data) {
            page = 1;
            mPresenter.getFootList(page, pageSize);
        }
    }

    @Override
    public void delCollectSuccess(BaseBoolenBean baseBoolenBean) {

    }
}
