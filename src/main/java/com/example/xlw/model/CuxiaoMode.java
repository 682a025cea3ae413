/*
 * Model for CuxiaoContract that requests the seckill product list from ApiService, with no
 * arguments, and returns it as an Observable composed with RxHelper's scheduler transformer.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.CuxiaoBean;
import com.example.xlw.contract.CuxiaoContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class CuxiaoMode extends BaseModel implements CuxiaoContract.CuxiaoMode {

    public static CuxiaoMode newInstance(){
        return new CuxiaoMode();
    }


    @Override
    public Observable<CuxiaoBean> seckillProductList() {
        // Nothing is cached here, so each call builds a new Observable.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .seckillProductList()
                .compose(RxHelper.<CuxiaoBean>rxSchedulerHelper());
    }
}
