/*
 * Model for CommitOrderContract that loads the member's default address and creates orders. Orders
 * go through two endpoints, createOrder and createOrderLast, which take the same six arguments but
 * return CommitOrderBean and CreatOrderBean respectively. Each call uses ApiService for the shop
 * base URL and RxHelper's scheduler transformer.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.AddressBean;
import com.example.xlw.bean.CommitOrderBean;
import com.example.xlw.bean.CreatOrderBean;
import com.example.xlw.contract.CommitOrderContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class CommitOrderMode extends BaseModel implements CommitOrderContract.CommitOrderMode {

    public static CommitOrderMode newInstance(){
        return new CommitOrderMode();
    }

    @Override
    public Observable<CommitOrderBean> createOrder(String info, String addressId, String orderCheckStatus, String note, String orderState, String sLocation) {
        // info is one String carrying the order contents, and this class forwards it without
        // parsing.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .createOrder(info,addressId,orderCheckStatus,note,orderState,sLocation)
                .compose(RxHelper.<CommitOrderBean>rxSchedulerHelper());
    }

    @Override
    public Observable<AddressBean> getUserDefaultAddress() {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .getUserDefaultAddress()
                .compose(RxHelper.<AddressBean>rxSchedulerHelper());
    }

    @Override
    public Observable<CreatOrderBean> createOrderLast(String info, String addressId, String orderCheckStatus, String note, String orderState, String sLocation) {
        // The argument list matches createOrder position for position; only the endpoint and the
        // result type differ.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .createOrderLast(info,addressId,orderCheckStatus,note,orderState,sLocation)
                .compose(RxHelper.<CreatOrderBean>rxSchedulerHelper());
    }
}
