/*
 * Fetches the user's equities through ApiService at the fixed base URL and returns them as an
 * Observable composed with RxHelper.rxSchedulerHelper().
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.MyQuanyiBean;
import com.example.xlw.contract.MyquanyiContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class MyquanyiMode extends BaseModel implements MyquanyiContract.MyquanyiMode {
    public static MyquanyiMode newInstance() {
        return new MyquanyiMode();
    }

    /**
     * Takes no arguments, and the class keeps no state.
     */
    @Override
    public Observable<MyQuanyiBean> myEquities() {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .myEquities()
                .compose(RxHelper.rxSchedulerHelper());
    }
}
