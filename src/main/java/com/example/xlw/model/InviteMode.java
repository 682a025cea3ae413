/*
 * Fetches the share-picture list through ApiService at the fixed base URL and returns it as an
 * Observable composed with RxHelper.rxSchedulerHelper().
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.SharePicBean;
import com.example.xlw.contract.InviteContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class InviteMode extends BaseModel implements InviteContract.InviteMode {
    public static InviteMode newInstance() {
        return new InviteMode();
    }

    /**
     * Takes no arguments and passes nothing but the call itself to the endpoint.
     */
    @Override
    public Observable<SharePicBean> findSharePicList() {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .findSharePicList()
                .compose(RxHelper.rxSchedulerHelper());
    }
}
