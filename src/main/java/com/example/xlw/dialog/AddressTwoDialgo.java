/*
 * Shows a bottom dialog where the user picks a province and then a city, in two steps, from lists
 * fetched from the address API. Construction builds the views and requests the provinces. Tapping
 * a province marks it and requests its cities; tapping a city marks it and reports the picks. Each
 * response refills the province or city list, and then initTab rebuilds the tab list from
 * whichever items carry isSelect. One Disposable holds the current request, so a newer request, or
 * onStop, cancels the older one.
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
 * 选择地址(二级联动)
 */
public class AddressTwoDialgo extends Dialog implements View.OnClickListener {
    /**
     * Tabs for the current picks: the selected province items followed by the selected city items,
     * rebuilt by initTab. The listener receives this same list instance.
     */
    private ArrayList<NewAddressItemBean> mTabList = new ArrayList<>();
    /**
     * Given to the province adapter at construction. The code clears and refills it in place, then
     * notifies the adapter, and never assigns a new list.
     */
    private ArrayList<NewAddressItemBean> mProvienceList = new ArrayList<>();
    /**
     * Backing list of the city adapter, kept in place the same way. A province response also
     * clears it, so an old city never outlives a new province list.
     */
    private ArrayList<NewAddressItemBean> mCityList = new ArrayList<>();
    private int pos = 0;
    private RecyclerView rv_province, rv_city, rv_tab;
    private OnHomeListener listener;
    private NewAddressAdapter provienceAdapter;
    private NewAddressAdapter cityAdapter;
    private NewAddressSelectTabAdapter newAddressSelectTabAdapter;
    private Context mContext;
    /**
     * Handle of the area request in flight. It is disposed before each new request and in onStop,
     * and checked in onStart.
     */
    private Disposable mDisposable;

    public AddressTwoDialgo(Context context) {
        super(context);
        this.mContext = context;
        // mContext must be set before this call, because initview inflates the layout with it.
        initview();
    }

