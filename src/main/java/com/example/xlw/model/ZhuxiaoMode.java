/*
 * Sends a zhuXiao request with no arguments through ApiService and returns its BaseBoolenBean
 * Observable. The call is built by RetrofitCreateHelper.createApi with the shared base URL, with
 * RxHelper.rxSchedulerHelper() composed on.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.contract.ZhuxiaoContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class ZhuxiaoMode extends BaseModel implements ZhuxiaoContract.ZhuxiaoMode {
    public static ZhuxiaoMode newInstance() {
        return new ZhuxiaoMode();
    }

    @Override
    public Observable<BaseBoolenBean> zhuXiao() {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").zhuXiao()
                .compose(RxHelper.rxSchedulerHelper());
    }
}
