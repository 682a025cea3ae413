/*
 * Loads a consumption ranking through ApiService at the fixed base URL and returns it as an
 * Observable composed with RxHelper.rxSchedulerHelper().
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.PaihangBean;
import com.example.xlw.contract.PaihangContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class PaihangMode extends BaseModel implements PaihangContract.PaihangMode {
    public static PaihangMode newInstance() {
        return new PaihangMode();
    }

    /**
     * listType and limit are ints forwarded unchanged. A zero or negative limit is not rejected
     * here.
     */
    @Override
    public Observable<PaihangBean> consumptionList(String timestamp, int listType, int limit) {
        // timestamp is a String forwarded as given. This class does not parse or check its
        // format.
        return RetrofitCreateHelper.createApi(ApiService.class, "https://shop.example/")
                .consumptionList(timestamp, listType, limit)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
