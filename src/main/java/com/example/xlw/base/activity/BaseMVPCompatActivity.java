/*
 * Base for MVP screens that builds layout, view binding, status bar, presenter and RxBus
 * registration in onCreate and releases them in onDestroy. It also answers the IBaseActivity
 * callbacks that presenters use for toasts, the wait dialog and login expiry. initView is called
 * last, so bound views and mPresenter are ready inside it, and the presenter's onStart has already
 * run.
 */
package com.example.xlw.base.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.RxbusLoginBean;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.utils.SpUtils;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * MVP Activity 基类。
 * onCreate：加载布局、ButterKnife 绑定、状态栏、创建 Presenter 并绑定 Mode 和页面、注册 RxBus，最后 initView；
 * onDestroy：解绑 ButterKnife、Presenter 解绑（取消请求）、注销 RxBus。
 */
public abstract class BaseMVPCompatActivity<P extends BasePresenter, M extends IBaseModel> extends SupportActivity
        implements IBaseActivity {

    /**
     * Stays null when initPresenter returns null, so subclasses that return null must not use it.
     */
    protected P mPresenter;
    protected Context mContext;

    private Unbinder mUnbinder;
    /**
     * Created on the first showWaitDialog call and reused afterwards, so repeated calls only
     * change one dialog's message.
     */
    private ProgressDialog mWaitDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        initTitleBar();
        // The cast is unchecked because of erasure; a presenter of another type only fails where a
        // subclass uses it as its declared type.
        mPresenter = (P) initPresenter();
        if (mPresenter != null) {
            // attachMV stores the model and this activity as the view, then calls onStart before
            // initView runs.
            mPresenter.attachMV(mPresenter.getModel(), this);
        }
        RxBus.get().register(this);
        initView(savedInstanceState);
    }

    /**
     * 布局延伸到状态栏下（页面用 v_sb 占位状态栏高度），状态栏颜色取 getTitleBarColor，字体深色
     */
    private void initTitleBar() {
        ImmersionBar.with(this)
                .statusBarColorInt(getTitleBarColor())
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so the dialog is not left showing on a window that is being destroyed.
        hideWaitDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (mPresenter != null) {
            // detachMV unsubscribes pending requests and clears the view reference, so no
            // callbacks reach this activity after it is destroyed.
            mPresenter.detachMV();
        }
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * 布局 id
     */
    protected abstract int getLayoutId();

    /**
     * 状态栏颜色
     */
    protected abstract int getTitleBarColor();

    /**
     * 创建 Presenter，没有时返回 null
     */
    public abstract BasePresenter initPresenter();

    /**
     * 初始化页面
     */
    protected abstract void initView(Bundle savedInstanceState);

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /**
     * 隐藏软键盘
     */
    public void hiddenKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With no focused view, the decor view still supplies a window token for hiding the
        // keyboard.
        if (view == null) {
            view = getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 在主线程执行
     */
    public void post(Runnable runnable) {
        // Each call makes a new main-thread Handler. The runnable is queued even when the caller
        // is already on the main thread, so it runs after the current work finishes.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void ShowError(String msg) {
        showToast(msg);
    }

    public void hideProgressDialog() {
        hideWaitDialog();
    }

    /**
     * 返回：关闭当前页面
     */
    public void back() {
        finish();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showWaitDialog(String msg) {
        if (mWaitDialog == null) {
            mWaitDialog = new ProgressDialog(this);
        }
        mWaitDialog.setMessage(msg);
        // The message is updated whether or not the dialog is already open; show is skipped if it
        // is already showing.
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
        // After clearing stored data, an RxbusLoginBean with login false is sent on event code
        // 10001; the activity itself stays open.
        SpUtils.clean(mContext);
        RxbusLoginBean rxbusLoginBean = new RxbusLoginBean();
        rxbusLoginBean.setLogin(false);
        RxBus.get().send(10001, rxbusLoginBean);
    }
}
