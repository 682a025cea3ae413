/*
 * Submits a community partner application, lists equities by type, and loads area options by level
 * through ApiService. Every method uses RetrofitCreateHelper.createApi with the shared base URL
 * and composes RxHelper.rxSchedulerHelper(), and the class has no fields. Nothing here links
 * getAreaListByType results to the area ids passed to applyCommunityPartner.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.ApplyQuanyiBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.NewAddressListBean;
import com.example.xlw.contract.ShequTuanzhangContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class ShequTuanzhangMode extends BaseModel implements ShequTuanzhangContract.ShequTuanzhangMode {
    public static ShequTuanzhangMode newInstance() {
        return new ShequTuanzhangMode();
    }

    @Override
    public Observable<BaseBoolenBean> applyCommunityPartner(String sName, String sMobile, String sEmail, String sIDCard, String sIDCardPositivePath, String sIDCardBackPath, String provinceID, String cityID, String areaID, String streetID, String communityID, String screenshotPath) {
        // All twelve arguments are Strings passed in order, including the ID card image paths and
        // the screenshot path. Two swapped arguments would still compile.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").applyCommunityPartner(sName,sMobile,sEmail,sIDCard,sIDCardPositivePath,sIDCardBackPath,provinceID,cityID,areaID,streetID,communityID,screenshotPath)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ApplyQuanyiBean> findEquities(int type) {
        // type is an int here, unlike the String type parameters in the other methods of these
        // model classes.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").findEquities(type)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<NewAddressListBean> getAreaListByType(String areaLevel, String id) {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").getAreaListByType(areaLevel,id)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
