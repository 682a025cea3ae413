/*
 * Wraps the growth-record and member endpoints as RxJava Observables. Each method calls createApi
 * for ApiService at one fixed base URL, invokes a single endpoint and composes
 * RxHelper.rxSchedulerHelper() onto the result. The class holds no fields, so any instance serves
 * as well as another.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.GrownListBean;
import com.example.xlw.bean.HuiyuanBean;
import com.example.xlw.bean.MyGrownQuanyiBean;
import com.example.xlw.contract.GrownContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class GrownMode extends BaseModel implements GrownContract.GrownMode {
    /**
     * Returns a fresh object on every call.
     */
    public static GrownMode newInstance() {
        return new GrownMode();
    }

    /**
     * page, pageSize, startDate and endDate are forwarded unchanged, with no null, empty or range
     * check here.
     */
    @Override
    public Observable<GrownListBean> grownList(int page, int pageSize, String startDate, String endDate) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .grownList(page, pageSize, startDate, endDate)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Uses the same ApiService.memberCentre call as MineMode, so both yield a HuiyuanBean from one
     * endpoint.
     */
    @Override
    public Observable<HuiyuanBean> memberCentre() {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .memberCentre()
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Takes no arguments. The method name grouthEquities matches the ApiService method it calls.
     */
    @Override
    public Observable<MyGrownQuanyiBean> grouthEquities() {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .grouthEquities()
                .compose(RxHelper.rxSchedulerHelper());
    }
}