    private void initview() {
        setCanceledOnTouchOutside(true);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_address_two_layout, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) contentView);
        LinearLayout ll_view = (LinearLayout) contentView.findViewById(R.id.ll_view);
        RelativeLayout rl_close = (RelativeLayout) contentView.findViewById(R.id.rl_close);
        rl_close.setOnClickListener(this);
        rv_tab = (RecyclerView) contentView.findViewById(R.id.rv_tab);
        mTabList.clear();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tab.setLayoutManager(layoutManager);
        newAddressSelectTabAdapter = new NewAddressSelectTabAdapter(mTabList);
        newAddressSelectTabAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_tab.setAdapter(newAddressSelectTabAdapter);
        // Tab index 0 shows the province list and index 1 the city list, matching the order
        // initTab builds; other indexes change nothing. The handler reads rv_province and rv_city
        // at click time, after they are assigned below.
        newAddressSelectTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
                if (pos == 0) {
                    rv_province.setVisibility(View.VISIBLE);
                    rv_city.setVisibility(View.GONE);
                } else if (pos == 1) {
                    rv_province.setVisibility(View.GONE);
                    rv_city.setVisibility(View.VISIBLE);
                }
            }
        });

        rv_province = (RecyclerView) contentView.findViewById(R.id.rv_province);
        rv_city = (RecyclerView) contentView.findViewById(R.id.rv_city);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_province.setLayoutManager(linearLayoutManager);
        provienceAdapter = new NewAddressAdapter(mProvienceList);
        provienceAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_province.setAdapter(provienceAdapter);
        // Marks only the tapped province as selected, then requests that province's cities. The
        // tabs are not rebuilt here; that happens when the city response arrives.
        provienceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
                // Guards the get(pos) below against an empty list.
                if (mProvienceList.size() > 0) {
                    NewAddressItemBean itemBean = mProvienceList.get(pos);
                    for (int i = 0; i < mProvienceList.size(); i++) {
                        NewAddressItemBean itemBean1 = mProvienceList.get(i);
                        if (i == pos) {
                            itemBean1.isSelect = true;
                        } else {
                            itemBean1.isSelect = false;
                        }
                    }
                    provienceAdapter.notifyDataSetChanged();
                    // Type "0" with the province's lID asks for its cities, and p = 1 routes the
                    // response into mCityList.
                    getAddress("0", itemBean.lID, 1);
                }
            }
        });

        LinearLayoutManager cityLayoutManager = new LinearLayoutManager(mContext);
        cityLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_city.setLayoutManager(cityLayoutManager);
        cityAdapter = new NewAddressAdapter(mCityList);
        cityAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_city.setAdapter(cityAdapter);
        // Marks the tapped city, rebuilds the tabs as province then city, and hands that list to
        // the listener before closing. With no listener set, the dialog stays open.
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
                if (mCityList.size() > 0) {
                    NewAddressItemBean itemBean = mCityList.get(pos);
                    for (int i = 0; i < mCityList.size(); i++) {
                        NewAddressItemBean itemBean1 = mCityList.get(i);
                        if (i == pos) {
                            itemBean1.isSelect = true;
                        } else {
                            itemBean1.isSelect = false;
                        }
                    }
                    cityAdapter.notifyDataSetChanged();
                    initTab();
                    if (listener != null) {
                        listener.selectList(mTabList);
                        dismiss();
                    }
                }
            }
        });
        //设置弹出框大小
        int screenhight = ScreenUitl.getScreenHeight(mContext);
        ViewGroup.LayoutParams layoutParams = ll_view.getLayoutParams();
        // The list panel takes half the screen height; for example, a 1920-pixel-tall screen gives
        // 960 pixels.
        layoutParams.height = screenhight / 2;
        ll_view.setLayoutParams(layoutParams);
        //获取省份
        getAddress("1", "", 0);
        //设置弹出动画
        Window window = getWindow();
        // Dims what lies behind at 0.9, spans full width at content height, anchors the dialog at
        // the bottom with the BottomPopupAnimation style, and drops the window background so only
        // the layout's own background shows.
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.9f;
        window.setAttributes(params);
        window.setContentView(contentView);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomPopupAnimation);
        window.setBackgroundDrawable(null);
    }

    //type ：0市、 1省
    private void getAddress(String type, String lID, int p) {
        // lID is the parent id, empty when asking for provinces. p picks the list the response
        // fills: 0 for provinces, 1 for cities. Disposing the old request first means only the
        // latest one is applied, for example when two provinces are tapped in quick succession.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = RetrofitCreateHelper.createApi(ApiService.class, "https://api.example/").getAreaListByType(type, lID)
                .compose(RxHelper.<NewAddressListBean>rxSchedulerHelper())
                .subscribe(new Consumer<NewAddressListBean>() {
                    @Override
                    public void accept(NewAddressListBean bean) throws Exception {
                        // Only a response whose code equals "10000" is applied. Any other code
                        // shows the server message as a toast and leaves every list unchanged.
                        if ("10000".equals(bean.getCode())) {
                            List<NewAddressItemBean> dataList = bean.data;
                            // A province response empties both lists first. A null or empty result
                            // leaves them empty with visibility unchanged.
                            if (p == 0) {
                                //省市
                                mProvienceList.clear();
                                mCityList.clear();
                                if (dataList != null && dataList.size() > 0) {
                                    mProvienceList.addAll(dataList);
                                    rv_province.setVisibility(View.VISIBLE);
                                    rv_city.setVisibility(View.GONE);
                                }
                                provienceAdapter.notifyDataSetChanged();
                            } else if (p == 1) {
                                mCityList.clear();
                                if (dataList != null && dataList.size() > 0) {
                                    //市州
                                    mCityList.addAll(dataList);
                                    rv_province.setVisibility(View.GONE);
                                    rv_city.setVisibility(View.VISIBLE);
                                }
                                cityAdapter.notifyDataSetChanged();
                            }
                            // Runs after either kind of response, so the tab bar always matches
                            // the current isSelect flags.
                            initTab();
                        } else {
                            ToastUtils.showToast(bean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int type, String msg) {
                        // A failed request is logged and shown as a toast; the lists are left as
                        // they were.
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Adds selected provinces first and then selected cities, which makes tab 0 the province and
     * tab 1 the city. For example, after a province is tapped and its cities load, the list holds
     * one item; after a city is tapped, it holds two.
     */
    private void initTab() {
        mTabList.clear();
        if (mProvienceList.size() > 0) {
            for (int i = 0; i < mProvienceList.size(); i++) {
                NewAddressItemBean itemBean = mProvienceList.get(i);
                if (itemBean.isSelect) {
                    //选中则添加
                    mTabList.add(itemBean);
                }
            }
        }
        if (mCityList.size() > 0) {
            for (int i = 0; i < mCityList.size(); i++) {
                NewAddressItemBean itemBean = mCityList.get(i);
                if (itemBean.isSelect) {
                    //选中则添加
                    mTabList.add(itemBean);
                }
            }
        }
        // The adapter shares mTabList, so a notify is enough. The scroll then brings the newest
        // pick into view.
        newAddressSelectTabAdapter.notifyDataSetChanged();
        //移动到最后一页
        rv_tab.scrollToPosition(mTabList.size() - 1);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reloads provinces only if none have arrived and no request handle is live. This covers a
        // first load that onStop cancelled.
        if (mProvienceList.isEmpty() && (mDisposable == null || mDisposable.isDisposed())) {
            getAddress("1", "", 0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops a pending response from reaching this dialog after it stops; onStart reloads if
        // needed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        // The close area dismisses the dialog without calling the listener.
        if (v.getId() == R.id.rl_close) {
            dismiss();
        }
    }

    public void setOnHomeListener(OnHomeListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the tab list, province first and city second. It is the dialog's own list, so a
     * later initTab call clears and refills it.
     */
    public interface OnHomeListener {
        void selectList(ArrayList<NewAddressItemBean> tabList);
    }
}
