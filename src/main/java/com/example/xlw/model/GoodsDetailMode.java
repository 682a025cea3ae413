/*
 * Supplies the network calls behind the goods-detail screen as RxJava Observables. Each method
 * asks RetrofitCreateHelper for an ApiService bound to the same fixed base URL, calls one endpoint
 * with its arguments unchanged, and applies RxHelper.rxSchedulerHelper() through compose. The
 * class has no fields, so calls share no state and can be made in any order. Changing the host
 * means editing the URL literal in every method.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.AddressBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.GoodsDetailBean;
import com.example.xlw.contract.GoodsDetailContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class GoodsDetailMode extends BaseModel implements GoodsDetailContract.GoodsDetailMode {
    /**
     * Builds a new instance on each call rather than handing out a shared one.
     */
    public static GoodsDetailMode newInstance() {
        return new GoodsDetailMode();
    }

    @Override
    public Observable<GoodsDetailBean> goodsDetail(String id) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .goodsDetail(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * quantity and sku are Strings passed through as given, so no numeric or format check on
     * quantity happens here.
     */
    @Override
    public Observable<BaseBoolenBean> addCar(String productId, String quantity, String sku) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .addCar(productId, quantity, sku)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<AddressBean> getUserDefaultAddress() {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .getUserDefaultAddress()
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * The four Strings are forwarded in the order productId, province, city, area. Because they
     * are adjacent Strings, swapping any two still compiles.
     */
    @Override
    public Observable<BaseBoolenBean> getProductShip(String productId, String province, String city, String area) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .getProductShip(productId, province, city, area)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * type is an int forwarded without a range check.
     */
    @Override
    public Observable<BaseBoolenBean> doCollection(String productId, int type) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .doCollection(productId, type)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
