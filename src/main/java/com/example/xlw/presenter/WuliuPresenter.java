/*
 * Fetches information for one order through the model and reports it to the view: getWuliuInfo
 * subscribes to the model's observable and registers the subscription with mRxManager. A
 * MyWuliuBean whose code is "10000" goes to getWuliuInfoSuccess, and any other code shows the
 * bean's own message. Network and parse failures arrive through ConsumerError.onError, which shows
 * its message instead.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.MyWuliuBean;
import com.example.xlw.contract.WuliuContract;
import com.example.xlw.model.WuliuMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class WuliuPresenter extends WuliuContract.WuliuPresenter {

    public static WuliuPresenter newInstance(){
        return new WuliuPresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    public WuliuContract.WuliuMode getModel() {
        return WuliuMode.newInstance();
    }

    @Override
    public void getWuliuInfo(String orderId) {
        // With no view or model attached, the call does nothing and no request is sent.
        if (mIView == null || mIModel == null) {
            return;
        }
        // orderId is passed through as given. The subscription is registered so unSubscribe can
        // cancel it.
        mRxManager.register(mIModel.getWuliuInfo(orderId).subscribe(new Consumer<MyWuliuBean>() {
            @Override
            public void accept(MyWuliuBean myWuliuBean) throws Exception {
                // The result is dropped if the view has become null before the response arrives.
                if (mIView == null) {
                    return;
                }
                if("10000".equals(myWuliuBean.getCode())){
                    mIView.getWuliuInfoSuccess(myWuliuBean);
                }else {
                    mIView.showError(myWuliuBean.getMessage());
                }
            }
        },new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String errorMessage) {
                if (mIView == null) {
                    return;
                }
                LogUtils.d(getClass().getSimpleName() + "错误信息：", errorMessage);
                mIView.showError(errorMessage);
            }
        }));
    }

}
