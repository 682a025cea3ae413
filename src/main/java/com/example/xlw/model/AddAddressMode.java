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

/**
 * Holds no fields; each method only forwards to ApiService and composes the result with
 * rxSchedulerHelper.
 */
public class AddAddressMode extends BaseModel implements AddAddressContract.AddAddressMode {

    public static AddAddressMode newInstance(){
        return new AddAddressMode();
    }

    @Override
    public Observable<AddressBean> addMemberAddress(String receiver, String mobile, String provinceId, String cityId, String areaId, String address, String zipcode, String is_default,String latitude,String longitude,String member_id) {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .addMemberAddress(receiver,mobile,provinceId,cityId,areaId,address,zipcode,is_default,latitude,longitude,member_id)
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
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .getAddressDetail(addressId)
                .compose(RxHelper.<AddressChangeBean>rxSchedulerHelper());
    }

    /**
     * Same fields as addMemberAddress with addressId first; is_default, latitude and longitude
     * stay strings end to end.
     */
    @Override
    public Observable<BaseBoolenBean> changeMemberAddress(String addressId, String receiver, String mobile, String provinceId, String cityId, String areaId, String address, String zipcode, String is_default, String latitude, String longitude, String member_id) {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .changeMemberAddress(addressId,receiver,mobile,provinceId,cityId,areaId,address,zipcode,is_default,latitude,longitude,member_id)
                .compose(RxHelper.<BaseBoolenBean>rxSchedulerHelper());
    }

    /**
     * ids is sent as one string; joining several ids into it is left to the caller.
     */
    @Override
    public Observable<BaseBoolenBean> deleteAddress(String ids) {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .deleteAddress(ids)
                .compose(RxHelper.<BaseBoolenBean>rxSchedulerHelper());
    }
}
