/*
 * Fetches a paged gold-flow list through ApiService at the fixed base URL and returns it as an
 * Observable composed with RxHelper.rxSchedulerHelper().
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.JinbiListBean;
import com.example.xlw.contract.JinbiContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class JinbiMode extends BaseModel implements JinbiContract.JinbiMode {
    public static JinbiMode newInstance() {
        return new JinbiMode();
    }

    /**
     * page and pageSize are forwarded unchanged. Zero or negative values are not rejected here.
     */
    @Override
    public Observable<JinbiListBean> findGoldflowList(int page, int pageSize) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .findGoldflowList(page, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
