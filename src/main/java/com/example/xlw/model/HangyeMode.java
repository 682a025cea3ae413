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
     * No argument is checked here for null or empty before it is forwarded.
     */
    @Override
    public Observable<BaseBoolenBean> applyHangye(String businesslicenseimg, String memberid, String mobile, String name, String categoryId, String address, String phone, String desc, String province, String city, String district, String provider, String code, String shopname) {
        // Fourteen String arguments are passed by position and must match ApiService.applyHangye's
        // order. A swap between any two still compiles.
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .applyHangye(businesslicenseimg, memberid, mobile, name, categoryId, address, phone, desc, province, city, district, provider, code, shopname)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ApplyQuanyiBean> findEquities(int type) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .findEquities(type)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
