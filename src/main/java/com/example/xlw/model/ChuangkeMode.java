/*
 * Model for ChuangkeContract that gathers several data sources: banners by type, home data, a
 * paged month list, paged hot and partner brand lists, and a paged goods list for one brand. Every
 * method builds its request the same way, through ApiService for the shop base URL, and composes
 * RxHelper's scheduler transformer. The class holds no state, so callers can subscribe to these
 * calls in any order.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.ChuangkeBannerBean;
import com.example.xlw.bean.ChuangkeHomeBean;
import com.example.xlw.bean.CkTuijianBean;
import com.example.xlw.bean.HeZuoPinpaiBean;
import com.example.xlw.bean.HotPinpaiBean;
import com.example.xlw.bean.PinpaiGoodsBean;
import com.example.xlw.contract.ChuangkeContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class ChuangkeMode extends BaseModel implements ChuangkeContract.ChuangkeMode {

    public static ChuangkeMode newInstance(){
        return new ChuangkeMode();
    }

    @Override
    public Observable<ChuangkeBannerBean> findBannerList(String type) {
        // type selects which set of banners comes back and is passed through unchanged.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .findBannerList(type)
                .compose(RxHelper.<ChuangkeBannerBean>rxSchedulerHelper());
    }

    @Override
    public Observable<ChuangkeHomeBean> findMakerHomeData() {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .findMakerHomeData()
                .compose(RxHelper.<ChuangkeHomeBean>rxSchedulerHelper());
    }

    @Override
    public Observable<CkTuijianBean> findMakerHomeMonthData(int page, int pageSize) {
        // Here the paging argument is named page rather than pageNo, but it is forwarded the same
        // way.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .findMakerHomeMonthData(page,pageSize)
                .compose(RxHelper.<CkTuijianBean>rxSchedulerHelper());
    }

    @Override
    public Observable<HotPinpaiBean> findHotBrandList(int page, int pageSize) {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .findHotBrandList(page,pageSize)
                .compose(RxHelper.<HotPinpaiBean>rxSchedulerHelper());
    }

    @Override
    public Observable<HeZuoPinpaiBean> heZuoPinpaiList(int page, int pageSize) {
        // heZuoPinpaiList and pinpaiGoodsList take the same page and pageSize pair;
        // pinpaiGoodsList also takes brandId, which limits the goods to one brand.
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .heZuoPinpaiList(page,pageSize)
                .compose(RxHelper.<HeZuoPinpaiBean>rxSchedulerHelper());
    }

    @Override
    public Observable<PinpaiGoodsBean> pinpaiGoodsList(int page, int pageSize, String brandId) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .pinpaiGoodsList(page,pageSize,brandId)
                .compose(RxHelper.<PinpaiGoodsBean>rxSchedulerHelper());
    }
}
