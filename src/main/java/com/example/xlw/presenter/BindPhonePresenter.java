/*
 * Connects the phone-binding screen to its model for three server requests: sending an SMS code,
 * checking that code, and binding the mobile number. Each method follows one path. It returns
 * early when mIView or mIModel is missing, subscribes to the model's observable, and registers the
 * subscription with mRxManager. It then reports to the view through a success callback, or through
 * showError when the code is not "10000". Nothing here forces the three requests to run in order;
 * the view decides when each one is called.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.LoginBean;
import com.example.xlw.contract.BindPhoneContract;
import com.example.xlw.model.BindPhoneMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class BindPhonePresenter extends BindPhoneContract.BindPhonePresenter {

    /**
     * Factory used instead of the constructor; each call returns a new presenter.
     */
    public static BindPhonePresenter newInstance() {
        return new BindPhonePresenter();
    }

    @Override
    public BindPhoneContract.BindPhoneMode getModel() {
        return BindPhoneMode.newInstance();
    }

    /**
     * Empty, so every request starts only when the view calls one of the methods below.
     */
    @Override
    public void onStart() {
    }

    /**
     * 发送验证码
     *
     * @param mobile 手机号
     * @param type   验证码类型
     */
    @Override
    public void sendSms(String mobile, String type) {
        // Returns silently when no view or model is attached, so a call made before attachment or
        // after detachment sends no request and reports nothing.
        if (mIView == null || mIModel == null) {
            return;
        }
        // The model call is subscribed at once, and the returned subscription goes to mRxManager
        // rather than being kept in a field here.
        mRxManager.register(mIModel.sendSms(mobile, type).
                subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        // Checked again because this runs when the response arrives, and the view
                        // may have been cleared by then.
                        if (mIView == null) {
                            return;
                        }
                        // The literal comes first, so a null code falls to the failure branch
                        // instead of throwing; any other code, such as "10001", shows the server's
                        // message.
                        if ("10000".equals(bean.getCode())) {
                            mIView.sendSuccess(bean);

                        } else {
                            //请求失败
                            mIView.showError(bean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        // Request errors arrive here as a numeric code and a message; only the
                        // message is logged and shown.
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                    }
                }));

    }

    /**
     * 验证验证码
     *
     * @param mobile 手机号
     * @param code   短信验证码
     */
    @Override
    public void verifySms(final String mobile, final String code) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.verifySms(mobile, code).
                subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            mIView.verifySuccess(bean, mobile);

                        } else {
                            //请求失败
                            mIView.showError(bean.getMessage());
                            // A rejected code calls both showError and verifyFail with the mobile.
                            // The error path below only shows the message, so verifyFail runs only
                            // for server rejections.
                            mIView.verifyFail(bean, mobile);
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        // Inside this method, code is the int parameter, which hides the SMS code
                        // argument of verifySms.
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                    }
                }));

    }

    /**
     * 手机号绑定
     *
     * @param uuid   uuid
     * @param mobile 手机号
     */
    @Override
    public void bindMobile(final String mobile, String uuid) {
        // mobile is final because the success callback passes it back to bindSuccess; uuid is only
        // sent to the model.
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.bindMobile(mobile, uuid).
                subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            //请求成功
                            mIView.bindSuccess(bean, mobile);
                        } else {
                            //请求失败
                            mIView.showError(bean.getMessage());
                        }


                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                    }
                }));

    }
}
