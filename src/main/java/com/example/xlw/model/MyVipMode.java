/*
 * Provides the VIP background call and the VIP purchase call as RxJava Observables. Each gets an
 * ApiService from RetrofitCreateHelper at the fixed base URL and composes
 * RxHelper.rxSchedulerHelper().
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BuyVipBean;
import com.example.xlw.bean.MyVipBgBean;
import com.example.xlw.contract.MyVipContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class MyVipMode extends BaseModel implements MyVipContract.MyVipMode {
    public static MyVipMode newInstance() {
        return new MyVipMode();
    }

    /**
     * Takes no arguments.
     */
    @Override
    public Observable<MyVipBgBean> myVipBg() {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .myVipBg()
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * id is a String forwarded as given, with no null or empty check.
     */
    @Override
    public Observable<BuyVipBean> buyVip(String id) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .buyVip(id)
                .compose(RxHelper.rxSchedulerHelper());
    }


}
