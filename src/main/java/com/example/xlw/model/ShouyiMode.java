/*
 * Requests the user's income summary as a ShouyiBean through ApiService, obtained from
 * RetrofitCreateHelper.createApi with the shared base URL, with RxHelper.rxSchedulerHelper()
 * composed on the result.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.ShouyiBean;
import com.example.xlw.contract.ShouyiContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class ShouyiMode extends BaseModel implements ShouyiContract.ShouyiMode {
    public static ShouyiMode newInstance() {
        return new ShouyiMode();
    }

    @Override
    public Observable<ShouyiBean> myIncome() {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").myIncome()
                .compose(RxHelper.rxSchedulerHelper());
    }
}
