/*
 * Reads sign-in info and submits a sign-in through ApiService. Both calls use
 * RetrofitCreateHelper.createApi with the shared base URL and compose
 * RxHelper.rxSchedulerHelper(), with no stored state.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.QiandaoBean;
import com.example.xlw.contract.QiandaoContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class QiandaoMode extends BaseModel implements QiandaoContract.QiandaoMode {
    public static QiandaoMode newInstance() {
        return new QiandaoMode();
    }

    @Override
    public Observable<QiandaoBean> getSignInfo() {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").getSignInfo()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> doSign() {
        // doSign sends no arguments and does not consult getSignInfo first. This class makes no
        // check for an earlier sign-in.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").doSign()
                .compose(RxHelper.rxSchedulerHelper());
    }
}
