/*
 * Declares model, view and presenter types for loading the default AddressBean and for two order
 * calls, createOrder and createOrderLast, that take the same six string arguments but return
 * different beans, CommitOrderBean and CreatOrderBean. The presenter repeats all three model
 * signatures and is bound to both through BasePresenter's type parameters. The view has only
 * success callbacks.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.AddressBean;
import com.example.xlw.bean.CommitOrderBean;
import com.example.xlw.bean.CreatOrderBean;

import io.reactivex.Observable;

public interface CommitOrderContract {

    interface CommitOrderMode extends IBaseModel {
        Observable<AddressBean> getUserDefaultAddress();
        Observable<CommitOrderBean> createOrder(String info,String addressId,String orderCheckStatus,String note,String orderState,String sLocation);
        Observable<CreatOrderBean> createOrderLast(String info, String addressId, String orderCheckStatus, String note, String orderState, String sLocation);
    }

    interface LoginView extends IBaseActivity {
        /**
         * Unlike the other callbacks, this one has no Success suffix; it shares its name with the
         * model and presenter method that yields the address.
         */
        void getUserDefaultAddress(AddressBean addressBean);
        void createOrderSuccess(CommitOrderBean commitOrderBean);
        void createOrderLastSuccess(CreatOrderBean creatOrderBean);
    }

    abstract class CommitOrderPresenter extends BasePresenter<CommitOrderMode, LoginView> {
        public abstract void getUserDefaultAddress();
        /**
         * All six arguments are strings, including orderCheckStatus and orderState.
         */
        public abstract void createOrder(String info,String addressId,String orderCheckStatus,String note,String orderState,String sLocation);
        public abstract void createOrderLast(String info, String addressId, String orderCheckStatus, String note, String orderState, String sLocation);
    }
}
