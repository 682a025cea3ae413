/*
 * Loads the sale-venue home data and its activity goods list through ApiService. Each call is
 * built by RetrofitCreateHelper.createApi with the shared base URL, with
 * RxHelper.rxSchedulerHelper() composed on. The class has no fields, so getSaleVenueHome and
 * huodongGoodsList run independently, and the caller must supply any typeId taken from the home
 * data.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.HomeBottomBean;
import com.example.xlw.bean.TeMaiShopBean;
import com.example.xlw.contract.TeMaiShopContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class TeMaiShopMode extends BaseModel implements TeMaiShopContract.TeMaiShopMode {
    public static TeMaiShopMode newInstance() {
        return new TeMaiShopMode();
    }

    @Override
    public Observable<TeMaiShopBean> getSaleVenueHome() {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").getSaleVenueHome()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<HomeBottomBean> huodongGoodsList(String sortType, String typeId, String searchData, int page, int pageSize, String type) {
        // This uses the same huodongGoodsList endpoint as SearchAllGoodsMode. page and pageSize
        // are passed on with no range check.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").huodongGoodsList(sortType,typeId,searchData,page,pageSize,type)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
