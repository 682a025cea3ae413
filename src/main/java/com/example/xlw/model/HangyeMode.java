/*
 * Exposes two endpoints as RxJava Observables: submitting an application form and looking up
 * equities by type. Both get an ApiService from RetrofitCreateHelper at the shared base URL and
 * compose RxHelper.rxSchedulerHelper(). The class has no state.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.ApplyQuanyiBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.contract.HangyeContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class HangyeMode extends BaseModel implements HangyeContract.HangyeMode {
    public static HangyeMode newInstance() {
        return new HangyeMode();
    }

    /**
     * All fourteen String arguments are forwarded by position to ApiService.applyHangye. Since
     * every one is a String, a reordering still compiles, so the order here has to match that
     * method's parameters.
     */
    @Override
    public Observable<BaseBoolenBean> applyHangye(String sName, String sMobile, String sEmail, String sIDCard, String sIDCardPositivePath, String sIDCardBackPath, String sEnterpriseName, String sEnterpriseNature, String dRegTime, String sRegCapital, String sOperatingPeriod, String sEnterpriseScale, String sAgentManage, String sCooperationIntention) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .applyHangye(sName, sMobile, sEmail, sIDCard, sIDCardPositivePath, sIDCardBackPath, sEnterpriseName, sEnterpriseNature, dRegTime, sRegCapital, sOperatingPeriod, sEnterpriseScale, sAgentManage, sCooperationIntention)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * type is an int passed through unchanged.
     */
    @Override
    public Observable<ApplyQuanyiBean> findEquities(int type) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .findEquities(type)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
