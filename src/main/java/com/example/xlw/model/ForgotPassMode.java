/*
 * Model for ForgotPassContract that supports a password reset by SMS: send a code, verify it, then
 * set a new password for the mobile using that code. The class keeps no state, so the caller
 * passes the mobile and the code to each call. Each Observable is composed with RxHelper's
 * scheduler transformer.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.BaseStringBean;
import com.example.xlw.contract.ForgotPassContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class ForgotPassMode extends BaseModel implements ForgotPassContract.ForgotPassMode {

    public static ForgotPassMode newInstance(){
        return new ForgotPassMode();
    }
    @Override
    public Observable<BaseBoolenBean> sendSms(String phone,String type) {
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
    public Observable<BaseStringBean> updatePassword(String password,String mobile, String code) {
        // The new password comes first, before mobile and code, to match
        // ApiService.updatePassword; the result is a BaseStringBean, not a BaseBoolenBean.
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .updatePassword(password,mobile, code)
                .compose(RxHelper.<BaseStringBean>rxSchedulerHelper());
    }
}
