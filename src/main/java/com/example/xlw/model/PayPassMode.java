/*
 * Wraps four payment-password requests of ApiService as Observables for a caller that implements
 * PayPassContract. Each method gets an ApiService from RetrofitCreateHelper.createApi with the
 * same base URL, calls one endpoint with its arguments unchanged, and applies
 * RxHelper.rxSchedulerHelper() through compose. The class has no fields, so the calls share no
 * state and need no set order. An SMS code sent by sendSms reaches setPayPassWord only if the
 * caller passes it in as code.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.BaseStringBean;
import com.example.xlw.contract.PayPassContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class PayPassMode extends BaseModel implements PayPassContract.PayPassMode {
    public static PayPassMode newInstance() {
        return new PayPassMode();
    }

    @Override
    public Observable<BaseBoolenBean> sendSms(String mobile, String type) {
        // The ApiService method is smsSend, not sendSms. mobile and type go through as given.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").smsSend(mobile,type)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> verifySms(String mobile, String code) {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").verifySms(mobile,code)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseStringBean> setPayPassWord(String payPassword, String confirmPassword, String code) {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").setPayPassWord(payPassword,confirmPassword,code)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> updatePaypassword(String oldPassword, String password) {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").updatePaypassword(oldPassword,password)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
