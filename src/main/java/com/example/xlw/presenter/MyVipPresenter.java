/*
 * Loads the VIP page background and submits a VIP purchase, passing each result to the view. Both
 * methods follow one pattern: return early if the view or model is missing, subscribe to the model
 * call, and register the subscription with mRxManager. Only a response code of "10000" reaches a
 * success callback. Any other code, and any stream error, calls only showError, so the view gets
 * no separate failure signal.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BuyVipBean;
import com.example.xlw.bean.MyVipBgBean;
import com.example.xlw.contract.MyVipContract;
import com.example.xlw.model.MyVipMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class MyVipPresenter extends MyVipContract.MyVipPresenter {

    public static MyVipPresenter newInstance() {
        return new MyVipPresenter();
    }

    @Override
    public MyVipContract.MyVipMode getModel() {
        return MyVipMode.newInstance();
    }

    /**
     * This is left empty, so nothing is fetched until the view calls myVipBg or buyVip.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void myVipBg() {
        // No request is made and no callback runs when either the view or the model is absent.
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.myVipBg()
                .subscribe(new Consumer<MyVipBgBean>() {
                    @Override
                    public void accept(MyVipBgBean commonBean) throws Exception {
                        // The view is re-read here because the result arrives after the request,
                        // when the field may already be null.
                        if (mIView == null) {
                            return;
                        }
                        // The literal comes first, so a null code goes to showError instead of
                        // throwing.
                        if ("10000".equals(commonBean.getCode())) {
                            mIView.myVipBgSuccess(commonBean);
                        } else {
                            mIView.showError(commonBean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", errorMessage);
                        mIView.showError(errorMessage);
                    }

                }));
    }

    /**
     * vip is handed to the model unchanged; this method does no check on it, not even for null.
     */
    @Override
    public void buyVip(String vip) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.buyVip(vip)
                .subscribe(new Consumer<BuyVipBean>() {
                    @Override
                    public void accept(BuyVipBean commonBean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        // On success, the whole response goes to buyVipSuccess, and the view
                        // decides what to read from it.
                        if ("10000".equals(commonBean.getCode())) {
                            mIView.buyVipSuccess(commonBean);
                        } else {
                            mIView.showError(commonBean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (mIView == null) {
                            return;
                        }
                        // The error is logged and shown, and the purchase is not retried here.
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", errorMessage);
                        mIView.showError(errorMessage);
                    }

                }));
    }

}
