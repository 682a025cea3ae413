package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.TuanduiListBean;
import com.example.xlw.contract.TuanduiContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

/**
 * Stateless team model with a single call.
 */
public class TuanduiMode extends BaseModel implements TuanduiContract.TuanduiMode {
    public static TuanduiMode newInstance() {
        return new TuanduiMode();
    }

    @Override
    public Observable<TuanduiListBean> myteam(int page, int pageSize, String type) {
        // page and pageSize are ints and type is a String. All three pass through unchanged to
        // ApiService.myteam.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").myteam(page,pageSize,type)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
