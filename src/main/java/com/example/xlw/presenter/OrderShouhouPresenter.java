/*
 * Drives four shouhou requests for a view: listing one page, loading one record's detail,
 * cancelling one record and deleting one record. Each public method checks that mIView and mIModel
 * are both set, asks the model for an observable, subscribes to it, and hands the subscription to
 * mRxManager. A response whose code is the string 10000 goes to the matching success callback on
 * the view; any other code goes to showError with the server message. Transport errors arrive
 * through RxManager.ConsumerError, are logged, and are shown the same way.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.ShouhouDetailBean;
import com.example.xlw.bean.ShouhouListBean;
import com.example.xlw.contract.OrderShouhouContract;
import com.example.xlw.model.OrderShouhouMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class OrderShouhouPresenter extends OrderShouhouContract.OrderShouhouPresenter {

    /**
     * Factory with no setup of its own; until mIView and mIModel are set, every request method
     * returns without doing anything.
     */
    public static OrderShouhouPresenter newInstance(){
        return new OrderShouhouPresenter();
    }

    /**
     * Supplies the model whose observables the request methods subscribe to, taken from
     * OrderShouhouMode.newInstance().
     */
    @Override
    public OrderShouhouContract.OrderShouhouMode getModel() {
        return OrderShouhouMode.newInstance();
    }

    @Override
    public void shouhouList(int pageNumber, int pageSize) {
        // Returns silently when either side is missing, so a call made while unattached sends no
        // request and fires no callback.
        if(mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.shouhouList(pageNumber,pageSize)
                .subscribe(new Consumer<ShouhouListBean>() {
                    @Override
                    public void accept(ShouhouListBean reusultBean) throws Exception {
                        // The response can arrive after the view has gone, so mIView is checked
                        // again before any view call.
                        if(mIView == null){
                            return;
                        }
                        // Putting the literal first makes this null-safe: a null code falls into
                        // the else branch instead of throwing.
                        if("10000".equals(reusultBean.getCode())){
                            mIView.shouhouListSuccess(reusultBean);
                        }else{
                            mIView.showError(reusultBean.getMessage());
                            // Of the four requests, only the list also calls a dedicated fail hook
                            // after the message, and it does so for both server and transport
                            // failures.
                            mIView.shouhouListFail();
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String message) {
                        if(mIView == null){
                            return;
                        }
                        // Only message is used here; the int code handed to onError is ignored.
                        LogUtils.d(getClass().getSimpleName()+"错误信息：",message);
                        mIView.showError(message);
                        mIView.shouhouListFail();
                    }
                }));
    }

    @Override
    public void shouhouDetail(String returnGoodsId) {
        if(mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.shouhouDetail(returnGoodsId)
                .subscribe(new Consumer<ShouhouDetailBean>() {
                    @Override
                    public void accept(ShouhouDetailBean reusultBean) throws Exception {
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(reusultBean.getCode())){
                            mIView.shouhouDetailSuccess(reusultBean);
                        }else{
                            // Detail failures only show the message; no detail-specific fail
                            // callback exists.
                            mIView.showError(reusultBean.getMessage());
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
    public void cancleShouhou(String returnGoodsId) {
        if(mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.cancleShouhou(returnGoodsId)
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean reusultBean) throws Exception {
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(reusultBean.getCode())){
                            mIView.cancleShouhouSuccess(reusultBean);
                        }else{
                            mIView.showError(reusultBean.getMessage());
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
    public void delShouhou(String returnGoodsId, int position) {
        if(mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.delShouhou(returnGoodsId)
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean reusultBean) throws Exception {
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(reusultBean.getCode())){
                            // position is captured from the method argument and handed back
                            // unchanged with the response; it is never sent to the model.
                            mIView.delShouhouSuccess(reusultBean,position);
                        }else{
                            mIView.showError(reusultBean.getMessage());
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
     * Empty: nothing is requested on start, and each request begins only when one of the methods
     * above is called.
     */
    @Override
    public void onStart() {

    }
}
