/*
 * Submits an order payment through ApiService at the fixed base URL and returns the result as an
 * Observable composed with RxHelper.rxSchedulerHelper().
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.PayOrderBean;
import com.example.xlw.contract.PayContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class PayMode extends BaseModel implements PayContract.PayMode {
    public static PayMode newInstance() {
        return new PayMode();
    }

    /**
     * All six arguments, including the three amounts, are Strings passed through without parsing.
     * Because they are adjacent Strings, swapping them still compiles.
     */
    @Override
    public Observable<PayOrderBean> payOrder(String sTradeNo, String fCashAmount, String fCommissionAmount, String fGoldAmount, String typeId, String clientType) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .payOrder(sTradeNo, fCashAmount, fCommissionAmount, fGoldAmount, typeId, clientType)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
