/*
 * Requests the user's income data through the model and registers the request's Disposable with
 * mRxManager. A "10000" reply goes to myIncomeSuccess. Other codes show the server message, and
 * stream errors show the error message.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.ShouyiBean;
import com.example.xlw.contract.ShouyiContract;
import com.example.xlw.model.ShouyiMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class ShouyiPresenter extends ShouyiContract.ShouyiPresenter {
    public static ShouyiPresenter newInstance() {
        return new ShouyiPresenter();
    }

    @Override
    public ShouyiContract.ShouyiMode getModel() {
        return ShouyiMode.newInstance();
    }

    /**
     * Returns without a request when the view or model is missing. No wait dialog is shown, and
     * there is no failure callback besides showError.
     */
    @Override
    public void myIncome() {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel
                .myIncome()
                .subscribe(new Consumer<ShouyiBean>() {
                    @Override
                    public void accept(ShouyiBean bean) throws Exception {
                        // Checked again because the reply arrives after the request, when the view
                        // may already be gone.
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            mIView.myIncomeSuccess(bean);
                        } else {
                            mIView.showError(bean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String message) {
                        if (mIView == null) {
                            return;
                        }
                        // The int code is not used. Only message is logged and then shown.
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
                        mIView.showError(message);
                    }
                })
        );
    }

    @Override
    public void onStart() {
    }
}
