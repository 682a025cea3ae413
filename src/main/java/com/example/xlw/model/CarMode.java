/*
 * Model for CarContract that reads and edits Car entries on the server. It offers a paged list, a
 * change of selection status, deletion by a list of ids and a change of quantity. Each call goes
 * through ApiService from RetrofitCreateHelper and is composed with RxHelper's scheduler
 * transformer.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.CarBean;
import com.example.xlw.contract.CarContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class CarMode extends BaseModel implements CarContract.CarMode {

    public static CarMode newInstance() {
        return new CarMode();
    }

    @Override
    public Observable<CarBean> getCarList(int pageNo, int pageSize) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .getCarList(pageNo, pageSize)
                .compose(RxHelper.<CarBean>rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> changeSelectStatus(int status, String id) {
        // status is an int passed as is; which numbers mean selected or unselected is decided
        // outside this class.
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .changeSelectStatus(status, id)
                .compose(RxHelper.<BaseBoolenBean>rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> delByList(String ids) {
        // ids is a single String, so several entries must be sent in whatever joined form the
        // endpoint accepts.
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .delByList(ids)
                .compose(RxHelper.<BaseBoolenBean>rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> changeQuantity(int quantity, String id) {
        // quantity is sent unchanged, and zero or negative values are not rejected here.
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .changeQuantity(quantity, id)
                .compose(RxHelper.<BaseBoolenBean>rxSchedulerHelper());
    }
}
