/*
 * Loads member-centre data and turns the model's answer into a success, failure or re-login
 * callback on the view. A code of "10000" calls memberCentreSuccess. Any other code shows the
 * server message and calls memberCentreFail. A stream error always calls memberCentreFail first
 * and then branches on the error code.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.HuiyuanBean;
import com.example.xlw.contract.MineContract;
import com.example.xlw.model.MineMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class MinePresenter extends MineContract.MinePresenter {

    public static MinePresenter newInstance() {
        return new MinePresenter();
    }

    @Override
    public MineContract.MineMode getModel() {
        return MineMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void memberCentre() {
        // Nothing is requested, and no callback fires, if the view or model is missing.
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.memberCentre()
                .subscribe(new Consumer<HuiyuanBean>() {
                    @Override
                    public void accept(HuiyuanBean commonBean) throws Exception {
                        // The view is checked again because it may have been cleared while the
                        // request was in flight.
                        if (mIView == null) {
                            return;
                        }
                        // A null code compares unequal to the literal and goes to the failure
                        // branch.
                        if ("10000".equals(commonBean.getCode())) {
                            mIView.memberCentreSuccess(commonBean);
                        } else {
                            mIView.showError(commonBean.getMessage());
                            mIView.memberCentreFail();
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", errorMessage);
                        // memberCentreFail is called before the code check, so it runs for every
                        // stream error, the login case included.
                        mIView.memberCentreFail();
                        // Error code 99999 calls ErrorLogin and shows a fixed re-login message in
                        // place of errorMessage. Every other code shows errorMessage as it is.
                        if (errorCode == 99999) {
                            mIView.ErrorLogin();
                            mIView.showError("登录失效，重新登录");
                        } else {
                            mIView.showError(errorMessage);
                        }
                    }

                }));
    }

}
