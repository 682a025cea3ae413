/*
 * Shows one category's products in a two-column grid with paged loading. The category id travels
 * in the arguments from newInstance and is read at the first lazy initialisation. Each request
 * goes through the presenter with the shared page and pageSize fields, and the presenter answers
 * through homeCommonProductListSuccess or homeCommonProductListFail. Load-more increments page
 * before asking, a failure steps it back, and page 1 replaces the list instead of appending to it.
 * Two bus events come from outside: one scrolls the grid to the top, the other restarts from page
 * 1.
 */
package com.example.xlw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.xlw.R;
import com.example.xlw.activity.GoodsDetailActivity;
import com.example.xlw.adapter.HomeGoodsGrideRecyclerAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.HomeBean;
import com.example.xlw.bean.HomeBottomBean;
import com.example.xlw.bean.ProductListBean;
import com.example.xlw.bean.RxBusHomeGoodsBean;
import com.example.xlw.bean.RxbusZhidingBean;
import com.example.xlw.contract.HomeContract;
import com.example.xlw.presenter.HomePresenter;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HomeGoodsFragment extends BaseMVPCompatFragment<HomeContract.HomePresenter, HomeContract.HomeMode>
    implements HomeContract.LoginView {

  @BindView(R.id.rv_goods)
  RecyclerView rv_goods;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  private View emptyView;
  /**
   * One-based page number shared by all requests. The success handler checks page == 1 to decide
   * whether to clear before appending.
   */
  private int page = 1;
  private int pageSize = 18;
  private int categoryID;

  private HomeGoodsGrideRecyclerAdapter homeGoodsGrideRecyclerAdapter;
  /**
   * Given to the adapter at construction and then changed in place, with notifyDataSetChanged
   * after each change. The click handler's position therefore indexes into this list.
   */
  private ArrayList<ProductListBean> mHomeGoodsList = new ArrayList<>();

  public static HomeGoodsFragment newInstance(int id) {
    Bundle bundle = new Bundle();
    bundle.putInt("categoryID", id);
    HomeGoodsFragment tabFragment = new HomeGoodsFragment();
    tabFragment.setArguments(bundle);
    return tabFragment;
  }

  @Override
  public BasePresenter initPresenter() {
    return HomePresenter.newInstance();
  }

  //置顶  滚动到顶部
  @Subscribe(code = 10003)
  public void rxBusEvent(RxbusZhidingBean event) {
    if (null == event) {
      return;
    }
    // Only a true flag scrolls. scrollToPosition jumps straight to item 0 without animation.
    if (event.isZhiding()) {
      rv_goods.scrollToPosition(0);
    }
  }


  //刷新列表
  @Subscribe(code = 10004)
  public void rxBusEvent(RxBusHomeGoodsBean event) {
    if (null == event) {
      return;
    }
    // Pull-to-refresh is turned off in initUI, so this event is the only way back to page 1. The
    // current items stay on screen until the reply clears them.
    if (event.isRefsh()) {
      //刷新
      page = 1;
      mPresenter.homeCommonProductList(categoryID, page, pageSize);
    }
  }

  @Override
  public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      // A missing key yields -1, and without any arguments categoryID keeps its default of 0.
      categoryID = bundle.getInt("categoryID", -1);
    }
    mPresenter.homeCommonProductList(categoryID, page, pageSize);
  }

  @Override
  public void initUI(View rootView, Bundle savedInstanceState) {
    refreshLayout.setEnableRefresh(false);
    // Once there is no more data, the footer stays pinned under the last item and shows its
    // no-more-data state.
    refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after page 1 has loaded, the first load-more asks for page 2 with 18 items. If
        // that fails, the fail handler puts page back to 1, so the next attempt asks for page 2
        // again.
        page++;
        mPresenter.homeCommonProductList(categoryID, page, pageSize);
      }
    });
    //空数据页面
    emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
    ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);

    // Two spans, so each row holds two products.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
    rv_goods.setLayoutManager(gridLayoutManager);
    homeGoodsGrideRecyclerAdapter = new HomeGoodsGrideRecyclerAdapter(mHomeGoodsList);
    rv_goods.setAdapter(homeGoodsGrideRecyclerAdapter);
    homeGoodsGrideRecyclerAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
    homeGoodsGrideRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ProductListBean bean = mHomeGoodsList.get(position);
        Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
        intent.putExtra("ProductID", bean.ProductID);
        startActivity(intent);
      }
    });
  }


  @Override
  public int getLayoutId() {
    return R.layout.fragment_home_goods;
  }

  @Override
  public void getHomeBeanSuccess(HomeBean result) {

  }

  @Override
  public void getHomeBeanFail() {

  }

  @Override
  public void homeCommonProductListSuccess(HomeBottomBean result) {
    // The footer's loading state is ended first, whatever the outcome.
    refreshLayout.finishLoadMore();
    HomeBottomBean.DataBean listBean = result.data;
    if (null != listBean) {
      boolean isMore = listBean.isMore;
      List<ProductListBean> list = listBean.list;
      if (null != list) {
        // Page 1 is a fresh start, either the initial load or a bus refresh, so old items go.
        // Later pages append.
        if (page == 1) {
          mHomeGoodsList.clear();
        }
        mHomeGoodsList.addAll(list);
        // When isMore is false, the footer locks into no-more-data. When it is true, the flag is
        // cleared and load-more stays on, which matters when a refresh follows an exhausted list.
        if (!isMore) {
          refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
          refreshLayout.setNoMoreData(false);
          refreshLayout.setEnableLoadMore(true);
        }
      } else {
        // A missing list or data block empties the grid, whatever page was asked for.
        mHomeGoodsList.clear();
      }
    } else {
      mHomeGoodsList.clear();
    }
    // The empty view is handed to the adapter only when nothing is left to show.
    if (mHomeGoodsList.size() == 0) {
      homeGoodsGrideRecyclerAdapter.setEmptyView(emptyView);
    }
    homeGoodsGrideRecyclerAdapter.notifyDataSetChanged();
  }

  @Override
  public void homeCommonProductListFail() {
    refreshLayout.finishLoadMore();
    // Page is never stepped below 1, so a failed first load retries page 1.
    if (page > 1) {
      page--;
    }
  }
}
