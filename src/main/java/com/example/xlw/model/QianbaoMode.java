/*
 * Requests wallet data and a paged commission list through ApiService. Each call is built with
 * RetrofitCreateHelper.createApi and the shared base URL, with RxHelper.rxSchedulerHelper()
 * composed on.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.QianbaoBean;
import com.example.xlw.bean.QianbaoYuerBean;
import com.example.xlw.contract.QianbaoContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class QianbaoMode extends BaseModel implements QianbaoContract.QianbaoMode {
    public static QianbaoMode newInstance() {
        return new QianbaoMode();
    }

    @Override
    public Observable<QianbaoBean> wallet() {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").wallet()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<QianbaoYuerBean> findCommissionList(int pageNo, int pageSize) {
        // pageNo and pageSize go out as given, with no range check in this layer. Whether the
        // first page is 0 or 1 is therefore set by what the caller sends.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").findCommissionList(pageNo,pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
