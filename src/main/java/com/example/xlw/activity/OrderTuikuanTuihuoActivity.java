/*
 * Shows a paged list of refund records loaded through the presenter's shouhouList and drawn by
 * OrderTuikuanTuihuoAdapter over mOrderList, a list this activity owns and changes before
 * notifying the adapter. Pull-to-refresh and the event bus subscription reload from page 1,
 * load-more asks for the next page, and the presenter answers through shouhouListSuccess or
 * shouhouListFail. Row buttons open the detail screen, show a dialog, open an in-page overlay
 * whose image grid is filled from the picker result, or confirm deletion or cancellation. The
 * presenter callbacks for those last two remove the row or reload the list. initView must create
 * the adapter and empty view before the first request, because every list callback uses them.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.adapter.GridImageAdapter;
import com.example.xlw.adapter.OrderTuikuanTuihuoAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.RefundListBean;
import com.example.xlw.bean.RxbusQuxiaoShouhouBean;
import com.example.xlw.bean.ShouhouDetailBean;
import com.example.xlw.bean.ShouhouListBean;
import com.example.xlw.contract.OrderShouhouContract;
import com.example.xlw.dialog.DialogSureTips;
import com.example.xlw.dialog.TuikuanYiyoujiDialog;
import com.example.xlw.presenter.OrderShouhouPresenter;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.ImageHelper;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderTuikuanTuihuoActivity extends BaseMVPCompatActivity<OrderShouhouContract.OrderShouhouPresenter, OrderShouhouContract.OrderShouhouMode> implements OrderShouhouContract.LoginView {
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_shouhou)
    RecyclerView rv_shouhou;
    @BindView(R.id.rv_add)
    RecyclerView rv_add;
    @BindView(R.id.activityP2p_darkMask)
    View activityP2p_darkMask;
    @BindView(R.id.ll_add_dialog)
    LinearLayout ll_add_dialog;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number sent with each list request: it starts at 1, returns to 1 on refresh, on the bus
     * event and after a successful cancellation, and rises by one on each load-more.
     */
    private int page = 1;
    /**
     * Rows asked for per request; whether more pages exist is decided by the server's isMore flag,
     * not by comparing the returned count with this size.
     */
    private int pageSize = 18;
    private OrderTuikuanTuihuoAdapter orderTuikuanTuihuoAdapter;


    @Override
    public BasePresenter initPresenter() {
        return OrderShouhouPresenter.newInstance();
    }

    /**
     * Receives RxbusQuxiaoShouhouBean events posted under the code in this annotation; a null
     * event is ignored, and only an event whose isChange is true reloads the list from page 1.
     */
    @Subscribe(code = 10013)
    public void rxBusEvent(RxbusQuxiaoShouhouBean bus) {
        if (bus == null) {
            return;
        }
        if (bus.isChange()) {
            page = 1;
            mPresenter.shouhouList(page, pageSize);
        }
    }

    private GridImageAdapter adapter;
    /**
     * Media chosen for the overlay's image grid; it is handed to the picker on each add click and
     * refilled by onActivityResult.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Limits passed to the picker, with at most 9 images and 1 video; maxPic is also the grid
     * adapter's selection cap.
     */
    private int maxPic = 9;
    private int maxVideo = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // Sizes the spacer v_sb to the status bar height so the title bar sits below it; the cast
        // requires v_sb's parent to be a LinearLayout.
        int statusHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams1.height = statusHeight;
        v_sb.setLayoutParams(layoutParams1);
        tv_title.setText("退款退货");
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        // Pull-down resets page so that shouhouListSuccess clears the old rows before adding the
        // fresh first page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.shouhouList(page, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request; if the request fails, shouhouListFail lowers
                // it again.
                page++;
                mPresenter.shouhouList(page, pageSize);
            }
        });
        // Built once and reused by shouhouListSuccess and delShouhouSuccess whenever mOrderList
        // ends up empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
        ImageView img_empty = emptyView.findViewById(R.id.img_empty);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        img_empty.setImageResource(R.mipmap.ic_empty_tuikuan);
        tv_empty.setText("当前暂无售后订单！");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_shouhou.setLayoutManager(linearLayoutManager);
        // The adapter is built over mOrderList itself, so a child-click position indexes that list
        // directly, and changes to the list appear after a notify call.
        orderTuikuanTuihuoAdapter = new OrderTuikuanTuihuoAdapter(mOrderList);
        rv_shouhou.setAdapter(orderTuikuanTuihuoAdapter);
        orderTuikuanTuihuoAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        // Only these child view ids reach the listener below; a new clickable view in the row
        // layout has to be added here as well.
        orderTuikuanTuihuoAdapter.addChildClickViewIds(R.id.ll_view, R.id.tv_buchong, R.id.tv_yiyouji, R.id.tv_delete, R.id.tv_quxiaotuikuan);
        orderTuikuanTuihuoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                RefundListBean refundListBean = mOrderList.get(position);
                switch (view.getId()) {
                    case R.id.ll_view:
                        Intent intent = new Intent(OrderTuikuanTuihuoActivity.this, TuikuanDetailActivity.class);
                        intent.putExtra("lID", refundListBean.lID);
                        startActivity(intent);
                        break;
                    // Showing the dark mask and the panel together opens the overlay;
                    // onViewClicked hides both again when the mask, close icon or done text is
                    // tapped.
                    case R.id.tv_buchong:
                        //补充凭证
                        activityP2p_darkMask.setVisibility(View.VISIBLE);
                        ll_add_dialog.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tv_yiyouji:
                        TuikuanYiyoujiDialog yiyoujiDialog = new TuikuanYiyoujiDialog(OrderTuikuanTuihuoActivity.this);
                        yiyoujiDialog.show();
                        break;
                    case R.id.tv_delete:

                        // Each dialog is shown first and then configured: title hidden, content
                        // and both button texts set.
                        DialogSureTips dialogSureTips = new DialogSureTips(OrderTuikuanTuihuoActivity.this);
                        dialogSureTips.show();
                        dialogSureTips.setIsTitleVisibility(false);
                        dialogSureTips.setContent("是否删除该记录？");
                        dialogSureTips.setCloseText("否");
                        dialogSureTips.setSureText("是");
                        dialogSureTips.setIsContentVisibility(true);
                        dialogSureTips.setOnDialogListener(new DialogSureTips.DialogListener() {
                            @Override
                            public void sure(View view) {
                                // position is the row's index at the moment delete was tapped;
                                // delShouhouSuccess later removes mOrderList at that same index.
                                mPresenter.delShouhou(refundListBean.lID, position);
                            }

                            @Override
                            public void cancle(View view) {

                            }
                        });
                        break;
                    case R.id.tv_quxiaotuikuan:

                        DialogSureTips dialogSureTips1 = new DialogSureTips(OrderTuikuanTuihuoActivity.this);
                        dialogSureTips1.show();
                        dialogSureTips1.setIsTitleVisibility(false);
                        dialogSureTips1.setContent("是否取消售后申请？");
                        dialogSureTips1.setCloseText("否");
                        dialogSureTips1.setSureText("是");
                        dialogSureTips1.setIsContentVisibility(true);
                        dialogSureTips1.setOnDialogListener(new DialogSureTips.DialogListener() {
                            @Override
                            public void sure(View view) {
                                // Only the record id is sent; on success cancleShouhouSuccess
                                // reloads the whole list rather than editing this row.
                                mPresenter.cancleShouhou(refundListBean.lID);
                            }

                            @Override
                            public void cancle(View view) {

                            }
                        });
                        break;
                }
            }
        });

        //上传凭证
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // Three-column grid for the media picked in the overlay.
        rv_add.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener, 3);
        adapter.setList(mSelectList);
        adapter.setSelectMax(maxPic);
        rv_add.setAdapter(adapter);

        // The overlay starts hidden, and the first page is requested only after the adapter and
        // empty view above exist, since the success callback uses both.
        activityP2p_darkMask.setVisibility(View.GONE);
        ll_add_dialog.setVisibility(View.GONE);
        mPresenter.shouhouList(page, pageSize);
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the picker with the current selection and the limits above; onActivityResult
            // acts only on request code 3 with RESULT_OK.
            ImageHelper.openPicVideoMaxCount(OrderTuikuanTuihuoActivity.this, 3, maxPic, maxVideo, mSelectList, false, 1, 1);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves mSelectList as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The same list object is cleared and refilled rather than replaced, so the
                    // object passed to adapter.setList and to later picker calls keeps its
                    // identity.
                    mSelectList.clear();
                    mSelectList.addAll(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_tuikuan_tuihuo;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    private ArrayList<RefundListBean> mOrderList = new ArrayList<>();
    private View emptyView;

    @Override
    public void shouhouListSuccess(ShouhouListBean bean) {
        // Both indicators are stopped first, whatever the response holds.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        boolean isMore = false;
        List<RefundListBean> list = null;
        if (bean.data != null) {
            ShouhouListBean.DataBean data = bean.data;
            isMore = data.isMore;
            list = data.refundList;
            if (list != null) {
                // Page 1 replaces the rows and later pages append. For example, page 1 returning
                // 18 rows with isMore true leaves 18 rows with load-more on; page 2 then returning
                // 5 rows with isMore false leaves 23 rows and puts the footer in its no-more-data
                // state.
                if (page == 1) {
                    mOrderList.clear();
                }
                mOrderList.addAll(list);
                if (!isMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                // A null refundList, or null data below, empties the list on any page, including a
                // load-more page.
                mOrderList.clear();
            }
        } else {
            mOrderList.clear();
        }
        // The empty view is attached only when no rows remain; notifyDataSetChanged then redraws
        // everything from mOrderList.
        if (mOrderList.size() == 0) {
            orderTuikuanTuihuoAdapter.setEmptyView(emptyView);
        }
        orderTuikuanTuihuoAdapter.notifyDataSetChanged();
    }

    @Override
    public void shouhouListFail() {
        // Stops the indicators and steps page back so the next load-more asks for the same page
        // again; the rows already shown stay as they are.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The guard keeps page at 1 when a first-page load or a refresh fails.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void shouhouDetailSuccess(ShouhouDetailBean bean) {

    }

    /**
     * Reloads from page 1 instead of changing the single row, so the list shows whatever the
     * server now returns for the cancelled record.
     */
    @Override
    public void cancleShouhouSuccess(BaseObjectBean bean) {
        showToast("取消售后成功");
        page = 1;
        mPresenter.shouhouList(page, pageSize);
    }

    @Override
    public void delShouhouSuccess(BaseObjectBean bean, int position) {
        showToast("删除售后记录成功");
        mOrderList.remove(position);
        orderTuikuanTuihuoAdapter.notifyItemRemoved(position);
        if (mOrderList.size() == 0) {
            orderTuikuanTuihuoAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * Tapping the dark mask, the close icon or the done text only hides the overlay; the back area
     * finishes the activity.
     */
    @OnClick({R.id.rl_left, R.id.img_close, R.id.tv_wancheng, R.id.activityP2p_darkMask})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activityP2p_darkMask:
                activityP2p_darkMask.setVisibility(View.GONE);
                ll_add_dialog.setVisibility(View.GONE);
                break;
            case R.id.rl_left:
                finish();
                break;
            case R.id.img_close:
                activityP2p_darkMask.setVisibility(View.GONE);
                ll_add_dialog.setVisibility(View.GONE);
                break;
            case R.id.tv_wancheng:
                activityP2p_darkMask.setVisibility(View.GONE);
                ll_add_dialog.setVisibility(View.GONE);
                break;
        }
    }
}
