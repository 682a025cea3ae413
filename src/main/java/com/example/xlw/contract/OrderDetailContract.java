/*
 * The single order detail screen exposes six model calls, each keyed by orderId and returning an
 * Observable. The presenter mirrors them one for one with void methods, and the view receives one
 * success callback per call. Unlike the list actions in OrderContract, no row position travels
 * with any call.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.OrderDetailBean;

import io.reactivex.Observable;

public interface OrderDetailContract {
    public interface LoginView extends IBaseActivity {
        /**
         * None of the six view callbacks signals failure.
         */
        void orderDetailSuccess(OrderDetailBean bean);

        void cancelOrderSuccess(BaseObjectBean bean);

        void confirmShouhuoSuccess(BaseObjectBean bean);

        void remindOrderSuccess(BaseObjectBean bean);

        void buyAgainSuccess(BaseObjectBean bean);

        void updateAddressSuccess(BaseObjectBean bean);
    }

    public interface OrderDetailMode extends IBaseModel {

        Observable<OrderDetailBean> orderDetail(String orderId);
        Observable<BaseObjectBean> cancelOrder(String orderId);
        Observable<BaseObjectBean> confirmShouhuo(String orderId);
        Observable<BaseObjectBean> remindOrder(String orderId);
        Observable<BaseObjectBean> buyAgain(String orderId);
        /**
         * updateAddress is the only call that takes a second identifier, addressId, beside
         * orderId.
         */
        Observable<BaseObjectBean> updateAddress(String orderId, String addressId);
    }

    public abstract static class OrderDetailPresenter extends BasePresenter<OrderDetailMode, LoginView> {

        public abstract void orderDetail(String orderId);
        public abstract void cancelOrder(String orderId);
        public abstract void confirmShouhuo(String orderId);
        public abstract void remindOrder(String orderId);
        public abstract void buyAgain(String orderId);
        public abstract void updateAddress(String orderId, String addressId);
    }
}
