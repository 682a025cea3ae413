/*
 * The sale venue screen contract has a home fetch and a paged activity goods listing. The model
 * returns each as an Observable, void presenter methods mirror them, and results are delivered
 * through view callbacks.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.HomeBottomBean;
import com.example.xlw.bean.TeMaiShopBean;

import io.reactivex.Observable;

public interface TeMaiShopContract {
    public interface LoginView extends IBaseActivity {
        void getSaleVenueHomeSuccess(TeMaiShopBean bean);

        void huodongGoodsListSuccess(HomeBottomBean bean);

        void huodongGoodsListFail();
    }

    public interface TeMaiShopMode extends IBaseModel {

        Observable<TeMaiShopBean> getSaleVenueHome();

        /**
         * The parameter list matches SearchAllGoodsContract's huodongGoodsList and the call
         * returns HomeBottomBean; in this contract, only this listing has a failure callback.
         */
        Observable<HomeBottomBean> huodongGoodsList(String sortType, String typeId, String searchData, int page, int pageSize,
                                                    String type);
    }

    public abstract static class TeMaiShopPresenter extends BasePresenter<TeMaiShopMode, LoginView> {

        public abstract void getSaleVenueHome();
        public abstract void huodongGoodsList(String sortType, String typeId, String searchData,
                                              int page, int pageSize, String type);
    }
}
