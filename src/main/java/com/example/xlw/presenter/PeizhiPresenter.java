/*
 * Loads two records chosen by a type string, one through getPrivacyAgreementInfo and one through
 * getWenzhang, and passes each to its own view callback. Both methods follow the same shape: guard
 * on mIView and mIModel, subscribe to the model's observable, register the subscription with
 * mRxManager, then route code 10000 to the success callback and everything else to showError.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.PeizhiBean;
import com.example.xlw.bean.WenzhangBean;
import com.example.xlw.contract.PeizhiContract;
import com.example.xlw.model.PeizhiMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class PeizhiPresenter extends PeizhiContract.PeizhiPresenter {

    /**
     * Factory without setup; both request methods return at once until mIView and mIModel are
     * present.
     */
    public static PeizhiPresenter newInstance(){
        return new PeizhiPresenter();
    }

    @Override
    public PeizhiContract.PeizhiMode getModel() {
        return PeizhiMode.newInstance();
    }

    @Override
    public void getPrivacyAgreementInfo(String type) {
        if(mIView == null || mIModel == null){
            return;
        }
        // type is forwarded unchanged, and this presenter places no limits on its value.
        mRxManager.register(mIModel.getPrivacyAgreementInfo(type)
                .subscribe(new Consumer<PeizhiBean>() {
                    @Override
                    public void accept(PeizhiBean st) throws Exception {
                        if(mIView == null){
                            return;
                        }
                        // Null-safe check: a null code is treated as a failure instead of
                        // throwing.
                        if("10000".equals(st.getCode())){
                            mIView.getSuccess(st);
                        }else{
                            // Neither request has a fail callback, so a failed load leaves the
                            // view with only the shown message.
                            mIView.showError(st.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String message) {
                        if(mIView == null){
                            return;
                        }
                        // Only message is used; the error code passed to onError is not read.
                        LogUtils.d(getClass().getSimpleName()+"错误信息：",message);
                        mIView.showError(message);
                    }
                }));
    }

    @Override
    public void getWenzhang(String type) {
        if(mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.getWenzhang(type)
                .subscribe(new Consumer<WenzhangBean>() {
                    @Override
                    public void accept(WenzhangBean st) throws Exception {
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(st.getCode())){
                            mIView.getWenzhangSuccess(st);
                        }else{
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

    /**
     * Empty; nothing loads on start.
     */
    @Override
    public void onStart() {

    }
}
