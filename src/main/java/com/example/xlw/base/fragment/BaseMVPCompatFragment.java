/*
 * Fragment counterpart of the MVP activity base, but the binding, presenter and RxBus registration
 * live from onCreateView to onDestroyView. A fragment whose view is recreated therefore gets a
 * fresh presenter and registration each time. The toast, dialog and navigation helpers use the
 * Context captured in onAttach.
 */
package com.example.xlw.base.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.RxbusLoginBean;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.utils.SpUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * MVP Fragment 基类。
 * onCreateView：加载布局、ButterKnife 绑定、创建 Presenter 并绑定 Mode 和页面、注册 RxBus，最后 initUI；
 * onDestroyView：解绑 ButterKnife、Presenter 解绑（取消请求）、注销 RxBus。
 */
public abstract class BaseMVPCompatFragment<P extends BasePresenter, M extends IBaseModel> extends SupportFragment
        implements IBaseActivity {

    protected P mPresenter;
    protected Context mContext;

    private Unbinder mUnbinder;
    private ProgressDialog mWaitDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so mContext is set before any UI helper uses it; it
        // is not cleared on detach.
        mContext = context;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        // A new presenter is created for each view, paired with the detachMV in onDestroyView.
        mPresenter = (P) initPresenter();
        if (mPresenter != null) {
            mPresenter.attachMV(mPresenter.getModel(), this);
        }
        RxBus.get().register(this);
        initUI(rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        hideWaitDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (mPresenter != null) {
            // Pending requests are cancelled with the view, so results do not arrive at views that
            // ButterKnife has already unbound.
            mPresenter.detachMV();
        }
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    /**
     * 布局 id
     */
    public abstract int getLayoutId();

    /**
     * 创建 Presenter，没有时返回 null
     */
    public abstract BasePresenter initPresenter();

    /**
     * 初始化页面
     */
    public abstract void initUI(View rootView, Bundle savedInstanceState);

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> clz) {
        // Starts the activity from the attach Context rather than through the fragment.
        startActivity(new Intent(mContext, clz));
    }

    public void ShowError(String msg) {
        showToast(msg);
    }

    public void hideProgressDialog() {
        hideWaitDialog();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showWaitDialog(String msg) {
        if (mWaitDialog == null) {
            // Built once per fragment instance with the attach Context; it is kept across view
            // recreations because onDestroyView only dismisses it.
            mWaitDialog = new ProgressDialog(mContext);
        }
        mWaitDialog.setMessage(msg);
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    @Override
    public void hideWaitDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /**
     * 登录失效：和退出登录一样清除本地用户数据并通知相关页面
     */
    @Override
    public void ErrorLogin() {
        // Same handling as the activity base: stored data is cleared and an RxbusLoginBean with
        // login false is sent on code 10001.
        SpUtils.clean(mContext);
        RxbusLoginBean rxbusLoginBean = new RxbusLoginBean();
        rxbusLoginBean.setLogin(false);
        RxBus.get().send(10001, rxbusLoginBean);
    }
}
