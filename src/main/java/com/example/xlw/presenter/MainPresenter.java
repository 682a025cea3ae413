/*
 * Loads a page of cars and the app update info for the main screen, and hands each model response
 * to the view. Both request methods follow the same order: return early unless the view and model
 * are both set, subscribe to the model's stream, and register the subscription with mRxManager. A
 * response counts as success only when its code equals "10000". Any other code, and any stream
 * error, ends in showError, and car-list failures also call getCarListFail.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.CarBean;
import com.example.xlw.bean.UpdateAppBean;
import com.example.xlw.contract.MainContract;
import com.example.xlw.model.MainMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class MainPresenter extends MainContract.MainPresenter {

    public static MainPresenter newInstance() {
        return new MainPresenter();
    }

    @Override
    public MainContract.MainMode getModel() {
        return MainMode.newInstance();
    }

    /**
     * This does nothing, so no request runs until the view calls getCarList or getUpdateApp.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getCarList(int page, int pageSize) {
        // If the view or model is missing, the method returns without making a call, and the view
        // gets neither a success nor a failure callback.
        if (mIView == null || mIModel == null) {
            return;
        }
        // page and pageSize go to the model as given; this method checks neither of them.
        mRxManager.register(mIModel.getCarList(page, pageSize)
                .subscribe(new Consumer<CarBean>() {
                    @Override
                    public void accept(CarBean commonBean) throws Exception {
                        // mIView is read again here because the response comes later, and the
                        // field may be null by then.
                        if (mIView == null) {
                            return;
                        }
                        // The literal is written first, so a null code takes the failure branch
                        // rather than throwing.
                        if ("10000".equals(commonBean.getCode())) {
                            mIView.getCarListSuccess(commonBean);
                        } else {
                            // For a non-success code, the server message is shown first and
                            // getCarListFail is called after it.
                            mIView.showError(commonBean.getMessage());
                            mIView.getCarListFail();
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (mIView == null) {
                            return;
                        }
                        // A stream error goes down the same path as a bad code: log it, show the
                        // message, then call getCarListFail.
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", errorMessage);
                        mIView.showError(errorMessage);
                        mIView.getCarListFail();
                    }

                }));
    }

    /**
     * Unlike getCarList, a failure here calls only showError and never a fail callback.
     */
    @Override
    public void getUpdateApp() {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.getUpdateApp()
                .subscribe(new Consumer<UpdateAppBean>() {
                    @Override
                    public void accept(UpdateAppBean commonBean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(commonBean.getCode())) {
                            mIView.getUpdateAppSuccess(commonBean);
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

}
