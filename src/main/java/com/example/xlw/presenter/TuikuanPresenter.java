/*
 * Drives two requests that are wired the same way: each method checks that the view and the model
 * are present, subscribes to the model's observable and hands the subscription to mRxManager.
 * applyPage fetches a TuikuanBean, and applyTuikuan submits the form fields and gets back a
 * BaseBoolenBean. In both, a code of "10000" reaches the matching success callback on the view.
 * Any other code, or a transport error, only calls showError, so the view gets no separate failure
 * callback.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.TuikuanBean;
import com.example.xlw.contract.TuikuanContract;
import com.example.xlw.model.TuikuanMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class TuikuanPresenter extends TuikuanContract.TuikuanPresenter {

    public static TuikuanPresenter newInstance() {
        return new TuikuanPresenter();
    }

    @Override
    public TuikuanContract.TuikuanMode getModel() {
        return TuikuanMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void applyPage(String sDetailId, String num) {
        // The whole call is skipped when either one is null, and the caller then receives no
        // callback at all.
        if (mIView == null || mIModel == null) {
            return;
        }
        // sDetailId and num reach the model as strings, unchanged. The subscription is registered
        // so unSubscribe can cancel it.
        mRxManager.register(mIModel.applyPage(sDetailId, num).subscribe(new Consumer<TuikuanBean>() {
            @Override
            public void accept(TuikuanBean tuikuanBean) throws Exception {
                // This is checked again inside the callback because the response arrives later,
                // and the view may be null by then.
                if (mIView == null) {
                    return;
                }
                // The string literal is the receiver of equals, so a null code counts as a failure
                // instead of throwing.
                if("10000".equals(tuikuanBean.getCode())){
                    mIView.applyPageSuccess(tuikuanBean);
                }else {
                    mIView.showError(tuikuanBean.getMessage());
                }
            }
        },new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String errorMessage) {
                if (mIView == null) {
                    return;
                }
                LogUtils.d(getClass().getSimpleName() + "错误信息：", errorMessage);
                mIView.showError(errorMessage);
            }
        }));
    }

    /**
     * All six values are strings and are forwarded unchanged and in the same order. The presenter
     * does no validation, so empty or null fields reach the model as they are.
     */
    @Override
    public void applyTuikuan(String lDetailId, String sRefundType, String sReason, String sPics, String fRefundApply, String num) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.applyTuikuan(lDetailId, sRefundType, sReason, sPics, fRefundApply, num).subscribe(new Consumer<BaseBoolenBean>() {
            @Override
            public void accept(BaseBoolenBean baseBoolenBean) throws Exception {
                if (mIView == null) {
                    return;
                }
                if("10000".equals(baseBoolenBean.getCode())){
                    mIView.applyTuikuanSuccess(baseBoolenBean);
                }else {
                    mIView.showError(baseBoolenBean.getMessage());
                }
            }
        },new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String errorMessage) {
                if (mIView == null) {
                    return;
                }
                // errorMessage is the fixed text that ConsumerError picked for the exception type;
                // it is logged through LogUtils before it is shown, and the numeric code is not
                // used.
                LogUtils.d(getClass().getSimpleName() + "错误信息：", errorMessage);
                mIView.showError(errorMessage);
            }
        }));
    }
}
