/*
 * Bottom-sheet dialog that loads one list of address items from the area API and lets the user
 * pick one of them. The constructor builds the views and requests the top-level list at once. Each
 * successful response replaces mProvienceList and refreshes its adapter. Tapping a row marks it as
 * the only selected item, and initTab copies the selected items into mTabList for the horizontal
 * tab strip. If a listener is set, it receives mTabList and the dialog then closes. onStop cancels
 * a request still in flight and onStart issues it again.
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
 * 省级地址选择弹窗
 */

public class AddressOneDialgo extends Dialog implements View.OnClickListener {
    private Context mContext;
    private OnHomeListener listener;
    private RecyclerView rv_tab;
    private RecyclerView rv_province;
    private NewAddressSelectTabAdapter newAddressSelectTabAdapter;
    private NewAddressAdapter provienceAdapter;
    /**
     * Selected items shown in the tab strip. initTab rebuilds this list, and the listener receives
     * this same instance, so a later initTab changes what the listener holds.
     */
    private ArrayList<NewAddressItemBean> mTabList = new ArrayList<>();
    /**
     * Rows of the vertical list. Each successful response replaces them, and the click handler
     * reads them by position.
     */
    private ArrayList<NewAddressItemBean> mProvienceList = new ArrayList<>();
    private int pos = 0;
    /**
     * Subscription of the latest area request, kept so onStop can cancel it.
     */
    private Disposable mAddressDisposable;
    /**
     * Set only when onStop found the subscription not yet disposed and cancelled it, so that
     * onStart knows a reload is owed.
     */
    private boolean mReloadOnStart = false;

    public AddressOneDialgo(Context context) {
        super(context);
        this.mContext = context;
        initview();
    }

    /**
     * Builds the content view, wires both lists, starts the first load and configures the window.
     * It runs once from the constructor, so the request is already running before show() is
     * called.
     */
    private void initview() {
        setCanceledOnTouchOutside(true);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_address_one_layout, null);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) inflate);
        LinearLayout ll_view = inflate.findViewById(R.id.ll_view);
        RelativeLayout rl_close = inflate.findViewById(R.id.rl_close);
        rl_close.setOnClickListener(this);
        rv_tab = inflate.findViewById(R.id.rv_tab);
        LinearLayoutManager categoryLeftManager3 = new LinearLayoutManager(mContext);
        categoryLeftManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tab.setLayoutManager(categoryLeftManager3);
        newAddressSelectTabAdapter = new NewAddressSelectTabAdapter(mTabList);
        newAddressSelectTabAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_tab.setAdapter(newAddressSelectTabAdapter);
        rv_province = inflate.findViewById(R.id.rv_province);
        LinearLayoutManager categoryLeftManager = new LinearLayoutManager(mContext);
        categoryLeftManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_province.setLayoutManager(categoryLeftManager);
        provienceAdapter = new NewAddressAdapter(mProvienceList);
        provienceAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_province.setAdapter(provienceAdapter);
        // Picking a row ends the selection: the chosen row becomes the only one marked, the tab
        // strip is rebuilt from it, and the result is delivered.
        provienceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, final View view, final int position) {

                // Guards the get(position) below against an empty list.
                if (mProvienceList.size() > 0) {
                    NewAddressItemBean newItem = mProvienceList.get(position);

                    // Clears every other flag so that only the tapped row stays marked. For
                    // example, tapping position 2 in a list of 5 leaves only index 2 true.
                    for (int i = 0; i < mProvienceList.size(); i++) {
                        NewAddressItemBean newItem2 = mProvienceList.get(i);
                        if (i == position) {
                            newItem2.isSelect = true;
                        } else {
                            newItem2.isSelect = false;
                        }
                    }

                    provienceAdapter.notifyDataSetChanged();

                    initTab();

                    // Without a listener the dialog stays open after the pick. With one, the
                    // listener receives mTabList and the dialog then dismisses.
                    if (listener != null) {
                        listener.selectList(mTabList);
                        dismiss();
                    }

                }
            }
        });

        // Fixes the panel at half the screen height so the list scrolls inside it; for example, a
        // 1920 px screen gives a 960 px panel.
        int heightScreen = ScreenUitl.getScreenHeight(mContext);
        ViewGroup.LayoutParams layoutParams = ll_view.getLayoutParams();
        layoutParams.height = heightScreen / 2;
        ll_view.setLayoutParams(layoutParams);

        // Initial load with level "1" and an empty parent code.
        getAddress("1", "", 0);

        // Full-width, wrap-content window pinned to the bottom, with a 0.9 dim behind it and the
        // BottomPopupAnimation style. The null background removes the default dialog frame, so
        // only the inflated layout shows.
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
        // Requests the area items for the given level and parent code through RxHelper's scheduler
        // helper; the two consumers below then update the list or report the failure.
        mAddressDisposable = RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/").getAreaListByType(level, code)
                .compose(RxHelper.<NewAddressListBean>rxSchedulerHelper())
                .subscribe(new Consumer<NewAddressListBean>() {
                    @Override
                    public void accept(NewAddressListBean bean) throws Exception {
                        // Only a response code equal to "10000" updates the list. Any other code
                        // leaves the current rows unchanged and shows the server message as a
                        // toast.
                        if ("10000".equals(bean.getCode())) {
                            List<NewAddressItemBean> lsitBeans = bean.data;
                            // Clearing before adding means a null or empty data array leaves an
                            // empty list rather than old rows. initTab then rebuilds the tabs from
                            // the new rows.
                            mProvienceList.clear();
                            if (lsitBeans != null && lsitBeans.size() > 0) {
                                mProvienceList.addAll(lsitBeans);

                            }
                            provienceAdapter.notifyDataSetChanged();
                            initTab();
                        } else {
                            ToastUtils.showToast(bean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    // On failure the message is logged and shown as a toast, and the list is left
                    // unchanged.
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Rebuilds mTabList from the rows whose isSelect is true, notifies the tab adapter, and
     * scrolls to the last tab so the newest selection is visible.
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

        newAddressSelectTabAdapter.notifyDataSetChanged();
        rv_tab.scrollToPosition(mTabList.size()-1);
    }

    /**
     * Issues the first load again only when onStop cancelled it mid-flight. The flag is cleared
     * first, so each stop leads to at most one reload.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mReloadOnStart) {
            mReloadOnStart = false;
            getAddress("1", "", 0);
        }
    }

    /**
     * Cancels a request that is still running when the dialog stops, so its response cannot update
     * a hidden dialog, and records that a reload is owed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mAddressDisposable != null && !mAddressDisposable.isDisposed()) {
            mAddressDisposable.dispose();
            mReloadOnStart = true;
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
     * Callback that receives the selected items when a row is picked.
     */
    public interface OnHomeListener {
        void selectList(ArrayList<NewAddressItemBean> list);
    }

    public void setOnHomeListener(OnHomeListener listener) {
        this.listener = listener;
    }
}
