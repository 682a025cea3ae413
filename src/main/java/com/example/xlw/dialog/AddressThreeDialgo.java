/*
 * Bottom-sheet dialog for a three-step address pick: a top list, then a second list for the chosen
 * top item, then a third list for the chosen second item. Three vertical RecyclerViews share one
 * area, and the pos argument of getAddress (0, 1 or 2) decides which list a response fills and
 * which view becomes visible. Each new request cancels the one before it. After every successful
 * load or final pick, initTab collects the selected item of each list, in order, into mTabList, so
 * tab i maps to list i and tapping a tab switches back to that list. Picking in the third list
 * hands mTabList to the listener and dismisses the dialog.
 */
package com.example.xlw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xlw.R;
import com.example.xlw.adapter.NewAddressAdapter;
import com.example.xlw.adapter.NewAddressSelectTabAdapter;
import com.example.xlw.api.ApiService;
import com.example.xlw.bean.NewAddressItemBean;
import com.example.xlw.bean.NewAddressListBean;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.LogUtils;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.ToastUtils;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemClickListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 新三级联动地址弹窗
 */

public class AddressThreeDialgo extends Dialog implements View.OnClickListener {
    private Context mContext;
    private OnHomeListener listener;
    private RecyclerView rv_tab;
    private RecyclerView rv_province;
    private RecyclerView rv_city;
    private RecyclerView rv_area;
    private NewAddressSelectTabAdapter newAddressSelectTabAdapter;
    private NewAddressAdapter provienceAdapter;
    private NewAddressAdapter cityAdapter;
    private NewAddressAdapter areaAdapter;
    /**
     * Selected items of the three levels, in order. Tab i refers to list i only because initTab
     * appends the levels in that order.
     */
    private ArrayList<NewAddressItemBean> mTabList = new ArrayList<>();
    /**
     * Rows of the top, second and third levels. A successful load at one level clears that level
     * and every level below it.
     */
    private ArrayList<NewAddressItemBean> mProvienceList = new ArrayList<>();
    private ArrayList<NewAddressItemBean> mCityList = new ArrayList<>();
    private ArrayList<NewAddressItemBean> mAreaList = new ArrayList<>();
    private int pos = 0;
    /**
     * The single outstanding area request. getAddress cancels it before starting another, and
     * onStop cancels it too.
     */
    private Disposable mDisposable;

    public AddressThreeDialgo(Context context) {
        super(context);
        this.mContext = context;
        initview();
    }

