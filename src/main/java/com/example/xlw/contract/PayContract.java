/*
 * The payment contract has the model submit a trade number, three amounts as strings, a type id
 * and a client type, returning PayOrderBean as an Observable.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.PayOrderBean;

import io.reactivex.Observable;

public interface PayContract {
    public interface LoginView extends IBaseActivity {
        void payOrderSuccess(PayOrderBean bean, String type);
    }

    public interface PayMode extends IBaseModel {

        Observable<PayOrderBean> payOrder(String sTradeNo, String fCashAmount, String fCommissionAmount, String fGoldAmount,
                                          String typeId, String clientType);
    }

    public abstract static class PayPresenter extends BasePresenter<PayMode, LoginView> {

        /**
         * payType has no counterpart in PayMode.payOrder, so it is not part of the request;
         * payOrderSuccess also receives a type string beside the bean.
         */
        public abstract void payOrder(String sTradeNo, String fCashAmount, String fCommissionAmount, String fGoldAmount,
                                      String typeId, String clientType, String payType);
    }
}
