/*
 * Sends goods search requests: keyword and category search, activity goods lists, and
 * task-completion reporting and lookup. Each method builds ApiService through
 * RetrofitCreateHelper.createApi with one base URL, forwards its arguments in the same order, and
 * composes RxHelper.rxSchedulerHelper(). The class holds no state, so doTaskComplete and
 * getTodayTaskCompleteInfo can be called in any order.
 */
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

public class SearchAllGoodsMode extends BaseModel implements SearchAllGoodsContract.SearchAllGoodsMode {
    public static SearchAllGoodsMode newInstance() {
        return new SearchAllGoodsMode();
    }

    @Override
    public Observable<HomeBottomBean> searchGoodsList(String categoryId, String sortType, String productCatId, String searchData, int page, int pageSize, String type) {
        // All seven arguments go through by position. categoryId, sortType and productCatId are
        // all Strings, so swapping two of them still compiles. page and pageSize are passed
        // without a check.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").searchGoodsList(categoryId,sortType,productCatId,searchData,page,pageSize,type)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> doTaskComplete(String task) {
        // The argument is named task here and taskType in TaskMode.doTaskComplete. Both reach the
        // same ApiService.doTaskComplete.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").doTaskComplete(task)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<TodayTaskBean> getTodayTaskCompleteInfo(String taskType) {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").getTodayTaskCompleteInfo(taskType)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<HomeBottomBean> huodongGoodsList(String sortType, String typeId, String searchData, int page, int pageSize, String type) {
        // This shares huodongGoodsList with TeMaiShopMode. The sixth argument lands in the slot
        // that TeMaiShopMode fills with type.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").huodongGoodsList(sortType,typeId,searchData,page,pageSize,type)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
