package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.HomeBottomBean;
import com.example.xlw.bean.YouxuanTypeTabBean;
import com.example.xlw.contract.JingpinYouxuanContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class JingpinYouxuanMode extends BaseModel implements JingpinYouxuanContract.JingpinYouxuanMode {
    public static JingpinYouxuanMode newInstance() {
        return new JingpinYouxuanMode();
    }

    @Override
    public Observable<YouxuanTypeTabBean> getYouxuanTab() {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .getYouxuanTab()
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * type is forwarded as given, with no null or empty check here.
     */
    @Override
    public Observable<HomeBottomBean> huodongGoodsList(String sortType, String typeId, String searchData, int page, int pageSize, String type) {
        // Here sortType, typeId and searchData come before page and pageSize. These three adjacent
        // Strings mean a swap among them still compiles.
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .huodongGoodsList(sortType, typeId, searchData, page, pageSize, type)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
