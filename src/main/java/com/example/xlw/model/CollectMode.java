/*
 * Model for CollectContract over two lists kept on the server, the collect list and the foot list;
 * each has a paged read and a delete by ids. Every call goes through ApiService for the shop base
 * URL and composes RxHelper's scheduler transformer. No state is held between calls.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.MyCollectBean;
import com.example.xlw.bean.MyFootBean;
import com.example.xlw.contract.CollectContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class CollectMode extends BaseModel implements CollectContract.CollectMode {

    public static CollectMode newInstance(){
        return new CollectMode();
    }

    @Override
    public Observable<MyCollectBean> getCollectList(int sortType, int productCatId, int stockType, int page, int pageSize) {
        // sortType, productCatId and stockType are ints sent unchanged, so the caller sets the
        // filter codes; page and pageSize follow them in the endpoint's order.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .getCollectList(sortType,productCatId,stockType,page,pageSize)
                .compose(RxHelper.<MyCollectBean>rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> delCollect(String ids) {
        // Deletes take one String of ids, the same as delFoot below, so callers must join multiple
        // ids before calling.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .delCollect(ids)
                .compose(RxHelper.<BaseBoolenBean>rxSchedulerHelper());
    }

    @Override
    public Observable<MyFootBean> getFootList(int page, int pageSize) {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .getFootList(page,pageSize)
                .compose(RxHelper.<MyFootBean>rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> delFoot(String ids) {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .delFoot(ids)
                .compose(RxHelper.<BaseBoolenBean>rxSchedulerHelper());
    }
}
