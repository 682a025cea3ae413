/*
 * Fetches app update information for AboutContract and returns it as an Observable with RxHelper's
 * scheduler transformer applied.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.UpdateAppBean;
import com.example.xlw.contract.AboutContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class AboutMode extends BaseModel implements AboutContract.AboutMode {


    /**
     * Static factory that returns a new instance on every call, so callers share no state through
     * it.
     */
    public static AboutMode newInstance(){
        return new AboutMode();
    }

    @Override
    public Observable<UpdateAppBean> getUpdateApp() {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .getUpdateApp()
                .compose(RxHelper.<UpdateAppBean>rxSchedulerHelper());
    }
}
