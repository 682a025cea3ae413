/*
 * Groups the login calls, namely SMS sending, mobile-code login and account login, as RxJava
 * Observables. Each method gets an ApiService from RetrofitCreateHelper at the fixed base URL and
 * composes RxHelper.rxSchedulerHelper(). The class stores no state, so it does not record whether
 * an SMS was sent.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.LoginBean;
import com.example.xlw.contract.LoginPhoneContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class LoginPhoneMode extends BaseModel implements LoginPhoneContract.LoginPhoneMode {
    public static LoginPhoneMode newInstance() {
        return new LoginPhoneMode();
    }

    /**
     * Calls ApiService.smsSend, whose name differs from this method's. phone and type are
     * forwarded as given.
     */
    @Override
    public Observable<BaseBoolenBean> sendSms(String phone, String type) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .smsSend(phone, type)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * No order with sendSms is enforced in this class. The caller decides when code is available.
     */
    @Override
    public Observable<LoginBean> byMobile(String phone, String code) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .byMobile(phone, code)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<LoginBean> byAccount(String account, String password, String passwordMd5) {
        // password and passwordMd5 are forwarded as plain arguments. No hashing or trimming happens in
        // this class.
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .byAccount(account, password, passwordMd5)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
