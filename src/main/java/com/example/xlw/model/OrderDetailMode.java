/*
 * Exposes the order-detail screen's calls as RxJava Observables: loading one order and the actions
 * on it (address change, buy again, confirm receipt, cancel, remind). Every method gets an
 * ApiService from RetrofitCreateHelper at the fixed base URL, calls one endpoint and composes
 * RxHelper.rxSchedulerHelper(). The class holds no state, so it does not check an order's status
 * before an action is sent.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.OrderDetailBean;
import com.example.xlw.contract.OrderDetailContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class OrderDetailMode extends BaseModel implements OrderDetailContract.OrderDetailMode {
    public static OrderDetailMode newInstance() {
        return new OrderDetailMode();
    }

    /**
     * id is passed through unchanged and returns an OrderDetailBean.
     */
    @Override
    public Observable<OrderDetailBean> orderDetail(String id) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .orderDetail(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * id comes before addressId. Since both are Strings, a swap still compiles.
     */
    @Override
    public Observable<BaseObjectBean> updateAddress(String id, String addressId) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .updateAddress(id, addressId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Same ApiService.buyAgain call as OrderMode.buyAgain, and it returns a BaseObjectBean.
     */
    @Override
    public Observable<BaseObjectBean> buyAgain(String id) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .buyAgain(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Sends confirmShouhuo with the order id only.
     */
    @Override
    public Observable<BaseObjectBean> confirmShouhuo(String id) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .confirmShouhuo(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Cancel request with no local check of the order's state.
     */
    @Override
    public Observable<BaseObjectBean> cancelOrder(String id) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .cancelOrder(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Remind request for the given id, which is forwarded as given.
     */
    @Override
    public Observable<BaseObjectBean> remindOrder(String id) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .remindOrder(id)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
