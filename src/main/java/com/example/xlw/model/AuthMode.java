/*
 * Model for AuthContract that submits an authentication made of two picture paths, a number and a
 * name, and that fetches member centre data. Each request goes through ApiService with RxHelper's
 * scheduler transformer.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.HuiyuanBean;
import com.example.xlw.contract.AuthContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class AuthMode extends BaseModel implements AuthContract.AuthMode {

    public static AuthMode newInstance(){
        return new AuthMode();
    }

    @Override
    public Observable<BaseBoolenBean> authentication(String sFrontPicPath, String sBackPicPath, String sNum, String sName) {
        // The pictures travel only as the path Strings given; this method neither reads nor sends
        // any file contents itself.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .authentication(sFrontPicPath,sBackPicPath,sNum,sName)
                .compose(RxHelper.<BaseBoolenBean>rxSchedulerHelper());
    }

    @Override
    public Observable<HuiyuanBean> memberCentre() {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .memberCentre()
                .compose(RxHelper.<HuiyuanBean>rxSchedulerHelper());
    }
}
