package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.OrderListBean;

import io.reactivex.Observable;

public interface OrderContract {
    public interface LoginView extends IBaseActivity {
        void orderListSuccess(OrderListBean bean);

        void orderListFail();

        /**
         * The index is a row position that the model never sees: OrderMode takes only orderId, so
         * the presenter must carry position through to these callbacks.
         */
        void cancelOrderSuccess(BaseObjectBean bean, int index);

        void confirmShouhuoSuccess(BaseObjectBean bean, int index);

        void remindOrderSuccess(BaseObjectBean bean, int index);

        /**
         * buyAgain is the one order action here that takes no index.
         */
        void buyAgainSuccess(BaseObjectBean bean);

        void delOrderSuccess(BaseObjectBean bean, int index);
    }

    public interface OrderMode extends IBaseModel {

        /**
         * orderList is the only call in this contract keyed by statusId rather than by orderId.
         */
        Observable<OrderListBean> orderList(String statusId, int page, int pageSize);

        Observable<BaseObjectBean> cancelOrder(String orderId);

        Observable<BaseObjectBean> confirmShouhuo(String orderId);

        Observable<BaseObjectBean> remindOrder(String orderId);

        Observable<BaseObjectBean> buyAgain(String orderId);

        Observable<BaseObjectBean> delOrder(String orderId);
    }

    public abstract static class OrderPresenter extends BasePresenter<OrderMode, LoginView> {

        public abstract void orderList(String statusId, int page, int pageSize);

        public abstract void cancelOrder(String orderId, int position);

        public abstract void confirmShouhuo(String orderId, int position);

        public abstract void remindOrder(String orderId, int position);

        public abstract void buyAgain(String orderId);

        public abstract void delOrder(String orderId, int position);
    }
}
