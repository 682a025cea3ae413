package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.TuikuanBean;
import com.example.xlw.contract.TuikuanContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

/**
 * Stateless refund model.
 */
public class TuikuanMode extends BaseModel implements TuikuanContract.TuikuanMode {
    public static TuikuanMode newInstance() {
        return new TuikuanMode();
    }

    @Override
    public Observable<TuikuanBean> applyPage(String orderSkuId, String orderRefundType) {
        // applyPage needs only orderSkuId and the refund type.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").applyPage(orderSkuId,orderRefundType)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> applyTuikuan(String orderInfoId, String orderSkuId, String orderRefundReasonId, String shopContent, String shopPics, String mobile) {
        // There are six String arguments, passed by position. Reordering them still compiles, so
        // keep the order matched to ApiService.applyTuikuan.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").applyTuikuan(orderInfoId,orderSkuId,orderRefundReasonId,shopContent,shopPics,mobile)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
