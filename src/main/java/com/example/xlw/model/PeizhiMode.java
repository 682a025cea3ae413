/*
 * Fetches two kinds of content by a type string: privacy-agreement info as a PeizhiBean and an
 * article as a WenzhangBean. Both methods build the ApiService with RetrofitCreateHelper.createApi
 * and the shared base URL, then compose RxHelper.rxSchedulerHelper() onto the call. The class
 * keeps no state.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.PeizhiBean;
import com.example.xlw.bean.WenzhangBean;
import com.example.xlw.contract.PeizhiContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class PeizhiMode extends BaseModel implements PeizhiContract.PeizhiMode {
    public static PeizhiMode newInstance() {
        return new PeizhiMode();
    }

    @Override
    public Observable<PeizhiBean> getPrivacyAgreementInfo(String type) {
        // type is a String here and is passed on without conversion.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").getPrivacyAgreementInfo(type)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<WenzhangBean> getWenzhang(String type) {
        // This passes type through the same way as getPrivacyAgreementInfo, but the result type is
        // WenzhangBean.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").getWenzhang(type)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
