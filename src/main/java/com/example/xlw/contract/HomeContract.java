/*
 * Declares model, view and presenter types for loading the HomeBean and a paged HomeBottomBean
 * product list fetched by categoryId, each model call an RxJava Observable. The presenter repeats
 * both model signatures, and the view has a success and a fail callback for each.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.HomeBean;
import com.example.xlw.bean.HomeBottomBean;

import io.reactivex.Observable;

public interface HomeContract {
    interface HomeMode extends IBaseModel {
        Observable<HomeBean> getHomeBean();
        /**
         * The argument order is categoryId, then page and pageSize. Swapping them fetches the wrong
         * page.
         */
        Observable<HomeBottomBean> homeCommonProductList(int categoryId,int page,int pageSize);
    }

    interface LoginView extends IBaseActivity {
        void getHomeBeanSuccess(HomeBean homeBean);
        void getHomeBeanFail();
        /**
         * This receives HomeBottomBean, the same type JingpinYouxuanContract uses for
         * huodongGoodsList.
         */
        void homeCommonProductListSuccess(HomeBottomBean homeBottomBean);
        void homeCommonProductListFail();
    }

    abstract class HomePresenter extends BasePresenter<HomeMode, LoginView> {
        public abstract void getHomeBean();
        public abstract void homeCommonProductList(int categoryId,int page,int pageSize);
    }
}
