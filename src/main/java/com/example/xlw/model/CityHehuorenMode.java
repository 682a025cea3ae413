/*
 * Model for CityHehuorenContract with three calls: submit a city partner application, look up
 * equities for a member type, and look up areas by type and parent id. Each method passes its
 * arguments straight to the matching ApiService endpoint and composes RxHelper's scheduler
 * transformer.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.ApplyQuanyiBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.NewAddressListBean;
import com.example.xlw.contract.CityHehuorenContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class CityHehuorenMode extends BaseModel implements CityHehuorenContract.CityHehuorenMode {

    public static CityHehuorenMode newInstance(){
        return new CityHehuorenMode();
    }

    @Override
    public Observable<BaseBoolenBean> applyCityPartner(String sName, String sMobile, String sEmail, String sIDCard,
                                                       String sIDCardPositivePath, String sIDCardBackPath, String sellerType, String provinceID,
                                                       String cityID, String areaID, String sRelevantQualifications) {
        // All eleven arguments are Strings forwarded by position, so this order must stay aligned
        // with ApiService.applyCityPartner; the ID card pictures travel only as path strings.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .applyCityPartner(sName,sMobile,sEmail,sIDCard,sIDCardPositivePath,sIDCardBackPath,sellerType,provinceID,cityID,areaID,sRelevantQualifications)
                .compose(RxHelper.<BaseBoolenBean>rxSchedulerHelper());
    }

    @Override
    public Observable<ApplyQuanyiBean> findEquities(int memberType) {
        // memberType is an int sent unchanged, and this class does not check which values are
        // valid.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .findEquities(memberType)
                .compose(RxHelper.<ApplyQuanyiBean>rxSchedulerHelper());
    }

    @Override
    public Observable<NewAddressListBean> getAreaListByType(String type, String parentId) {
        // type and parentId are sent as given; this class does not check that parentId belongs to
        // the level that type names.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .getAreaListByType(type,parentId)
                .compose(RxHelper.<NewAddressListBean>rxSchedulerHelper());
    }
}
