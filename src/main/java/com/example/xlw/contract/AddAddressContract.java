/*
 * Defines the three sides of the address screens' MVP setup. The model's methods return RxJava
 * Observables of the response beans. The view has a success callback for each operation, plus
 * showToast. The abstract presenter is bound to both through BasePresenter's type parameters. Its
 * methods take the same arguments as the model's, so an implementation can hand them through and
 * pass each result to the matching view callback.
 */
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
        /**
         * bDefault travels as a String, not a boolean, like every other argument here.
         */
        Observable<AddressBean> addMemberAddress(String sName, String memberId, String sProvince, String sCity, String sArea, String bDefault, String sMobile, String sAddress, String location, String streetId, String communityId);

        Observable<AddressListResultBean> getMemberAddress();

        Observable<AddressChangeBean> getAddressDetail(String addressId);

        /**
         * Here lID sits between location and streetId, unlike in addMemberAddress; because all the
         * arguments are Strings, a shifted argument still compiles.
         */
        Observable<BaseBoolenBean> changeMemberAddress(String sName, String memberId, String sProvince, String sCity, String sArea, String bDefault, String sMobile, String sAddress, String location, String lID, String streetId, String communityId);

        /**
         * This method takes ids, while the presenter's parameter is named addressId; both are a
         * single String.
         */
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
        public abstract void addMemberAddress(String sName, String memberId, String sProvince, String sCity, String sArea, String bDefault, String sMobile, String sAddress, String location, String streetId, String communityId);

        public abstract void getMemberAddress();

        public abstract void getAddressDetail(String addressId);

        public abstract void changeMemberAddress(String sName, String memberId, String sProvince, String sCity, String sArea, String bDefault, String sMobile, String sAddress, String location, String lID, String streetId, String communityId);

        public abstract void deleteAddress(String addressId);
    }
}
