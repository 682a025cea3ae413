/*
 * Serves the main screen's cart-list and app-update calls as RxJava Observables. Both get an
 * ApiService from RetrofitCreateHelper at the fixed base URL and compose
 * RxHelper.rxSchedulerHelper().
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.CarBean;
import com.example.xlw.bean.UpdateAppBean;
import com.example.xlw.contract.MainContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class MainMode extends BaseModel implements MainContract.MainMode {
    public static MainMode newInstance() {
        return new MainMode();
    }

    /**
     * page and pageSize go to the endpoint unchanged, with no range check.
     */
    @Override
    public Observable<CarBean> getCarList(int page, int pageSize) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .getCarList(page, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Takes no arguments and returns an UpdateAppBean. The class does not compare versions itself.
     */
    @Override
    public Observable<UpdateAppBean> getUpdateApp() {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .getUpdateApp()
                .compose(RxHelper.rxSchedulerHelper());
    }
}
