package com.example.xlw.base;

import com.example.xlw.rxmanage.RxManager;

/**
 * Presenter 基类。M 是 Mode，V 是页面（LoginView）。
 * 页面创建时 attachMV 绑定二者，页面销毁时 detachMV 解绑并取消所有请求。
 */
public abstract class BasePresenter<M, V> {

    protected M mIModel;
    protected V mIView;
    protected RxManager mRxManager = new RxManager();

    /**
     * 返回该 Presenter 使用的 Mode
     */
    public abstract M getModel();

    /**
     * attachMV 之后调用
     */
    public abstract void onStart();

    /**
     * 绑定 Mode 和页面
     */
    public void attachMV(M model, V view) {
        this.mIModel = model;
        this.mIView = view;
        onStart();
    }

    /**
     * 解绑 Mode 和页面，取消所有请求
     */
    public void detachMV() {
        mRxManager.unSubscribe();
        mIView = null;
        mIModel = null;
    }
}
