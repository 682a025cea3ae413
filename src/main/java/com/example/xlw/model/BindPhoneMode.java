/*
 * Model for BindPhoneContract offering three server calls that a binding flow can chain. The first
 * sends an SMS code, the second verifies it, and the third binds the mobile to a uuid and returns
 * a LoginBean. The class stores nothing, so the caller must carry the phone, code and uuid from
 * step to step. Each Observable gets RxHelper's scheduler transformer.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.LoginBean;
import com.example.xlw.contract.BindPhoneContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class BindPhoneMode extends BaseModel implements BindPhoneContract.BindPhoneMode {

    public static BindPhoneMode newInstance(){
        return new BindPhoneMode();
    }

    @Override
    public Observable<BaseBoolenBean> sendSms(String phone,String type) {
        // type is forwarded to smsSend unchanged, and its meaning is decided outside this class.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .smsSend(phone,type)
                .compose(RxHelper.<BaseBoolenBean>rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> verifySms(String phone, String code) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .verifySms(phone,code)
                .compose(RxHelper.<BaseBoolenBean>rxSchedulerHelper());
    }

    @Override
    public Observable<LoginBean> bindMobile(String mobile, String uuid) {
        // The result is a LoginBean rather than a BaseBoolenBean, so a successful bind hands back
        // login data to the caller.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .bindMobile(mobile,uuid)
                .compose(RxHelper.<LoginBean>rxSchedulerHelper());
    }
}