    /**
     * Builds the layout, wires the tab strip and the three lists, starts the first load and sets
     * up the window. It runs once from the constructor.
     */
    private void initview() {
        setCanceledOnTouchOutside(true);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_address_three_layout, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) inflate);
        LinearLayout ll_view = inflate.findViewById(R.id.ll_view);
        RelativeLayout rl_close = inflate.findViewById(R.id.rl_close);
        rl_close.setOnClickListener(this);
        rv_tab = inflate.findViewById(R.id.rv_tab);
        mTabList.clear();
        LinearLayoutManager categoryLeftManager3 = new LinearLayoutManager(mContext);
        categoryLeftManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tab.setLayoutManager(categoryLeftManager3);
        newAddressSelectTabAdapter = new NewAddressSelectTabAdapter(mTabList);
        newAddressSelectTabAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_tab.setAdapter(newAddressSelectTabAdapter);
        // Tapping a tab only switches which list is visible; no data is fetched again, and tabs
        // beyond index 2 do nothing. rv_province, rv_city and rv_area are assigned further down,
        // but they are read only when a tab is tapped, after initview has finished.
        newAddressSelectTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (position == 0) {
                    rv_province.setVisibility(View.VISIBLE);
                    rv_city.setVisibility(View.GONE);
                    rv_area.setVisibility(View.GONE);
                } else if (position == 1) {
                    rv_province.setVisibility(View.GONE);
                    rv_city.setVisibility(View.VISIBLE);
                    rv_area.setVisibility(View.GONE);
                } else if (position == 2) {
                    rv_province.setVisibility(View.GONE);
                    rv_city.setVisibility(View.GONE);
                    rv_area.setVisibility(View.VISIBLE);
                }

            }
        });


        rv_province = inflate.findViewById(R.id.rv_province);
        rv_city = inflate.findViewById(R.id.rv_city);
        rv_area = inflate.findViewById(R.id.rv_area);

        LinearLayoutManager categoryLeftManager = new LinearLayoutManager(mContext);
        categoryLeftManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_province.setLayoutManager(categoryLeftManager);
        provienceAdapter = new NewAddressAdapter(mProvienceList);
        provienceAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_province.setAdapter(provienceAdapter);
        // Picking a top-level row marks it alone as selected and requests its children by lID into
        // slot 1. The second and third lists are cleared only when that response succeeds.
        provienceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, final View view, final int position) {

                if (mProvienceList.size() > 0) {
                    NewAddressItemBean newItem = mProvienceList.get(position);

                    for (int i = 0; i < mProvienceList.size(); i++) {
                        NewAddressItemBean newItem2 = mProvienceList.get(i);
                        if (i == position) {
                            newItem2.isSelect = true;
                        } else {
                            newItem2.isSelect = false;
                        }
                    }

                    provienceAdapter.notifyDataSetChanged();
                    // For example, tapping row 4 calls getAddress("0", row4.lID, 1). On success
                    // the second list gets the new rows, the third list empties, and the tabs
                    // become [row 4].
                    getAddress("0", newItem.lID, 1);

                }
            }
        });


        LinearLayoutManager categoryLeftManager2 = new LinearLayoutManager(mContext);
        categoryLeftManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rv_city.setLayoutManager(categoryLeftManager2);
        cityAdapter = new NewAddressAdapter(mCityList);
        cityAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_city.setAdapter(cityAdapter);
        // Same single-select as the top list, but the children go into slot 2.
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, final View view, final int position) {
                if (mCityList.size() > 0) {
                    NewAddressItemBean newItem = mCityList.get(position);
                    for (int i = 0; i < mCityList.size(); i++) {
                        NewAddressItemBean newItem2 = mCityList.get(i);
                        if (i == position) {
                            newItem2.isSelect = true;
                        } else {
                            newItem2.isSelect = false;
                        }
                    }

                    cityAdapter.notifyDataSetChanged();
                    getAddress("0", newItem.lID, 2);


                }
            }
        });

        LinearLayoutManager categoryLeftManager4 = new LinearLayoutManager(mContext);
        categoryLeftManager4.setOrientation(LinearLayoutManager.VERTICAL);
        rv_area.setLayoutManager(categoryLeftManager4);
        areaAdapter = new NewAddressAdapter(mAreaList);
        areaAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_area.setAdapter(areaAdapter);
        // The third list ends the flow: it marks the pick, rebuilds the tabs with all three
        // selections, and delivers them.
        areaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, final View view, final int position) {
                if (mAreaList.size() > 0) {
                    NewAddressItemBean newItem = mAreaList.get(position);
                    for (int i = 0; i < mAreaList.size(); i++) {
                        NewAddressItemBean newItem2 = mAreaList.get(i);
                        if (i == position) {
                            newItem2.isSelect = true;
                        } else {
                            newItem2.isSelect = false;
                        }
                    }

                    areaAdapter.notifyDataSetChanged();

                    initTab();

                    // Without a listener the dialog stays open. With one, the listener receives
                    // the dialog's own mTabList instance and the dialog then dismisses.
                    if (listener != null) {
                        listener.selectList(mTabList);
                        dismiss();
                    }

                }
            }
        });

        // Fixes the panel at half the screen height; for example, a 1920 px screen gives a 960 px
        // panel.
        int heightScreen = ScreenUitl.getScreenHeight(mContext);
        ViewGroup.LayoutParams layoutParams = ll_view.getLayoutParams();
        layoutParams.height = heightScreen / 2;
        ll_view.setLayoutParams(layoutParams);

        // Initial load with level "1" and an empty parent code, placed in slot 0.
        getAddress("1", "", 0);

        // Full-width, wrap-content window pinned to the bottom, with a 0.9 dim behind it and the
        // BottomPopupAnimation style. The null background removes the default dialog frame.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.9f;
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(inflate);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomPopupAnimation);
        dialogWindow.setBackgroundDrawable(null);
    }

    /**
     * 获取地址
     */
    private void getAddress(String level, String code, final int pos) {
        // Cancelling the previous request first means only the latest tap's response is applied.
        // For example, two quick taps on different top rows cannot leave the second list filled
        // with the first row's children.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/").getAreaListByType(level, code)
                .compose(RxHelper.<NewAddressListBean>rxSchedulerHelper())
                .subscribe(new Consumer<NewAddressListBean>() {
                    @Override
                    public void accept(NewAddressListBean bean) throws Exception {
                        // Only a response code equal to "10000" changes any list. Any other code
                        // leaves everything as it is and shows the server message as a toast.
                        if ("10000".equals(bean.getCode())) {
                            List<NewAddressItemBean> lsitBeans = bean.data;
                            // Slot 0 clears all three levels, because the lower levels depend on
                            // the top selection.
                            if (pos == 0) {
                                mProvienceList.clear();
                                mCityList.clear();
                                mAreaList.clear();
                                // Visibility switches only when rows arrived. A null or empty
                                // response still clears the lists but keeps the current view.
                                if (lsitBeans != null && lsitBeans.size() > 0) {
                                    mProvienceList.addAll(lsitBeans);
                                    rv_province.setVisibility(View.VISIBLE);
                                    rv_city.setVisibility(View.GONE);
                                    rv_area.setVisibility(View.GONE);
                                }
                                provienceAdapter.notifyDataSetChanged();
                            } else if (pos == 1) {
                                // Slot 1 clears the second and third levels, so third-level rows
                                // from an earlier second-level pick do not linger.
                                mCityList.clear();
                                mAreaList.clear();
                                if (lsitBeans != null && lsitBeans.size() > 0) {
                                    mCityList.addAll(lsitBeans);
                                    rv_province.setVisibility(View.GONE);
                                    rv_city.setVisibility(View.VISIBLE);
                                    rv_area.setVisibility(View.GONE);
                                }
                                cityAdapter.notifyDataSetChanged();
                            } else if (pos == 2) {
                                mAreaList.clear();
                                // At the third level, an empty array means the chosen item has no
                                // children: the dialog shows a toast and closes without calling
                                // the listener. A null array just leaves the list empty and the
                                // dialog open.
                                if (lsitBeans != null) {
                                    if (lsitBeans.size() > 0) {
                                        mAreaList.addAll(lsitBeans);
                                        rv_province.setVisibility(View.GONE);
                                        rv_city.setVisibility(View.GONE);
                                        rv_area.setVisibility(View.VISIBLE);
                                    } else {
                                        ToastUtils.showToast("该地区无区级代理");
                                        dismiss();
                                    }
                                }
                                areaAdapter.notifyDataSetChanged();
                            }
                            // The tabs are rebuilt after every successful load, from the selected
                            // rows of whichever levels still hold rows.
                            initTab();
                        } else {
                            ToastUtils.showToast(bean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Appends the selected rows of the top, second and third lists in that order, then notifies
     * the tab adapter and scrolls to the last tab. For example, after picking top row 2 and second
     * row 0, and before any third pick, mTabList holds those two items and tab 1 reopens the
     * second list.
     */
    private void initTab() {
        mTabList.clear();

        if (mProvienceList.size() > 0) {
            for (int i = 0; i < mProvienceList.size(); i++) {
                NewAddressItemBean newItem2 = mProvienceList.get(i);
                if (newItem2.isSelect) {
                    mTabList.add(newItem2);
                }
            }
        }
        if (mCityList.size() > 0) {
            for (int i = 0; i < mCityList.size(); i++) {
                NewAddressItemBean newItem2 = mCityList.get(i);
                if (newItem2.isSelect) {
                    mTabList.add(newItem2);
                }
            }
        }
        if (mAreaList.size() > 0) {
            for (int i = 0; i < mAreaList.size(); i++) {
                NewAddressItemBean newItem2 = mAreaList.get(i);
                if (newItem2.isSelect) {
                    mTabList.add(newItem2);
                }
            }
        }

        newAddressSelectTabAdapter.notifyDataSetChanged();
        rv_tab.scrollToPosition(mTabList.size()-1);
    }

    /**
     * Reloads the top list only if no rows have loaded and no request is active, for example when
     * onStop cancelled the constructor's request before it returned. A dialog that already holds
     * rows is shown as it was.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mProvienceList.isEmpty() && (mDisposable == null || mDisposable.isDisposed())) {
            getAddress("1", "", 0);
        }
    }

    @Override
    protected void onStop() {
        // Cancels any outstanding request when the dialog stops. A cancelled second- or
        // third-level load is not retried; onStart reloads only an empty top list.
        super.onStop();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_close) {
            dismiss();
        }
    }

    /**
     * Callback that receives the three selected items, in level order, after a third-level pick.
     */
    public interface OnHomeListener {
        void selectList(ArrayList<NewAddressItemBean> list);
    }

    public void setOnHomeListener(OnHomeListener listener) {
        this.listener = listener;
    }
}
