/*
 * Fetches the user's equities and forwards the result to the view. A "10000" code calls
 * myEquitiesSuccess; any other code, or a stream error, calls showError. The subscription is
 * registered with mRxManager, and the view is checked for null both before the request and again
 * when the result arrives.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.MyQuanyiBean;
import com.example.xlw.contract.MyquanyiContract;
import com.example.xlw.model.MyquanyiMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class MyquanyiPresenter extends MyquanyiContract.MyquanyiPresenter {

    public static MyquanyiPresenter newInstance() {
        return new MyquanyiPresenter();
    }

    @Override
    public MyquanyiContract.MyquanyiMode getModel() {
        return MyquanyiMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void myEquities() {
        // If the view or model is absent, the method returns with no request and no callback.
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.myEquities()
                .subscribe(new Consumer<MyQuanyiBean>() {
                    @Override
                    public void accept(MyQuanyiBean commonBean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        // The literal is compared first, so a null code takes the showError
                        // branch.
                        if ("10000".equals(commonBean.getCode())) {
                            mIView.myEquitiesSuccess(commonBean);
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
                        // There is no failure callback here; the view learns of the error only
                        // through showError.
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", errorMessage);
                        mIView.showError(errorMessage);
                    }

                }));
    }

}
