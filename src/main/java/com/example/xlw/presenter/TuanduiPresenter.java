/*
 * Requests one page of a list through the model and reports the result to the view: myteam
 * subscribes to the model's observable and registers the subscription with mRxManager so it can be
 * cancelled later. A response whose code equals "10000" goes to myteamSuccess. Any other code, and
 * any transport error decoded by RxManager.ConsumerError, shows a message and then calls
 * myteamFail. Both the view and the model must be attached before myteam runs, or the request is
 * skipped.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.TuanduiListBean;
import com.example.xlw.contract.TuanduiContract;
import com.example.xlw.model.TuanduiMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class TuanduiPresenter extends TuanduiContract.TuanduiPresenter {


    public static TuanduiPresenter newInstance() {
        return new TuanduiPresenter();
    }

    @Override
    public TuanduiContract.TuanduiMode getModel() {
        return TuanduiMode.newInstance();
    }

    @Override
    public void onStart() {

    }



    @Override
    public void myteam(int page, int pageSize, String type) {
        // Without a view or a model there is nowhere to send the result, so no request is made and
        // neither callback fires.
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.myteam(page, pageSize, type).subscribe(new Consumer<TuanduiListBean>() {

            @Override
            public void accept(TuanduiListBean tuanduiListBean) throws Exception {
                // The callback runs after the request completes, so the view is checked again; if
                // it has become null by then, the result is dropped.
                if (mIView == null) {
                    return;
                }
                if ("10000".equals(tuanduiListBean.getCode())) {
                    mIView.myteamSuccess(tuanduiListBean);
                } else {
                    mIView.showError(tuanduiListBean.getMessage());
                    // Both failure paths call myteamFail after showError, so the view is told of a
                    // failure whether the server refused the request or the request itself failed.
                    mIView.myteamFail();
                }
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String errorMessage) {
                if (mIView == null) {
                    return;
                }
                LogUtils.d(getClass().getSimpleName() + "错误信息：", errorMessage);
                mIView.showError(errorMessage);
                mIView.myteamFail();
            }
        }));
    }

}
