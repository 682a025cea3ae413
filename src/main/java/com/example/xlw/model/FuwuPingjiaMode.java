/*
 * Model for FuwuPingjiaContract that submits one review for an order and product through
 * ApiService.pingJia. The review carries comment text, a picture string and a star count, and the
 * Observable gets RxHelper's scheduler transformer.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.contract.FuwuPingjiaContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class FuwuPingjiaMode extends BaseModel implements FuwuPingjiaContract.FuwuPingjiaMode {

    public static FuwuPingjiaMode newInstance(){
        return new FuwuPingjiaMode();
    }

    @Override
    public Observable<BaseObjectBean> pingJia(String orderId, String productId, String sComment, String sPic, int lStar, String orderDetailId) {
        // lStar is the only int argument and is not range checked here; all six values go to the
        // endpoint in this exact order.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .pingJia(orderId,productId,sComment,sPic,lStar,orderDetailId)
                .compose(RxHelper.<BaseObjectBean>rxSchedulerHelper());
    }
}
