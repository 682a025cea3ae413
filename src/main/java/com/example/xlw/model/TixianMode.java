/*
 * Covers withdrawals through ApiService: fetching the withdrawal rule, submitting a withdrawal,
 * and paging through past withdrawals. Each method gets ApiService from
 * RetrofitCreateHelper.createApi with the shared base URL and composes
 * RxHelper.rxSchedulerHelper(). tixian does not apply the rule from getWithdrawalRule, and the
 * class keeps no state between calls.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.TixianListBean;
import com.example.xlw.bean.TixianRuleBean;
import com.example.xlw.contract.TixianContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class TixianMode extends BaseModel implements TixianContract.TixianMode {
    public static TixianMode newInstance() {
        return new TixianMode();
    }

    @Override
    public Observable<TixianRuleBean> getWithdrawalRule() {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").getWithdrawalRule()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> tixian(String amount, String cardId) {
        // amount stays a String and cardId is passed on as entered. No parsing or validation
        // happens here.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").tixian(amount,cardId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<TixianListBean> getTixianList(int pageNo, int pageSize) {
        // pageNo and pageSize pass through unchanged, as in QianbaoMode.findCommissionList.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").getTixianList(pageNo,pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
