/*
 * The after-sales screen contract holds a paged list, a delete, a cancel and a detail fetch in the
 * model, each returning an Observable. Void presenter methods mirror them, and outcomes reach the
 * view through callbacks. Only the list has a failure callback.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.ShouhouDetailBean;
import com.example.xlw.bean.ShouhouListBean;

import io.reactivex.Observable;

public interface OrderShouhouContract {
    public interface LoginView extends IBaseActivity {
        void shouhouListSuccess(ShouhouListBean bean);

        void shouhouListFail();

        void delShouhouSuccess(BaseObjectBean bean, int index);

        /**
         * cancleShouhouSuccess takes no index, so cancelling carries no row position, unlike
         * deleting.
         */
        void cancleShouhouSuccess(BaseObjectBean bean);

        void shouhouDetailSuccess(ShouhouDetailBean bean);
    }

    public interface OrderShouhouMode extends IBaseModel {

        Observable<ShouhouListBean> shouhouList(int page, int pageSize);

        /**
         * delShouhou, cancleShouhou and shouhouDetail are all keyed by a value named orderId.
         */
        Observable<BaseObjectBean> delShouhou(String orderId);

        Observable<BaseObjectBean> cancleShouhou(String orderId);

        Observable<ShouhouDetailBean> shouhouDetail(String orderId);
    }

    public abstract static class OrderShouhouPresenter extends BasePresenter<OrderShouhouMode, LoginView> {

        public abstract void shouhouList(int page, int pageSize);
        /**
         * The model's delShouhou has no index parameter, so the presenter must hold position for the view
         * callback.
         */
        public abstract void delShouhou(String orderId, int position);
        public abstract void cancleShouhou(String orderId);
        public abstract void shouhouDetail(String orderId);

    }
}
