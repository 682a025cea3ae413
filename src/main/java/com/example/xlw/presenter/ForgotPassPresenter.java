/*
 * Presenter for sending and verifying an SMS code and updating a password. sendSms, verifySms and
 * updatePassword each pass their strings to the model and report back to the view. Each first
 * skips the request unless mIView and mIModel are set, then registers the model's observable with
 * mRxManager. Replies are routed on the bean's code, with "10000" leading to the success callback,
 * and updatePassword also handles "10011" separately. The presenter keeps no state between calls,
 * so it does not enforce the order of the three steps.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.BaseStringBean;
import com.example.xlw.contract.ForgotPassContract;
import com.example.xlw.model.ForgotPassMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class ForgotPassPresenter extends ForgotPassContract.ForgotPassPresenter {

    public static ForgotPassPresenter newInstance() {
        return new ForgotPassPresenter();
    }

    @Override
    public ForgotPassContract.ForgotPassMode getModel() {
        return ForgotPassMode.newInstance();
    }

    @Override
    public void sendSms(String mobile, String type) {
        if (mIView == null || mIModel == null)
            return;
        // mobile and type are sent as given; neither is checked here.
        mRxManager.register(mIModel.sendSms(mobile, type)
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        // Only this exact string counts as a success; a null code also goes to the
                        // else branch.
                        if ("10000".equals(bean.getCode())) {
                            mIView.sendSuccess(bean);
                        } else {
                            // sendSms has no Fail callback, so a rejected send only shows the
                            // message.
                            mIView.showError(bean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                    }
                }));
    }

    @Override
    public void verifySms(String mobile, String code) {
        if (mIView == null || mIModel == null)
            return;
        mRxManager.register(mIModel.verifySms(mobile, code)
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            mIView.verifySuccess(bean);
                        } else {
                            mIView.showError(bean.getMessage());
                            // verifySms does have a Fail callback; it is called after the message,
                            // here and in the error path alike.
                            mIView.verifyFail();
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                        mIView.verifyFail();
                    }
                }));
    }

    @Override
    public void updatePassword(String password, String mobile, String code) {
        if (mIView == null || mIModel == null)
            return;
        // password, mobile and code go to the model unchanged.
        mRxManager.register(mIModel.updatePassword(password, mobile, code)
                .subscribe(new Consumer<BaseStringBean>() {
                    @Override
                    public void accept(BaseStringBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            mIView.updateSuccess(bean);
                        } else if ("10011".equals(bean.getCode())) {
                            mIView.updateFailToLogin();
                        } else {
                            mIView.showError(bean.getMessage());
                            mIView.updateFail();
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        // On errors, updateFail comes before the log and the message, the reverse
                        // of the rejected-code branch; the view receives both calls either way.
                        mIView.updateFail();
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                    }
                }));
    }

    /**
     * Empty; each step runs only when the view calls it.
     */
    @Override
    public void onStart() {

    }
}
