/*
 * Submits payment for an order and passes the model's response to the view, tagged with the
 * payType the caller chose.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.PayOrderBean;
import com.example.xlw.contract.PayContract;
import com.example.xlw.model.PayMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class PayPresenter extends PayContract.PayPresenter {

    public static PayPresenter newInstance(){
        return new PayPresenter();
    }

    @Override
    public PayContract.PayMode getModel() {
        return PayMode.newInstance();
    }

    @Override
    public void payOrder(String sTradeNo, String fCashAmount, String fCommissionAmount, String fGoldAmount, String typeId, String clientType,String payType) {
        if(mIView == null || mIModel == null){
            return;
        }

        // The six remaining arguments, the amounts included, are passed to the model as strings
        // with no parsing or checks here.
        mRxManager.register(mIModel.payOrder(sTradeNo,fCashAmount,fCommissionAmount,fGoldAmount,typeId,clientType)
                .subscribe(new Consumer<PayOrderBean>() {
                    @Override
                    public void accept(PayOrderBean reusultBean) throws Exception {
                        // Checked again because the view can be detached before the payment
                        // response arrives.
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(reusultBean.getCode())){
                            mIView.payOrderSuccess(reusultBean,payType);
                        }else{
                            // A non-10000 code only shows the message; no payment-specific failure
                            // callback exists for either server or transport errors.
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
    public void onStart() {

    }
}
