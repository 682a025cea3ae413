/*
 * Model for ApplyJinduContract with two ApiService calls: a paged seller list and the cancellation
 * of one apply entry by its id. Both return Observables composed with RxHelper's scheduler
 * transformer, and the class keeps no state between calls.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.ApplyJinduListBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.contract.ApplyJinduContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class ApplyJinduMode extends BaseModel implements ApplyJinduContract.ApplyJinduMode {

    public static ApplyJinduMode newInstance(){
        return new ApplyJinduMode();
    }


    @Override
    public Observable<ApplyJinduListBean> sellerPageList(int pageNo, int pageSize) {
        // pageNo and pageSize are not checked here; callers decide the paging.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .sellerPageList(pageNo, pageSize)
                .compose(RxHelper.<ApplyJinduListBean>rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> cancelSellerApply(String applyId) {
        // Returns a BaseBoolenBean, which callers inspect to learn the outcome of the cancel.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .cancelSellerApply(applyId)
                .compose(RxHelper.<BaseBoolenBean>rxSchedulerHelper());
    }
}
