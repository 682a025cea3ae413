/*
 * Fetches logistics info for one order id as a MyWuliuBean through ApiService, built by
 * RetrofitCreateHelper.createApi with the shared base URL, with RxHelper.rxSchedulerHelper()
 * composed onto the Observable.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.MyWuliuBean;
import com.example.xlw.contract.WuliuContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class WuliuMode extends BaseModel implements WuliuContract.WuliuMode {
    public static WuliuMode newInstance() {
        return new WuliuMode();
    }

    @Override
    public Observable<MyWuliuBean> getWuliuInfo(String orderId) {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").getWuliuInfo(orderId)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
