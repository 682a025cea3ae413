/*
 * Provides the home screen's two data calls as RxJava Observables, each built on an ApiService
 * from RetrofitCreateHelper at the fixed base URL and composed with RxHelper.rxSchedulerHelper().
 * No fields are kept between calls.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.HomeBean;
import com.example.xlw.bean.HomeBottomBean;
import com.example.xlw.contract.HomeContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class HomeMode extends BaseModel implements HomeContract.HomeMode {
    public static HomeMode newInstance() {
        return new HomeMode();
    }

    /**
     * Needs no arguments. The result is a HomeBean, while the paged product list below returns a
     * HomeBottomBean.
     */
    @Override
    public Observable<HomeBean> getHomeBean() {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .getHomeBean()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<HomeBottomBean> homeCommonProductList(int categoryId, int page, int pageSize) {
        // categoryId, page and pageSize are forwarded unchanged, with no range check here.
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .homeCommonProductList(categoryId, page, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
