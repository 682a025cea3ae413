/*
 * A bottom-sheet dialog that walks the user through five nested address levels, each in its own
 * vertical list, with only one list visible at a time. Building the dialog loads the top level.
 * Picking an item in levels one to four marks it and requests the children of its lID, and that
 * response fills the next level's list, clears deeper levels and reveals it. After each applied
 * response, and after a pick in the last level, the horizontal tab strip is rebuilt from the
 * selected item of each level, and tapping tab i shows level i again. A pick in the last level
 * hands the tab list to the registered OnHomeListener and closes the dialog; the single in-flight
 * request is disposed whenever the dialog stops.
 */
package com.example.xlw.dialog;

import android.annotation.SuppressLint;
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
 * Handles its own close button through View.OnClickListener. All views and adapters are built in
 * the constructor, which also starts the first network request, so the dialog has begun loading
 * before show() is called.
 */
public class AddressDialgo extends Dialog implements View.OnClickListener {

    /**
     * Used for inflation, for every LinearLayoutManager and for reading the screen height.
     */
    private Context mContext;

    /**
     * One list per address level plus the tab strip; getAddress and the tab click handler keep
     * exactly one of the five level lists VISIBLE after they run.
     */
    private RecyclerView rv_tab,rv_province,rv_city,rv_area,rv_jiedao,rv_shequ;

    /**
     * Holds the selected item of each level in level order; initTab clears and refills it in place
     * and then notifies its adapter, so this instance is never reassigned.
     */
    private ArrayList<NewAddressItemBean> mTabList = new ArrayList<>();
    private NewAddressSelectTabAdapter newAddressSelectTabAdapter;

    /**
     * One list per level, each backing one adapter below; loading a level clears that list and
     * every deeper one, so once a response is applied no deeper list holds children of an earlier
     * parent choice.
     */
    private ArrayList<NewAddressItemBean> mProvienceList = new ArrayList<>();
    private ArrayList<NewAddressItemBean> mCityList = new ArrayList<>();
    private ArrayList<NewAddressItemBean> mAreaList = new ArrayList<>();
    private ArrayList<NewAddressItemBean> mJiedaoList = new ArrayList<>();
    private ArrayList<NewAddressItemBean> mShequList = new ArrayList<>();
    private NewAddressAdapter provienceAdapter,cityAdapter,areaAdapter,jieDaoAdapter,shequAdapter;
    private int pos = 0;
    /**
     * The one outstanding area request; it is replaced by each getAddress call, disposed in onStop
     * and checked by onStart before reloading.
     */
    private Disposable mDisposable;

    public AddressDialgo(Context context) {
        super(context);
        mContext = context;
        initview();
    }

    private void initview() {
        // A tap outside the sheet cancels the dialog the same way the close button does.
        setCanceledOnTouchOutside(true);
        // Inflated without a parent; sizing and placement come from the window settings applied at
        // the end of this method.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_address_layout,null);

        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);

        LinearLayout ll_view = view.findViewById(R.id.ll_view);


        RelativeLayout rl_close = view.findViewById(R.id.rl_close);
        rl_close.setOnClickListener(this);

        rv_tab = view.findViewById(R.id.rv_tab);
        mTabList.clear();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_tab.setLayoutManager(layoutManager);
        newAddressSelectTabAdapter = new NewAddressSelectTabAdapter(mTabList);
        newAddressSelectTabAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_tab.setAdapter(newAddressSelectTabAdapter);

