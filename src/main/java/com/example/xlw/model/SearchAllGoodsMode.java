package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.HomeBottomBean;
import com.example.xlw.bean.TodayTaskBean;
import com.example.xlw.contract.SearchAllGoodsContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

/**
 * Stateless search model. Its methods only pass arguments to ApiService and add RxHelper's
 * scheduler transformer.
 */
public class SearchAllGoodsMode extends BaseModel implements SearchAllGoodsContract.SearchAllGoodsMode {
    public static SearchAllGoodsMode newInstance() {
        return new SearchAllGoodsMode();
    }

    @Override
    public Observable<HomeBottomBean> searchGoodsList(String goodsName, String categoryId, String brandId, String sortType, int pageNo, int pageSize, String token) {
        // The seven arguments go by position and five are Strings. Reordering them still compiles,
        // so keep the order matched to ApiService.searchGoodsList.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").searchGoodsList(goodsName,categoryId,brandId,sortType,pageNo,pageSize,token)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> doTaskComplete(String task) {
        // This hits the same endpoint as TaskMode.doTaskComplete.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").doTaskComplete(task)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<TodayTaskBean> getTodayTaskCompleteInfo(String classification) {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").getTodayTaskCompleteInfo(classification)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<HomeBottomBean> huodongGoodsList(String activityId, String type, String sortType, int pageIndex, int pageSize, String lat) {
        // This shares huodongGoodsList with TeMaiShopMode. The sixth argument lands in the slot
        // that TeMaiShopMode fills with token.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").huodongGoodsList(activityId,type,sortType,pageIndex,pageSize,lat)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
