/*
 * Lists the user's gold flow records in a vertical list with pull-to-refresh and paged loading.
 * The first lazy initialisation and each pull reset page to 1, and load-more increments it. Every
 * request goes through the presenter, which reports back through findGoldflowListSuccess or
 * findGoldflowListFail. A reply for page 1 replaces the list, later pages are appended, and an
 * empty result shows a customised empty view.
 */
package com.example.xlw.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.xlw.R;
import com.example.xlw.adapter.JinbiMingxiAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.GrownItemBean;
import com.example.xlw.bean.JinbiListBean;
import com.example.xlw.contract.JinbiContract;
import com.example.xlw.presenter.JinbiPresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币明细
 */
public class JinbiMingxiFragment extends BaseMVPCompatFragment<JinbiContract.JinbiPresenter, JinbiContract.JinbiMode>
    implements JinbiContract.LoginView {

  @BindView(R.id.rv_mingxi)
  RecyclerView rv_mingxi;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  private JinbiMingxiAdapter jinbiMingxiAdapter;
  /**
   * Passed to the adapter and then changed in place, so notifyDataSetChanged must follow every
   * change.
   */
  private ArrayList<GrownItemBean> mLogList = new ArrayList<>();
  private View emptyView;
  /**
   * Shared by refresh, load-more and the reply handlers. page == 1 in the success handler means
   * replace rather than append.
   */
  private int page = 1;
  private int pageSize = 18;

  public static JinbiMingxiFragment newInstance() {
    Bundle bundle = new Bundle();
    JinbiMingxiFragment tabFragment = new JinbiMingxiFragment();
    tabFragment.setArguments(bundle);
    return tabFragment;
  }

  @Override
  public BasePresenter initPresenter() {
    return JinbiPresenter.newInstance();
  }

  @Override
  public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // Reset here as well as on pull, so a fresh lazy start always asks for the first page.
    page = 1;
    mPresenter.findGoldflowList(page, pageSize);
  }

  @Override
  public void initUI(View rootView, Bundle savedInstanceState) {
    refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
    // Once there is no more data, the footer does not stay pinned under the last item.
    refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.findGoldflowList(page, pageSize);
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with 18 records shown, load-more requests page 2. A failure steps page back to
        // 1, and a pull resets it to 1 outright.
        page++;
        mPresenter.findGoldflowList(page, pageSize);
      }
    });
    //空数据页面
    emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
    ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
    // The shared empty layout is reused here, with its own image and text set on its two child
    // views.
    ImageView img_empty = emptyView.findViewById(R.id.img_empty);
    TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
    img_empty.setImageResource(R.mipmap.ic_empty_order);
    tv_empty.setText("暂无金币明细");

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    rv_mingxi.setLayoutManager(linearLayoutManager);
    jinbiMingxiAdapter = new JinbiMingxiAdapter(mLogList);
    jinbiMingxiAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
    rv_mingxi.setAdapter(jinbiMingxiAdapter);
  }


  @Override
  public int getLayoutId() {
    return R.layout.fragment_jinbi_mingxi;
  }

  @Override
  public void findGoldflowListSuccess(JinbiListBean result) {
    // Both states are ended because the same reply serves both a pull and a load-more.
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    JinbiListBean.DataBean resBean = result.data;
    if (null != resBean) {
      boolean isMore = resBean.isMore;
      List<GrownItemBean> list = resBean.grouthflowList;
      if (null != list) {
        // Page 1 means a fresh pull or the first load, so earlier records are removed before the
        // new ones are added.
        if (page == 1) {
          mLogList.clear();
        }
        mLogList.addAll(list);
        // When the server reports no more records, the footer locks into no-more-data. Otherwise
        // load-more stays enabled.
        if (!isMore) {
          refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
          refreshLayout.setEnableLoadMore(true);
        }
      } else {
        // A missing list or data block empties the list, whatever page was requested.
        mLogList.clear();
      }
    } else {
      mLogList.clear();
    }
    // The empty view is handed to the adapter only when no records remain.
    if (mLogList.size() == 0) {
      jinbiMingxiAdapter.setEmptyView(emptyView);
    }
    jinbiMingxiAdapter.notifyDataSetChanged();
  }

  @Override
  public void findGoldflowListFail() {
    // Both states are ended on failure and a failed later page is stepped back; the list is left as it was.
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    if (page > 1) {
      page--;
    }
  }
}
