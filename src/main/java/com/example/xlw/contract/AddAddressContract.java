package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.AddressBean;
import com.example.xlw.bean.AddressChangeBean;
import com.example.xlw.bean.AddressListResultBean;
import com.example.xlw.bean.BaseBoolenBean;

import io.reactivex.Observable;

/**
 * 收货地址：新增、列表、详情、修改、删除
 */
public interface AddAddressContract {

    interface AddAddressMode extends IBaseModel {
        Observable<AddressBean> addMemberAddress(String receiver, String mobile, String provinceId, String cityId, String areaId, String address, String zipcode, String is_default, String latitude, String longitude, String member_id);

        Observable<AddressListResultBean> getMemberAddress();

        Observable<AddressChangeBean> getAddressDetail(String addressId);

        Observable<BaseBoolenBean> changeMemberAddress(String addressId, String receiver, String mobile, String provinceId, String cityId, String areaId, String address, String zipcode, String is_default, String latitude, String longitude, String member_id);

        Observable<BaseBoolenBean> deleteAddress(String ids);
    }

    interface LoginView extends IBaseActivity {
        void showToast(String msg);

        void addSuccess(AddressBean bean);

        void getListSuccess(AddressListResultBean bean);

        void getDetailSuccess(AddressChangeBean bean);

        void changeSuccess(BaseBoolenBean bean);

        void deleteSuccess(BaseBoolenBean bean);
    }

    abstract class AddAddressPresenter extends BasePresenter<AddAddressMode, LoginView> {
        public abstract void addMemberAddress(String consignee, String phone, String province, String city, String district, String street, String detail, String postcode, String lng, String lat, String isDefault);

        public abstract void getMemberAddress();

        public abstract void getAddressDetail(String addressId);

        public abstract void changeMemberAddress(String addressId, String consignee, String phone, String province, String city, String district, String street, String detail, String postcode, String lng, String lat, String isDefault);

        public abstract void deleteAddress(String addressId);
    }
}
