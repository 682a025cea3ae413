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
         * The argument order is pageSize then pageIndex, the reverse of most paged calls in these
         * contracts. Swapping them fetches the wrong page.
         */
        Observable<HomeBottomBean> homeCommonProductList(int pageSize,int pageIndex,int type);
    }

    interface LoginView extends IBaseActivity {
        void getHomeBeanSuccess(HomeBean homeBean);
        void getHomeBeanFail();
        void homeCommonProductListSuccess(HomeBottomBean homeBottomBean);
        void homeCommonProductListFail();
    }

    abstract class HomePresenter extends BasePresenter<HomeMode, LoginView> {
        public abstract void getHomeBean();
        public abstract void homeCommonProductList(int pageSize,int pageIndex,int type);
    }
}
