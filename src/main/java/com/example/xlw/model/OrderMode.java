/*
 * Wraps the order-list screen's calls as RxJava Observables: a paged list filtered by status, plus
 * per-order actions. Each method gets an ApiService from RetrofitCreateHelper at the fixed base
 * URL, invokes one endpoint and composes RxHelper.rxSchedulerHelper(). The buyAgain,
 * confirmShouhuo, cancelOrder and remindOrder methods call the same endpoints as those in
 * OrderDetailMode. delOrder appears only here.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.OrderListBean;
import com.example.xlw.contract.OrderContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class OrderMode extends BaseModel implements OrderContract.OrderMode {
    public static OrderMode newInstance() {
        return new OrderMode();
    }

    @Override
    public Observable<OrderListBean> orderList(String statusId, int page, int pageSize) {
        // statusId is a String and comes before page and pageSize. All three are forwarded without
        // checks.
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .orderList(statusId, page, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * id is forwarded unchanged to ApiService.buyAgain.
     */
    @Override
    public Observable<BaseObjectBean> buyAgain(String id) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .buyAgain(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Confirms receipt for the given order id.
     */
    @Override
    public Observable<BaseObjectBean> confirmShouhuo(String id) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .confirmShouhuo(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Cancels the given order id. This class makes no status check first.
     */
    @Override
    public Observable<BaseObjectBean> cancelOrder(String id) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .cancelOrder(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Sends a remind request for the id as given.
     */
    @Override
    public Observable<BaseObjectBean> remindOrder(String id) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .remindOrder(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Calls ApiService.delOrder. The other order model has no delete method.
     */
    @Override
    public Observable<BaseObjectBean> delOrder(String id) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .delOrder(id)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
