/*
 * Loads the user's search history and the related search terms, and deletes the history, through
 * ApiService. None of the three methods take arguments. Each gets ApiService from
 * RetrofitCreateHelper.createApi with the shared base URL and composes
 * RxHelper.rxSchedulerHelper().
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.HistorySearchBean;
import com.example.xlw.bean.HotSearchBean;
import com.example.xlw.contract.SearchContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class SearchMode extends BaseModel implements SearchContract.SearchMode {
    public static SearchMode newInstance() {
        return new SearchMode();
    }

    @Override
    public Observable<HistorySearchBean> findUserSearch() {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").findUserSearch()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<HotSearchBean> findSearchRelate() {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").findSearchRelate()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> delSearchList() {
        // delSearchList sends no identifier, so it cannot pick out single entries. findUserSearch
        // is not run again here, so a caller must fetch again to see the change.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").delSearchList()
                .compose(RxHelper.rxSchedulerHelper());
    }
}
