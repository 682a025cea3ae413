/*
 * Exposes the profile ApiService calls as Observables for PersonalContract: member-centre data,
 * SMS send and verify, mobile change, and edits of name, signature, sex and avatar. Every method
 * builds its ApiService through RetrofitCreateHelper.createApi with the same base URL, forwards
 * its arguments unchanged and composes RxHelper.rxSchedulerHelper(). There are no fields, so each
 * call stands alone. A code checked by verifySms is not carried into changeMobile, which takes its
 * own smsCode argument.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.BaseStringBean;
import com.example.xlw.bean.HuiyuanBean;
import com.example.xlw.contract.PersonalContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class PersonalMode extends BaseModel implements PersonalContract.PersonalMode {
    public static PersonalMode newInstance() {
        return new PersonalMode();
    }

    @Override
    public Observable<HuiyuanBean> memberCentre() {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").memberCentre()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> sendSms(String mobile, String type) {
        // This matches PayPassMode.sendSms, including the call to smsSend.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").smsSend(mobile,type)
                .compose(RxHelper.rxSchedulerHelper());
    }


    @Override
    public Observable<BaseBoolenBean> verifySms(String mobile, String code) {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").verifySms(mobile,code)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseStringBean> changeMobile(String mobile, String smsCode) {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").changeMobile(mobile,smsCode)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseStringBean> updateName(String name) {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").updateName(name)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseStringBean> updateSignature(String signature) {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").updateSignature(signature)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseStringBean> updateSex(String sex) {
        // sex is sent as a String, and this method checks no set of allowed values.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").updateSex(sex)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> updateAvatar(String avatar) {
        // The other update methods return BaseStringBean, but this one returns BaseBoolenBean.
        // avatar is passed as a String, not as file data.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").updateAvatar(avatar)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
