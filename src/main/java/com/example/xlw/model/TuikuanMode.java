/*
 * Loads the refund application page data and submits a refund request through ApiService. Both
 * calls use RetrofitCreateHelper.createApi with the shared base URL and have
 * RxHelper.rxSchedulerHelper() composed on. The detail id is named sDetailId in applyPage and
 * lDetailId in applyTuikuan, and both are Strings passed as given.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.TuikuanBean;
import com.example.xlw.contract.TuikuanContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class TuikuanMode extends BaseModel implements TuikuanContract.TuikuanMode {
    public static TuikuanMode newInstance() {
        return new TuikuanMode();
    }

    @Override
    public Observable<TuikuanBean> applyPage(String sDetailId, String num) {
        // applyPage needs only sDetailId and num.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").applyPage(sDetailId,num)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> applyTuikuan(String lDetailId, String sRefundType, String sReason, String sPics, String fRefundApply, String num) {
        // All six values, including fRefundApply and num, are sent as Strings. sPics is one
        // String, not a list.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").applyTuikuan(lDetailId,sRefundType,sReason,sPics,fRefundApply,num)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