        // A tab's position equals its level index because initTab adds at most one selected item
        // per level, in province-to-shequ order, so positions run 0 to 4. The rv_* fields are
        // assigned further down, but before any click can arrive.
        newAddressSelectTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(position == 0){
                    rv_province.setVisibility(View.VISIBLE);
                    rv_city.setVisibility(View.GONE);
                    rv_area.setVisibility(View.GONE);
                    rv_jiedao.setVisibility(View.GONE);
                    rv_shequ.setVisibility(View.GONE);
                }else if(position == 1){
                    rv_province.setVisibility(View.GONE);
                    rv_city.setVisibility(View.VISIBLE);
                    rv_area.setVisibility(View.GONE);
                    rv_jiedao.setVisibility(View.GONE);
                    rv_shequ.setVisibility(View.GONE);
                }else if(position == 2){
                    rv_province.setVisibility(View.GONE);
                    rv_city.setVisibility(View.GONE);
                    rv_area.setVisibility(View.VISIBLE);
                    rv_jiedao.setVisibility(View.GONE);
                    rv_shequ.setVisibility(View.GONE);
                }else if(position == 3){
                    rv_province.setVisibility(View.GONE);
                    rv_city.setVisibility(View.GONE);
                    rv_area.setVisibility(View.GONE);
                    rv_jiedao.setVisibility(View.VISIBLE);
                    rv_shequ.setVisibility(View.GONE);
                }else if(position == 4){
                    rv_province.setVisibility(View.GONE);
                    rv_city.setVisibility(View.GONE);
                    rv_area.setVisibility(View.GONE);
                    rv_jiedao.setVisibility(View.GONE);
                    rv_shequ.setVisibility(View.VISIBLE);
                }
            }
        });

        rv_province = view.findViewById(R.id.rv_province);
        rv_city = view.findViewById(R.id.rv_city);
        rv_area = view.findViewById(R.id.rv_area);
        rv_jiedao = view.findViewById(R.id.rv_jiedao);
        rv_shequ = view.findViewById(R.id.rv_shequ);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        rv_province.setLayoutManager(layoutManager1);
        provienceAdapter = new NewAddressAdapter(mProvienceList);
        provienceAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_province.setAdapter(provienceAdapter);

        // The empty check guards get(position). Exactly the clicked item is marked; for example,
        // clicking index 2 of five sets item 2 true and items 0, 1, 3 and 4 false. The request
        // then asks for the children of that lID with type "0", to be shown as level 1. Tabs are
        // not rebuilt here, only once the response is applied.
        provienceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mProvienceList.size() > 0) {
                    NewAddressItemBean newAddressItemBean = mProvienceList.get(position);
                    for (int i = 0; i < mProvienceList.size(); i++) {
                        NewAddressItemBean mNewAddressItemBean = mProvienceList.get(i);
                        if (i == position) {
                            mNewAddressItemBean.isSelect = true;
                        } else {
                            mNewAddressItemBean.isSelect = false;
                        }
                    }
                    provienceAdapter.notifyDataSetChanged();
                    getAddress("0",newAddressItemBean.lID,1);
                }
            }
        });

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        rv_city.setLayoutManager(layoutManager2);
        cityAdapter = new NewAddressAdapter(mCityList);
        cityAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_city.setAdapter(cityAdapter);

        // Same pattern as the province list: mark the single clicked city, then load its children
        // into level 2.
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mCityList.size() > 0) {
                    NewAddressItemBean newAddressItemBean = mCityList.get(position);
                    for (int i = 0; i < mCityList.size(); i++) {
                        NewAddressItemBean mNewAddressItemBean = mCityList.get(i);
                        if (i == position) {
                            mNewAddressItemBean.isSelect = true;
                        } else {
                            mNewAddressItemBean.isSelect = false;
                        }
                    }
                    cityAdapter.notifyDataSetChanged();
                    getAddress("0",newAddressItemBean.lID,2);
                }
            }
        });

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext);
        layoutManager3.setOrientation(RecyclerView.VERTICAL);
        rv_area.setLayoutManager(layoutManager3);
        areaAdapter = new NewAddressAdapter(mAreaList);
        areaAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_area.setAdapter(areaAdapter);

        // Marks the single clicked area, then loads its children into level 3.
        areaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mAreaList.size() > 0) {
                    NewAddressItemBean newAddressItemBean = mAreaList.get(position);
                    for (int i = 0; i < mAreaList.size(); i++) {
                        NewAddressItemBean mNewAddressItemBean = mAreaList.get(i);
                        if (i == position) {
                            mNewAddressItemBean.isSelect = true;
                        } else {
                            mNewAddressItemBean.isSelect = false;
                        }
                    }
                    areaAdapter.notifyDataSetChanged();
                    getAddress("0",newAddressItemBean.lID,3);
                }
            }
        });

        LinearLayoutManager layoutManager4 = new LinearLayoutManager(mContext);
        layoutManager4.setOrientation(RecyclerView.VERTICAL);
        rv_jiedao.setLayoutManager(layoutManager4);
        jieDaoAdapter = new NewAddressAdapter(mJiedaoList);
        jieDaoAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_jiedao.setAdapter(jieDaoAdapter);

        // Marks the single clicked item, then loads its children into level 4, the last level.
        jieDaoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mJiedaoList.size() > 0) {
                    NewAddressItemBean newAddressItemBean = mJiedaoList.get(position);
                    for (int i = 0; i < mJiedaoList.size(); i++) {
                        NewAddressItemBean mNewAddressItemBean = mJiedaoList.get(i);
                        if (i == position) {
                            mNewAddressItemBean.isSelect = true;
                        } else {
                            mNewAddressItemBean.isSelect = false;
                        }
                    }
                    jieDaoAdapter.notifyDataSetChanged();
                    getAddress("0",newAddressItemBean.lID,4);
                }
            }
        });

        LinearLayoutManager layoutManager5 = new LinearLayoutManager(mContext);
        layoutManager5.setOrientation(RecyclerView.VERTICAL);
        rv_shequ.setLayoutManager(layoutManager5);
        shequAdapter = new NewAddressAdapter(mShequList);
        shequAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_shequ.setAdapter(shequAdapter);

        // The last level starts no request. Tabs are rebuilt at once so they include this pick.
        // The listener receives the dialog's own mTabList, which a later initTab would clear and
        // refill. The dialog closes only when a listener is set; without one it stays open on this
        // level.
        shequAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mShequList.size() > 0) {
                    NewAddressItemBean newAddressItemBean = mShequList.get(position);
                    for (int i = 0; i < mShequList.size(); i++) {
                        NewAddressItemBean mNewAddressItemBean = mShequList.get(i);
                        if (i == position) {
                            mNewAddressItemBean.isSelect = true;
                        } else {
                            mNewAddressItemBean.isSelect = false;
                        }
                    }
                    shequAdapter.notifyDataSetChanged();
                    initTab();
                    if (listener != null) {
                        listener.selectList(mTabList);
                        dismiss();
                    }
                }
            }
        });


        // The content area is half the screen height, so a 1920-pixel screen gives 960.
        int screenHeight = ScreenUitl.getScreenHeight(mContext);
        ViewGroup.LayoutParams layoutParams2 = ll_view.getLayoutParams();
        layoutParams2.height = screenHeight / 2;
        ll_view.setLayoutParams(layoutParams2);

        // The top-level load uses type "1" with an empty lid and fills level 0.
        getAddress("1","",0);

        // The window is full width, wraps its content height, sits at the bottom and uses the
        // bottom popup animation; its background drawable is removed.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.90f;//阴影深浅
        window.setAttributes(params);
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomPopupAnimation);
        window.setBackgroundDrawable(null);
    }

    /**
     * Loads one level and shows it. The pos parameter hides the pos field, so only the argument
     * chooses the level here. A newer load or a dismiss disposes the previous request, so a
     * late response changes nothing.
     */
    @SuppressLint("CheckResult")
    private void getAddress(String type,String lid,int pos) {
        // Disposing before replacing ensures at most one request can update the lists.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = RetrofitCreateHelper.createApi(ApiService.class, "https://api.example/").getAreaListByType(type,lid)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<NewAddressListBean>() {
            @Override
            public void accept(NewAddressListBean newAddressListBean) throws Exception {
                // Only a response whose code equals "10000" changes the lists. Any other code just
                // shows the server message, leaving the lists and tabs as they were.
                if ("10000".equals(newAddressListBean.getCode())) {
                    List<NewAddressItemBean> data = newAddressListBean.data;
                    // Each branch clears its own level and all deeper ones, but never shallower
                    // ones. For example, pos 2 clears area, jiedao and shequ while keeping the
                    // province and city lists and their selections, which initTab then reads.
                    if(pos == 0){
                        mProvienceList.clear();
                        mCityList.clear();
                        mAreaList.clear();
                        mJiedaoList.clear();
                        mShequList.clear();
                        // With null data the cleared lists stay empty and visibility is unchanged,
                        // though the adapter is still notified. With an empty list a fixed toast
                        // is shown and the dialog is dismissed, which runs onStop and disposes the
                        // request.
                        if(data != null) {
                            if (data.size() > 0) {
                                mProvienceList.addAll(data);
                                rv_province.setVisibility(View.VISIBLE);
                                rv_city.setVisibility(View.GONE);
                                rv_area.setVisibility(View.GONE);
                                rv_jiedao.setVisibility(View.GONE);
                                rv_shequ.setVisibility(View.GONE);
                            }else{
                                ToastUtils.showToast("该地区无法申请社区团长");
                                dismiss();
                            }
                        }
                        provienceAdapter.notifyDataSetChanged();
                    }else if(pos == 1){
                        mCityList.clear();
                        mAreaList.clear();
                        mJiedaoList.clear();
                        mShequList.clear();
                        if(data != null) {
                            if (data.size() > 0) {
                                mCityList.addAll(data);
                                rv_province.setVisibility(View.GONE);
                                rv_city.setVisibility(View.VISIBLE);
                                rv_area.setVisibility(View.GONE);
                                rv_jiedao.setVisibility(View.GONE);
                                rv_shequ.setVisibility(View.GONE);
                            }else{
                                ToastUtils.showToast("该地区无法申请社区团长");
                                dismiss();
                            }
                        }
                        cityAdapter.notifyDataSetChanged();
                    }else if(pos == 2){
                        mAreaList.clear();
                        mJiedaoList.clear();
                        mShequList.clear();
                        if(data != null) {
                            if (data.size() > 0) {
                                mAreaList.addAll(data);
                                rv_province.setVisibility(View.GONE);
                                rv_city.setVisibility(View.GONE);
                                rv_area.setVisibility(View.VISIBLE);
                                rv_jiedao.setVisibility(View.GONE);
                                rv_shequ.setVisibility(View.GONE);
                            }else{
                                ToastUtils.showToast("该地区无法申请社区团长");
                                dismiss();
                            }
                        }
                        areaAdapter.notifyDataSetChanged();
                    }else if(pos == 3){
                        mJiedaoList.clear();
                        mShequList.clear();
                        if(data != null) {
                            if (data.size() > 0) {
                                mJiedaoList.addAll(data);
                                rv_province.setVisibility(View.GONE);
                                rv_city.setVisibility(View.GONE);
                                rv_area.setVisibility(View.GONE);
                                rv_jiedao.setVisibility(View.VISIBLE);
                                rv_shequ.setVisibility(View.GONE);
                            }else{
                                ToastUtils.showToast("该地区无法申请社区团长");
                                dismiss();
                            }
                        }
                        jieDaoAdapter.notifyDataSetChanged();
                    }else if(pos == 4){
                        mShequList.clear();
                        if(data != null) {
                            if (data.size() > 0) {
                                mShequList.addAll(data);
                                rv_province.setVisibility(View.GONE);
                                rv_city.setVisibility(View.GONE);
                                rv_area.setVisibility(View.GONE);
                                rv_jiedao.setVisibility(View.GONE);
                                rv_shequ.setVisibility(View.VISIBLE);
                            }else{
                                ToastUtils.showToast("该地区无法申请社区团长");
                                dismiss();
                            }
                        }
                        shequAdapter.notifyDataSetChanged();
                    }
                    // Runs after every applied response, including an empty or null one, so the
                    // tabs always reflect the selections that survived the clearing above.
                    initTab();
                }else{
                    ToastUtils.showToast(newAddressListBean.getMessage());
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
     * Walks the five levels in order and keeps every item whose isSelect is set. The click
     * handlers leave at most one such item per level, so the result has between zero and five
     * entries. For example, a chosen province and city give two tabs, and the strip scrolls to
     * index 1.
     */
    private void initTab() {
        mTabList.clear();
        if(mProvienceList.size() > 0){
            for(int i = 0;i<mProvienceList.size();i++){
                NewAddressItemBean newAddressItemBean = mProvienceList.get(i);
                if(newAddressItemBean.isSelect){
                    mTabList.add(newAddressItemBean);
                }
            }
        }
        if(mCityList.size() > 0){
            for(int i = 0;i<mCityList.size();i++){
                NewAddressItemBean newAddressItemBean = mCityList.get(i);
                if(newAddressItemBean.isSelect){
                    mTabList.add(newAddressItemBean);
                }
            }
        }
        if(mAreaList.size() > 0){
            for(int i = 0;i<mAreaList.size();i++){
                NewAddressItemBean newAddressItemBean = mAreaList.get(i);
                if(newAddressItemBean.isSelect){
                    mTabList.add(newAddressItemBean);
                }
            }
        }
        if(mJiedaoList.size() > 0){
            for(int i = 0;i<mJiedaoList.size();i++){
                NewAddressItemBean newAddressItemBean = mJiedaoList.get(i);
                if(newAddressItemBean.isSelect){
                    mTabList.add(newAddressItemBean);
                }
            }
        }
        if(mShequList.size() > 0){
            for(int i = 0;i<mShequList.size();i++){
                NewAddressItemBean newAddressItemBean = mShequList.get(i);
                if(newAddressItemBean.isSelect){
                    mTabList.add(newAddressItemBean);
                }
            }
        }
        newAddressSelectTabAdapter.notifyDataSetChanged();
        // Scrolls so the deepest selection, the last tab, is in view.
        rv_tab.scrollToPosition(mTabList.size() - 1);
    }

    /**
     * Reloads the top level only when it is still empty and no request is live. This avoids a
     * second request alongside the one the constructor started, and it lets a dialog that was
     * stopped mid-load fetch again when shown.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mProvienceList.isEmpty() && (mDisposable == null || mDisposable.isDisposed())) {
            getAddress("1", "", 0);
        }
    }

    /**
     * Disposing here stops a late response from touching the lists or views, or from calling
     * dismiss, after the dialog is closed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * The close button is the only view registered with this listener.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.rl_close){
            dismiss();
        }
    }

    /**
     * Optional callback; while it is null, a pick in the last level leaves the dialog open.
     */
    private AddressDialgo.OnHomeListener listener;
    public void setOnHomeListener(AddressDialgo.OnHomeListener listener) {
        this.listener = listener;
    }
    /**
     * Receives the tab list in level order, one selected item per level from province to shequ.
     */
    public interface OnHomeListener {
        void selectList(ArrayList<NewAddressItemBean> mList);
    }

}
