/*
 * Shows a product's comments as a horizontal row of filter tabs above a vertical, pull-to-refresh,
 * paged list. initView wires the views, reads the product ID from the "productID" intent extra and
 * asks the presenter for page 1 of type "1". Pull-down, load-more and tab taps call the same
 * presenter method with the shared page, type and pageSize fields. Results come back through
 * pingjiaListSuccess, which fills the tabs once from the first response and replaces or appends
 * comment rows depending on page. pingjiaListFail only rolls back the page counter, so a failed
 * load-more can be retried.
 */
package com.example.xlw.activity;

import android.os.Bundle;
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

import com.example.xlw.R;
import com.example.xlw.adapter.AllPingjiaRecyclerAdapter;
import com.example.xlw.adapter.AllPingjiaTabAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.AllPingjiaBean;
import com.example.xlw.bean.CommentNumListBean;
import com.example.xlw.bean.ProductCommentListBean;
import com.example.xlw.contract.AllPingjiaContract;
import com.example.xlw.presenter.AllPingjiaPresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of AllPingjiaContract: after each pingjiaList request the presenter calls
 * back pingjiaListSuccess or pingjiaListFail.
 */
public class AllPingjiaActivity extends BaseMVPCompatActivity<AllPingjiaContract.AllPingjiaPresenter,AllPingjiaContract.AllPingjiaMode> implements AllPingjiaContract.LoginView{

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_tab)
    RecyclerView rv_tab;
    @BindView(R.id.rv_pingjia)
    RecyclerView rv_pingjia;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AllPingjiaTabAdapter allPingjiaTabAdapter;
    /**
     * Backing list shared with allPingjiaTabAdapter; the adapter is notified after every change
     * made to it here.
     */
    private ArrayList<CommentNumListBean> mTabList = new ArrayList<>();
    /**
     * 1-based page of the last request; refresh and tab taps reset it to 1, load-more raises it
     * and a failure lowers it again.
     */
    private int page = 1;
    private int pageSize = 18;
    /**
     * Filter sent with every request; it starts at "1" and is replaced by the type of a tapped
     * tab.
     */
    private String type = "1";
    /**
     * Backing list for goodsPingjiaRecyclerAdapter; cleared when page 1 arrives and appended to
     * for later pages.
     */
    private ArrayList<ProductCommentListBean> mPingjiaList = new ArrayList<>();
    private AllPingjiaRecyclerAdapter goodsPingjiaRecyclerAdapter;
    private View emptyView;
    /**
     * True until the first successful response, which alone builds the tab row; later responses,
     * including those after a tab tap, leave the tabs unchanged.
     */
    private boolean isFirst = true;

    @Override
    public BasePresenter initPresenter() {
        return AllPingjiaPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_pingjia;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // Sizes the placeholder v_sb to the status bar height so the title sits below it; the cast
        // requires v_sb's parent to be a LinearLayout.
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);

        tv_title.setText("全部评价");
        // Captured by the listeners below and passed unchanged to every request, null included if
        // the extra is absent.
        String productID = getIntent().getStringExtra("productID");

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.pingjiaList(productID, type, page, pageSize);
                // The spinner closes after a fixed 700 ms delay, not when the response arrives.
                refreshLayout.finishRefresh(700);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; e.g. a failed request for page 3 makes
                // pingjiaListFail set page back to 2, so the next pull asks for page 3 again.
                page++;
                mPresenter.pingjiaList(productID, type, page, pageSize);
                refreshLayout.finishLoadMore(700);
            }
        });

        //tab
        LinearLayoutManager orderLayoutManager = new LinearLayoutManager(this);
        orderLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tab.setLayoutManager(orderLayoutManager);
        allPingjiaTabAdapter = new AllPingjiaTabAdapter(mTabList);
        rv_tab.setAdapter(allPingjiaTabAdapter);

        allPingjiaTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Switching filter restarts at page 1 so pingjiaListSuccess clears the old rows
                // instead of appending to them.
                CommentNumListBean commentNumListBean = mTabList.get(position);
                type = commentNumListBean.type;
                page = 1;
                mPresenter.pingjiaList(productID, type, page, pageSize);
                // Marks only the tapped tab as chosen; e.g. tapping position 2 of four tabs leaves
                // isChoose true at index 2 and false at 0, 1 and 3.
                for (int i = 0; i < mTabList.size(); i++) {
                    CommentNumListBean bean = mTabList.get(i);
                    if(position == i){
                        bean.isChoose = true;
                    }else{
                        bean.isChoose = false;
                    }
                }
                allPingjiaTabAdapter.notifyDataSetChanged();
            }
        });

        // Placeholder handed to the comment adapter when mPingjiaList ends up empty; it is
        // inflated once and reused.
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
        ImageView img_empty = (ImageView) emptyView.findViewById(R.id.img_empty);
        TextView tv_empty = (TextView) emptyView.findViewById(R.id.tv_empty);
        img_empty.setImageResource(R.mipmap.ic_empty_order);
        tv_empty.setText("暂无评价");

        LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(mContext);
        goodsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_pingjia.setLayoutManager(goodsLayoutManager);
        goodsPingjiaRecyclerAdapter = new AllPingjiaRecyclerAdapter(mPingjiaList, this);
        rv_pingjia.setAdapter(goodsPingjiaRecyclerAdapter);

        // Initial load of page 1 and type "1"; its response also builds the tabs because isFirst
        // is still true.
        mPresenter.pingjiaList(productID,type,page,pageSize);
    }

    @OnClick({R.id.rl_left})
    public void onViewClicked(View view) {
        // Only the back control rl_left is bound to this method, and it closes the screen.
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    @Override
    public void pingjiaListSuccess(AllPingjiaBean allPingjiaBean) {
        AllPingjiaBean.DataBean data = allPingjiaBean.data;
        // A missing data block is treated like empty lists throughout this method.
        List<CommentNumListBean> commentNumList = data != null ? data.commentNumList : null;
        if(isFirst){
            mTabList.clear();
            isFirst = false;
            // The first tab is preselected to match the initial type "1" request; a null or empty
            // list leaves the tab row empty.
            if(commentNumList != null && commentNumList.size() > 0){
                for (int i = 0; i < commentNumList.size(); i++) {
                    CommentNumListBean bean = commentNumList.get(i);
                    if(i == 0){
                        bean.isChoose = true;
                    }else{
                        bean.isChoose = false;
                    }
                    mTabList.add(bean);
                }
            }
            allPingjiaTabAdapter.notifyDataSetChanged();
        }

        boolean isMore = data != null && data.isMore;
        List<ProductCommentListBean> productCommentList = data != null ? data.productCommentList : null;
        if(data != null){
            if(productCommentList != null){
                // Page 1 means a fresh load (start, pull-down or tab tap), so old rows are
                // dropped; higher pages append.
                if(page == 1){
                    mPingjiaList.clear();
                }
                mPingjiaList.addAll(productCommentList);
                // Load-more is turned off when the response reports no further pages and turned
                // back on otherwise, so a later refresh can re-enable it.
                if(!isMore){
                    refreshLayout.setEnableLoadMore(false);
                }else{
                    refreshLayout.setEnableLoadMore(true);
                }
            }else{
                // A data block without a comment list empties the screen but leaves the load-more
                // state as it was.
                mPingjiaList.clear();
            }
        }else{
            mPingjiaList.clear();
        }

        // The empty view is attached only when nothing is left to show.
        if(mPingjiaList.size() == 0){
            goodsPingjiaRecyclerAdapter.setEmptyView(emptyView);
        }
        goodsPingjiaRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void pingjiaListFail() {
        // Undoes the increment made by onLoadMore; page never drops below 1.
        if(page > 1){
            page--;
        }
    }
}
