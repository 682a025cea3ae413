/*
 * Fetches member-centre data through ApiService at the fixed base URL and returns it as an
 * Observable composed with RxHelper.rxSchedulerHelper().
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.HuiyuanBean;
import com.example.xlw.contract.MineContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class MineMode extends BaseModel implements MineContract.MineMode {
    public static MineMode newInstance() {
        return new MineMode();
    }

    /**
     * Calls the same ApiService.memberCentre endpoint that GrownMode uses.
     */
    @Override
    public Observable<HuiyuanBean> memberCentre() {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .memberCentre()
                .compose(RxHelper.rxSchedulerHelper());
    }
}
