/*
 * Runs the pay-password flows for a view: sending and verifying an SMS code, setting a pay
 * password with a confirmation and a code, and changing it from the old password. Each method
 * guards on mIView and mIModel, subscribes to the model's observable and registers the
 * subscription with mRxManager. A response code of 10000 reaches the specific success callback.
 * Other codes and transport errors show the message, and every method except sendSms also calls a
 * fail callback. setPayPassWord reports failure through updateFail, while verifySms and
 * updatePaypassword both use verifyFail.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.BaseStringBean;
import com.example.xlw.contract.PayPassContract;
import com.example.xlw.model.PayPassMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class PayPassPresenter extends PayPassContract.PayPassPresenter {
    /**
     * Plain factory with no setup; requests do nothing until mIView and mIModel are set.
     */
    public static PayPassPresenter newInstance(){
        return new PayPassPresenter();
    }

    @Override
    public PayPassContract.PayPassMode getModel() {
        return PayPassMode.newInstance();
    }

    /**
     * Empty; the flows start only when the view calls one of the request methods.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void sendSms(String mobile, String codeType) {
        // Skips the request entirely when the view or model is missing, so no callback fires.
        if(mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.sendSms(mobile,codeType)
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean st) throws Exception {
                        if(mIView == null){
                            return;
                        }
                        // Null-safe comparison: a missing code is handled like any other non-10000
                        // code.
                        if("10000".equals(st.getCode())){
                            mIView.sendSuccess(st);
                        }else{
                            // sendSms has no fail callback, so the view learns of a rejected send
                            // only through showError.
                            mIView.showError(st.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String message) {
                        if(mIView == null){
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName()+"错误信息：",message);
                        mIView.showError(message);
                    }
                }));
    }

    @Override
    public void verifySms(String mobile, String code) {
        if(mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.verifySms(mobile,code)
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean st) throws Exception {
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(st.getCode())){
                            mIView.verifySuccess(st);
                        }else{
                            mIView.showError(st.getMessage());
                            // verifyFail follows showError here and in onError below, so the view
                            // gets the failure hook for both server and transport errors.
                            mIView.verifyFail();
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String message) {
                        if(mIView == null){
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName()+"错误信息：",message);
                        mIView.showError(message);
                        mIView.verifyFail();
                    }
                }));
    }

    @Override
    public void setPayPassWord(String payPassword, String confirmPassword,String code) {
        if(mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.setPayPassWord(payPassword,confirmPassword,code)
                .subscribe(new Consumer<BaseStringBean>() {
                    @Override
                    public void accept(BaseStringBean st) throws Exception {
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(st.getCode())){
                            mIView.setPayPassWordSuccess(st);
                        }else{
                            mIView.showError(st.getMessage());
                            mIView.updateFail();
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String message) {
                        if(mIView == null){
                            return;
                        }
                        // In this handler updateFail runs before the message is logged and shown,
                        // the reverse of the order used by the other handlers.
                        mIView.updateFail();
                        LogUtils.d(getClass().getSimpleName()+"错误信息：",message);
                        mIView.showError(message);
                    }
                }));
    }

    @Override
    public void updatePaypassword(String oldPassword, String password) {
        if(mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.updatePaypassword(oldPassword,password)
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean st) throws Exception {
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(st.getCode())){
                            mIView.updatePaypasswordSuccess(st);
                        }else{
                            mIView.showError(st.getMessage());
                            // The change-password path reuses verifyFail rather than updateFail,
                            // so the view's verifyFail handler also receives failures from
                            // updatePaypassword.
                            mIView.verifyFail();
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String message) {
                        if(mIView == null){
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName()+"错误信息：",message);
                        mIView.showError(message);
                        mIView.verifyFail();
                    }
                }));
    }
}
