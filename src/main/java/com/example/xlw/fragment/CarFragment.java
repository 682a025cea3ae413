/*
 * Shows the shopping cart: rows are loaded page by page through the presenter into mCarList, which
 * CarAdapter displays, and getCarListSuccess rebuilds the total price, the select-all icon and the
 * empty view from each response. Every server change (selection, deletion, quantity) goes through
 * the presenter, and its success callback reloads from page 1, so the screen always shows the
 * server's state rather than a local edit. The screen has two modes swapped by initGuanLi and
 * initDelete: a checkout mode using each row's checked flag and a manage mode using each row's
 * local delete flag. RxBus events and a refresh callback from the adapter also trigger that
 * reload.
 */
package com.example.xlw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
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
import com.example.xlw.activity.CommitOrderActivity;
import com.example.xlw.activity.GoodsDetailActivity;
import com.example.xlw.adapter.CarAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.CarBean;
import com.example.xlw.bean.CheckOrderListBean;
import com.example.xlw.bean.RxAddCarBean;
import com.example.xlw.bean.RxAddCarTipsBean;
import com.example.xlw.bean.RxbusBackCarBean;
import com.example.xlw.bean.RxbusLoginBean;
import com.example.xlw.contract.CarContract;
import com.example.xlw.dialog.DialogSureTips;
import com.example.xlw.presenter.CarPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.Hyj;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.KeyboardWatcher;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class CarFragment extends BaseMVPCompatFragment<CarContract.CarPresenter, CarContract.CarMode> implements CarContract.LoginView {
    /**
     * Spacer whose height initUI sets to the status bar height, pushing the header below the
     * status bar.
     */
    @BindView(R.id.v_sb)
    View v_sb;
    /**
     * Select-all icon for checkout mode; its image follows isCheckAll as computed in
     * getCarListSuccess.
     */
    @BindView(R.id.img_all)
    ImageView img_all;
    /**
     * Select-all icon for manage mode, driven only by the rows' local delete flags, never by a
     * server response.
     */
    @BindView(R.id.img_all_del)
    ImageView img_all_del;
    @BindView(R.id.rv_car)
    RecyclerView rv_car;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.ll_all_del)
    LinearLayout ll_all_del;
    @BindView(R.id.tv_btn_gl)
    TextView tv_btn_gl;
    @BindView(R.id.tv_btn_wc)
    TextView tv_btn_wc;
    @BindView(R.id.tv_title_gwc)
    TextView tv_title_gwc;
    @BindView(R.id.tv_title_spgl)
    TextView tv_title_spgl;
    @BindView(R.id.ll_jiesuan)
    LinearLayout ll_jiesuan;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    /**
     * Bottom bar that the keyboard listener in initUI hides while the soft keyboard is open.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    private boolean isTouch = false;


    /**
     * 1-based page of the latest request; each full reload resets it to 1 so getCarListSuccess
     * replaces the list instead of appending.
     */
    private int page = 1;
    private int pageSize = 30;
    /**
     * Rows shown by carAdapter; this instance is passed to the adapter's constructor and is only
     * changed in place (clear/addAll), each change followed by notifyDataSetChanged.
     */
    private ArrayList<CheckOrderListBean> mCarList = new ArrayList<>();
    private CarAdapter carAdapter;
    /**
     * Inflated once in initUI and attached to the adapter whenever a load leaves the list empty.
     */
    private View emptyView;
    /**
     * True only when the list is non-empty and every row that is not off sale or out of stock is
     * checked; ll_all uses it to choose between select-all and deselect-all.
     */
    private boolean isCheckAll = false;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static CarFragment newInstance() {
        Bundle args = new Bundle();
        CarFragment fragment = new CarFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public BasePresenter initPresenter() {
        return CarPresenter.newInstance();
    }

    /**
     * 监听加入购物车后刷新接口
     */
    @Subscribe(code = 10009)
    public void rxBusEvent(RxAddCarBean item) {
        // Reloads from page 1 when the event says the cart changed; a null event or one without
        // the flag is ignored. The next two handlers follow the same pattern for their own event
        // codes and flags.
        if (item == null) {
            return;
        }
        if (item.isChange()) {
            page = 1;
            mPresenter.getCarList(page, pageSize);
        }
    }

    @Subscribe(code = 10001)
    public void rxBusEvent(RxbusLoginBean item) {
        if (item == null) {
            return;
        }
        if (item.isLogin()) {
            page = 1;
            mPresenter.getCarList(page, pageSize);
        }
    }

    @Subscribe(code = 10026)
    public void rxBusEvent(RxbusBackCarBean item) {
        if (item == null) {
            return;
        }
        if (item.isBack()) {
            page = 1;
            mPresenter.getCarList(page, pageSize);
        }
    }


    /**
     * First load when the fragment is lazily initialised; page is reset so the result replaces any
     * earlier rows.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        page = 1;
        mPresenter.getCarList(page, pageSize);

    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

        int statusBarHeight1 = ScreenUitl.getStatusBarHeight(getContext());
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        lp.height = statusBarHeight1;
        v_sb.setLayoutParams(lp);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh restarts from page 1, so the rows that come back replace the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getCarList(page, pageSize);

            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request is sent, and getCarListFail steps it back
                // if the request fails.
                page++;
                mPresenter.getCarList(page, pageSize);

            }
        });

        // Inflated with no parent and scaled by ScreenAdapterTools, because it is not attached
        // until setEmptyView is called.
        emptyView = getLayoutInflater().inflate(R.layout.empty_goods_layout, null, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) emptyView);
        ImageView empty_img = (ImageView) emptyView.findViewById(R.id.img_empty);
        TextView tv_empty = (TextView) emptyView.findViewById(R.id.tv_empty);
        empty_img.setImageResource(R.mipmap.ic_empty_car);
        tv_empty.setText("购物车空空如也！");


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_car.setLayoutManager(manager);
        carAdapter = new CarAdapter(mCarList, getActivity());
        rv_car.setAdapter(carAdapter);
        // Clicks on these child views of a row reach the listener below together with the row's
        // adapter position i.
        carAdapter.addChildClickViewIds(R.id.ll_view, R.id.img_check, R.id.img_delete, R.id.tv_xiajia, R.id.ll_left_delete);
        carAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Position i indexes mCarList directly, since the adapter displays that same list.
                CheckOrderListBean checkOrderListBean = mCarList.get(i);
                Intent intent;

                switch (view.getId()) {
                    // The checkbox does not flip checked locally; it sends 3 when the row is
                    // currently unchecked and 4 when it is checked, and the new state only appears
                    // after changeSelectStatusSuccess reloads.
                    case R.id.img_check:
                        if (!checkOrderListBean.checked) {
                            mPresenter.changeSelectStatus(3, checkOrderListBean.checkOutId);
                        } else {
                            mPresenter.changeSelectStatus(4, checkOrderListBean.checkOutId);
                        }
                        break;
                    // Marking for deletion is local only: it toggles the row's delete flag and
                    // redraws, with no presenter call.
                    case R.id.img_delete:
                        if (!checkOrderListBean.delete) {
                            checkOrderListBean.delete = true;
                        } else {
                            checkOrderListBean.delete = false;
                        }
                        carAdapter.notifyDataSetChanged();
                        boolean isDe = false;
                        boolean noDe = false;

                        // Records whether any row is marked (isDe) and whether any is unmarked
                        // (noDe). With three rows of which two are marked both become true and the
                        // icon stays unchecked; an empty list leaves both false, which also gives
                        // the unchecked icon.
                        for (int k = 0; k < mCarList.size(); k++) {
                            CheckOrderListBean c = mCarList.get(k);
                            if (c.delete) {
                                isDe = true;
                            } else {
                                noDe = true;
                            }
                        }

                        // Only when every item is marked for deletion is the "all" box shown as checked
                        if ((isDe && noDe) || ((isDe == false && noDe == true)) || (isDe == false && noDe == false)) {
                            img_all_del.setImageResource(R.mipmap.ic_car_sel_not);
                        } else {
                            img_all_del.setImageResource(R.mipmap.ic_login_ck);
                        }
                        break;
                    // Tapping the off-sale label and tapping the row body both open the product
                    // detail for the row's ProductID.
                    case R.id.tv_xiajia:
                    case R.id.ll_view:
                        intent = new Intent(getContext(), GoodsDetailActivity.class);
                        intent.putExtra("ProductID", checkOrderListBean.ProductID);
                        startActivity(intent);
                        break;
                    // Swipe-side delete removes just this row's checkOutId, and only after the
                    // user confirms; success triggers a reload through delByListSuccess.
                    case R.id.ll_left_delete:
                        DialogSureTips dialogSureTips = new DialogSureTips(getContext());
                        dialogSureTips.show();
                        dialogSureTips.setIsTitleVisibility(false);
                        dialogSureTips.setContent("是否删除选中的商品？");
                        dialogSureTips.setCloseText("否");
                        dialogSureTips.setSureText("是");
                        dialogSureTips.setIsContentVisibility(true);
                        dialogSureTips.setOnDialogListener(new DialogSureTips.DialogListener() {
                            @Override
                            public void sure(View view) {
                                mPresenter.delByList(checkOrderListBean.checkOutId);
                            }

                            @Override
                            public void cancle(View view) {

                            }
                        });
                        break;
                }
            }
        });
        // The adapter can ask for a full reload through shuaxin; onChoose does nothing.
        carAdapter.setOnHomeListener(new CarAdapter.OnHomeListener() {
            @Override
            public void onChoose(int i, String typeId, int types) {


            }

            @Override
            public void shuaxin() {
                page = 1;
                mPresenter.getCarList(page, pageSize);
            }
        });
        // id is the row position in mCarList and text is the new quantity, parsed as an int and
        // sent with that row's checkOutId; changeQuantitySuccess then reloads the list.
        carAdapter.setOnTextChangeListener(new CarAdapter.onTextChangeListener() {
            @Override
            public void onTextChanged(int id, String text) {
                int s = Integer.parseInt(text);
                mPresenter.changeQuantity(s, mCarList.get(id).checkOutId);
            }
        });
        // Hides the bottom bar while the soft keyboard is open and shows it again when the
        // keyboard closes.
        KeyboardWatcher.with(getActivity())
                .setListener(new KeyboardWatcher.SoftKeyboardStateListener() {
                    @Override
                    public void onSoftKeyboardOpened(int keyboardSize) {
                        ll_bottom.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSoftKeyboardClosed() {
                        ll_bottom.setVisibility(View.VISIBLE);
                    }
                });
        // The screen starts in checkout mode.
        initGuanLi();

    }

    @OnClick({R.id.tv_btn_gl, R.id.tv_btn_wc, R.id.ll_del, R.id.ll_all, R.id.tv_buy, R.id.tv_delete, R.id.ll_all_del})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_all:
                // Sends 1 when not every row is checked and 2 when all are; the empty id targets
                // no single row, and the icon updates after the reload.
                if (!isCheckAll) {
                    mPresenter.changeSelectStatus(1, "");
                } else {
                    mPresenter.changeSelectStatus(2, "");

                }
                break;
            case R.id.ll_all_del:
                // Flips every row's delete flag together: if any row is unmarked, or the list is
                // empty, all rows become marked; only when all are already marked are they all
                // cleared. For example, rows marked [yes, no] become [yes, yes] and the icon shows
                // checked.
                if (mCarList.size() > 0) {
                    boolean isDe = false;
                    boolean noDe = false;
                    for (int k = 0; k < mCarList.size(); k++) {
                        if (mCarList.get(k).delete) {
                            isDe = true;
                        } else {
                            noDe = true;
                        }
                    }
                    // Mark all unless every item is already marked, in which case unmark all
                    if ((isDe && noDe) || ((isDe == false && noDe == true)) || (isDe == false && noDe == false)) {
                        isDe = true;
                    } else {
                        isDe = false;

                    }
                    if (mCarList.size() > 0) {
                        for (int k = 0; k < mCarList.size(); k++) {
                            mCarList.get(k).delete = isDe;
                        }
                        carAdapter.notifyDataSetChanged();
                    }
                    if (isDe) {
                        img_all_del.setImageResource(R.mipmap.ic_login_ck);
                    } else {
                        img_all_del.setImageResource(R.mipmap.ic_car_sel_not);

                    }
                }
                break;
            // Clears the cart by joining the checkOutId of every row in mCarList, each followed by
            // a comma (e.g. "a,b,"), and deleting them after confirmation.
            case R.id.ll_del:
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mCarList.size(); i++) {
                    CheckOrderListBean bean = mCarList.get(i);
                    sb.append(bean.checkOutId);
                    sb.append(",");
                }
                DialogSureTips dialogSureTips = new DialogSureTips(getContext());
                dialogSureTips.show();
                dialogSureTips.setIsTitleVisibility(false);
                dialogSureTips.setContent("是否清空购物车？");
                dialogSureTips.setCloseText("否");
                dialogSureTips.setSureText("是");
                dialogSureTips.setIsContentVisibility(true);
                dialogSureTips.setOnDialogListener(new DialogSureTips.DialogListener() {
                    @Override
                    public void sure(View view) {
                        mPresenter.delByList(sb.toString());
                    }

                    @Override
                    public void cancle(View view) {

                    }
                });
                break;
            // Switching modes changes both the fragment's bars and the adapter's row layout; the
            // two branches are exact mirrors.
            case R.id.tv_btn_gl:
                initDelete();
                carAdapter.setIsDelete(true);
                break;
            case R.id.tv_btn_wc:
                initGuanLi();
                carAdapter.setIsDelete(false);

                break;
            case R.id.tv_buy:
                // Checkout requires at least one checked row; the order screen is opened with
                // status "1" and empty info and address strings rather than a list of items.
                boolean sl = false;
                for (int k = 0; k < mCarList.size(); k++) {
                    CheckOrderListBean c = mCarList.get(k);
                    if (c.checked) {
                        sl = true;
                    }
                }
                if (!sl) {
                    showToast("请选择商品");
                    return;

                }
                intent = new Intent(getActivity(), CommitOrderActivity.class);
                intent.putExtra("info", "");
                intent.putExtra("orderCheckStatus", "1");
                intent.putExtra("dizhi", "");
                startActivity(intent);
                break;
            case R.id.tv_delete:
                // Deleting requires at least one row marked in manage mode; the ids of marked rows
                // are comma-joined in list order, each followed by a comma, and sent only after
                // confirmation.
                boolean dele = false;
                for (int k = 0; k < mCarList.size(); k++) {
                    CheckOrderListBean c = mCarList.get(k);
                    if (c.delete) {
                        dele = true;
                    }
                }
                if (!dele) {
                    showToast("请选择要删除的商品");
                    return;
                }
                StringBuilder sb1 = new StringBuilder();
                for (int i = 0; i < mCarList.size(); i++) {
                    CheckOrderListBean bean = mCarList.get(i);
                    if (bean.delete) {
                        sb1.append(bean.checkOutId);
                        sb1.append(",");
                    }

                }
                DialogSureTips dialogSureTips1 = new DialogSureTips(getContext());
                dialogSureTips1.show();
                dialogSureTips1.setIsTitleVisibility(false);
                dialogSureTips1.setContent("是否删除选中的商品？");
                dialogSureTips1.setCloseText("否");
                dialogSureTips1.setSureText("是");
                dialogSureTips1.setIsContentVisibility(true);
                dialogSureTips1.setOnDialogListener(new DialogSureTips.DialogListener() {
                    @Override
                    public void sure(View view) {
                        mPresenter.delByList(sb1.toString());

                    }

                    @Override
                    public void cancle(View view) {

                    }
                });
                break;
        }
    }

    /**
     * Checkout-mode layout: cart title, manage button, checkout bar and select-all box.
     */
    private void initGuanLi() {
        tv_title_gwc.setVisibility(View.VISIBLE);
        tv_title_spgl.setVisibility(View.GONE);
        tv_btn_gl.setVisibility(View.VISIBLE);
        tv_btn_wc.setVisibility(View.GONE);
        ll_jiesuan.setVisibility(View.VISIBLE);
        ll_delete.setVisibility(View.GONE);
        ll_all_del.setVisibility(View.GONE);
        ll_all.setVisibility(View.VISIBLE);

    }

    /**
     * Manage-mode layout: management title, done button, delete bar and delete select-all box.
     */
    private void initDelete() {
        tv_title_gwc.setVisibility(View.GONE);
        tv_title_spgl.setVisibility(View.VISIBLE);
        tv_btn_gl.setVisibility(View.GONE);
        tv_btn_wc.setVisibility(View.VISIBLE);
        ll_jiesuan.setVisibility(View.GONE);
        ll_delete.setVisibility(View.VISIBLE);
        ll_all_del.setVisibility(View.VISIBLE);
        ll_all.setVisibility(View.GONE);
    }

    @Override
    public void getCarListSuccess(CarBean baseBean) {
        // Both are finished because the request may have been started by either a pull-to-refresh
        // or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        CarBean.DataBean dataBean = baseBean.data;

        // Broadcasts a change event on code 10021 after every successful load, whatever the
        // content.
        RxAddCarTipsBean bean = new RxAddCarTipsBean();
        bean.setChange(true);
        RxBus.get().send(10021, bean);
        if (dataBean != null) {
            List<CheckOrderListBean> checkOrderList = dataBean.checkOrderList;
            // Totals longer than 8 characters are drawn at size 16, others at 20; for example
            // "12345.678" (9 chars) gets 16 and "12345.67" gets 20. A missing total is shown as
            // "0.00".
            if (!TextUtils.isEmpty(dataBean.totalPrice)) {
                if (dataBean.totalPrice.length() > 8) {
                    tv_price.setTextSize(16);
                } else {
                    tv_price.setTextSize(20);
                }
                SpannableString spannableString = Hyj.changTVsize(dataBean.totalPrice);
                tv_price.setText(spannableString);
            } else {
                SpannableString spannableString = Hyj.changTVsize("0.00");
                tv_price.setText(spannableString);
            }
            if (checkOrderList != null) {
                // Page 1 replaces the list and later pages append to it.
                if (page == 1) {
                    mCarList.clear();
                }
                mCarList.addAll(checkOrderList);
                // Compares the accumulated count with the server total: with a total of 45, page 1
                // gives 30 rows and load-more stays on; page 2 adds 15 to reach 45 and load-more
                // reports no more data.
                if (mCarList.size() >= dataBean.total) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                // A null row list clears the display even on later pages.
                mCarList.clear();
            }
        } else {
            mCarList.clear();
            SpannableString spannableString = Hyj.changTVsize("0.00");
            tv_price.setText(spannableString);
        }
        // The empty view is set only when the list ends up empty.
        if (mCarList.size() == 0) {
            carAdapter.setEmptyView(emptyView);
        }
        // Rows with status "downsale" or "understock" are skipped; any other unchecked row makes
        // hasSelfStatus false. For rows [checked normal, unchecked downsale] it stays true and the
        // icon shows all checked.
        boolean hasSelfStatus = true;
        for (int i = 0; i < mCarList.size(); i++) {
            CheckOrderListBean checkOrderListBean = mCarList.get(i);
            if (!checkOrderListBean.status.equals("downsale") && !checkOrderListBean.status.equals("understock")) {
                if (!checkOrderListBean.checked) {
                    hasSelfStatus = false;
                }
            }
        }
        if (!hasSelfStatus) {
            isCheckAll = false;
            img_all.setImageResource(R.mipmap.ic_car_sel_not);
        } else {
            // An empty list leaves hasSelfStatus true, so size is checked separately to keep
            // select-all off.
            if (mCarList.size() > 0) {
                isCheckAll = true;
                img_all.setImageResource(R.mipmap.ic_car_sel_yes);
            } else {
                isCheckAll = false;
                img_all.setImageResource(R.mipmap.ic_car_sel_not);
            }
        }
        carAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCarListFail() {
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * The server holds the selection, so the list is reloaded from page 1 to show it; type and the
     * result bean are not used. The delete and quantity callbacks below reload the same way.
     */
    @Override
    public void changeSelectStatusSuccess(BaseBoolenBean baseBean, int type) {
        page = 1;
        mPresenter.getCarList(page, pageSize);

    }

    @Override
    public void delByListSuccess(BaseBoolenBean baseBean) {
        page = 1;
        mPresenter.getCarList(page, pageSize);

    }

    @Override
    public void changeQuantitySuccess(BaseBoolenBean baseBean) {
        page = 1;
        mPresenter.getCarList(page, pageSize);

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_car;
    }
}
