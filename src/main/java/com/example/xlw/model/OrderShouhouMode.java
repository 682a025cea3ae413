/*
 * Covers the after-sales records as RxJava Observables: a paged list, one record's detail, and
 * cancel and delete actions by id. Each method gets an ApiService from RetrofitCreateHelper at the
 * fixed base URL and composes RxHelper.rxSchedulerHelper(). The class has no fields.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.ShouhouDetailBean;
import com.example.xlw.bean.ShouhouListBean;
import com.example.xlw.contract.OrderShouhouContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class OrderShouhouMode extends BaseModel implements OrderShouhouContract.OrderShouhouMode {

    /**
     * Returns a new instance on each call.
     */
    public static OrderShouhouMode newInstance() {
        return new OrderShouhouMode();
    }


    /**
     * page and pageSize are forwarded without range checks.
     */
    @Override
    public Observable<ShouhouListBean> shouhouList(int page, int pageSize) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .shouhouList(page, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * id is passed as a String and returns a ShouhouDetailBean.
     */
    @Override
    public Observable<ShouhouDetailBean> shouhouDetail(String id) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .shouhouDetail(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * The name cancleShouhou matches the ApiService method it calls.
     */
    @Override
    public Observable<BaseObjectBean> cancleShouhou(String id) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .cancleShouhou(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Delete request for the given id, with no null or empty check.
     */
    @Override
    public Observable<BaseObjectBean> delShouhou(String id) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .delShouhou(id)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
