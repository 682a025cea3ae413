/*
 * Fetches the goods type list as a SearchTypeBean through ApiService, built by
 * RetrofitCreateHelper.createApi with the shared base URL, with RxHelper.rxSchedulerHelper()
 * composed onto the Observable.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.SearchTypeBean;
import com.example.xlw.contract.SearcheTypeContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class SearchTypeMode extends BaseModel implements SearcheTypeContract.SearchTypeMode {

    public static SearchTypeMode newInstance() {
        return new SearchTypeMode();
    }

    @Override
    public Observable<SearchTypeBean> getGoodsType() {
        // getGoodsType takes no arguments, so the whole type list is requested on each call.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").getGoodsType()
                .compose(RxHelper.rxSchedulerHelper());
    }
}
