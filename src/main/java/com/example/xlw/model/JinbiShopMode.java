/*
 * Loads the gold-coin mall home data through ApiService at the fixed base URL and returns it as an
 * Observable composed with RxHelper.rxSchedulerHelper().
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.JinbiShopBean;
import com.example.xlw.contract.JinbiShopContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class JinbiShopMode extends BaseModel implements JinbiShopContract.JinbiShopMode {
    public static JinbiShopMode newInstance() {
        return new JinbiShopMode();
    }

    /**
     * Takes no arguments. The class holds no state between calls.
     */
    @Override
    public Observable<JinbiShopBean> getGoldCoinMallHome() {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .getGoldCoinMallHome()
                .compose(RxHelper.rxSchedulerHelper());
    }
}
