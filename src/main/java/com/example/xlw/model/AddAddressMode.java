/*
 * Model for AddAddressContract that wraps the address endpoints of ApiService: create, list, fetch
 * one, update and delete. Every method takes the same path. It gets the ApiService from
 * RetrofitCreateHelper for the shop base URL and calls the matching endpoint with its arguments
 * unchanged and in the same order. It then composes RxHelper's scheduler transformer before
 * handing the Observable back. The class has no fields, so its calls need no particular order.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.AddressBean;
import com.example.xlw.bean.AddressChangeBean;
import com.example.xlw.bean.AddressListResultBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.contract.AddAddressContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class AddAddressMode extends BaseModel implements AddAddressContract.AddAddressMode {

    /**
     * Returns a fresh instance on each call.
     */
    public static AddAddressMode newInstance(){
        return new AddAddressMode();
    }

    @Override
    public Observable<AddressBean> addMemberAddress(String sName, String memberId, String sProvince, String sCity, String sArea, String bDefault, String sMobile, String sAddress,String location,String streetId,String communityId) {
        // The eleven arguments are all Strings passed by position, so their order must stay
        // aligned with ApiService.addMemberAddress; a swap would still compile but would send the
        // wrong fields.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .addMemberAddress(sName,memberId,sProvince,sCity,sArea,bDefault,sMobile,sAddress,location,streetId,communityId)
                .compose(RxHelper.<AddressBean>rxSchedulerHelper());
    }

    @Override
    public Observable<AddressListResultBean> getMemberAddress() {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .getMemberAddress()
                .compose(RxHelper.<AddressListResultBean>rxSchedulerHelper());
    }

    @Override
    public Observable<AddressChangeBean> getAddressDetail(String addressId) {
        // addressId is forwarded as given, and this class does not check that it is non-null or
        // non-empty.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .getAddressDetail(addressId)
                .compose(RxHelper.<AddressChangeBean>rxSchedulerHelper());
    }

    /**
     * Same fields as addMemberAddress with lID before streetId; bDefault and location
     * stay strings end to end.
     */
    @Override
    public Observable<BaseBoolenBean> changeMemberAddress(String sName, String memberId, String sProvince, String sCity, String sArea, String bDefault, String sMobile, String sAddress, String location, String lID, String streetId, String communityId) {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .changeMemberAddress(sName,memberId,sProvince,sCity,sArea,bDefault,sMobile,sAddress,location,lID,streetId,communityId)
                .compose(RxHelper.<BaseBoolenBean>rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> deleteAddress(String ids) {
        // ids is a single String, so deleting several addresses at once depends on how callers
        // join them before this call.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .deleteAddress(ids)
                .compose(RxHelper.<BaseBoolenBean>rxSchedulerHelper());
    }
}
