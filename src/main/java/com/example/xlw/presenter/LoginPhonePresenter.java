/*
 * Drives sign-in for the view: sending an SMS code, logging in with a mobile number and code, and
 * logging in with an account and password. Each call checks for a view and a model, registers its
 * subscription with mRxManager, and treats only code "10000" as success. The two login methods
 * share loginSuccess and loginFail(bean) for server replies. They route transport errors to
 * different view methods: loginFail2 and loginAccountFail.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.LoginBean;
import com.example.xlw.contract.LoginPhoneContract;
import com.example.xlw.model.LoginPhoneMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class LoginPhonePresenter extends LoginPhoneContract.LoginPhonePresenter {

    public static LoginPhonePresenter newInstance() {
        return new LoginPhonePresenter();
    }

    @Override
    public LoginPhoneContract.LoginPhoneMode getModel() {
        return LoginPhoneMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    /**
     * mobile and smsType go to the model unchanged. A successful send is reported through
     * sendSuccess, and any failure only shows a message.
     */
    @Override
    public void sendSms(String mobile, String smsType) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.sendSms(mobile,smsType)
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(bean.getCode())){
                            mIView.sendSuccess(bean);
                        }else{
                            mIView.showError(bean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if(mIView == null){
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName()+"错误信息：",errorMsg);
                        mIView.showError(errorMsg);
                    }
                }));
    }

    /**
     * A rejected login hands the whole reply bean to loginFail, not just its message. A transport
     * error has no bean, so after the message is shown it goes to loginFail2 instead.
     */
    @Override
    public void byMobile(String mobile, String smsCode) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.byMobile(mobile,smsCode)
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean bean) throws Exception {
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(bean.getCode())){
                            // Only code "10000" logs in. For example, a reply with code "10001"
                            // shows its message and then calls loginFail with that reply.
                            mIView.loginSuccess(bean);
                        }else{
                            mIView.showError(bean.getMessage());
                            mIView.loginFail(bean);
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if(mIView == null){
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName()+"错误信息：",errorMsg);
                        mIView.showError(errorMsg);
                        mIView.loginFail2();
                    }
                }));
    }

    /**
     * Both the plain password and passwordMd5 are forwarded to the model as given; no hashing
     * happens in this method.
     */
    @Override
    public void byAccount(String account, String password, String passwordMd5) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.byAccount(account,password,passwordMd5)
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean bean) throws Exception {
                        // The view is checked again because the login reply can arrive after it
                        // has become null.
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(bean.getCode())){
                            mIView.loginSuccess(bean);
                        }else{
                            mIView.showError(bean.getMessage());
                            mIView.loginFail(bean);
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if(mIView == null){
                            return;
                        }
                        // Unlike byMobile, a transport error here shows no message. It is only
                        // logged and handed to loginAccountFail.
                        LogUtils.d(getClass().getSimpleName()+"错误信息：",errorMsg);
                        mIView.loginAccountFail();
                    }
                }));
    }
}
