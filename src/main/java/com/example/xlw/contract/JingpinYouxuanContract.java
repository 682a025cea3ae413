/*
 * Declares model, view and presenter types for two calls: loading a YouxuanTypeTabBean and a paged
 * HomeBottomBean list fetched by sortType, typeId, searchData and type, each an RxJava Observable.
 * The presenter repeats both model signatures. The view has success callbacks for both calls and a
 * fail callback for the list only.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.HomeBottomBean;
import com.example.xlw.bean.YouxuanTypeTabBean;

import io.reactivex.Observable;

public interface JingpinYouxuanContract {

    interface JingpinYouxuanMode extends IBaseModel {
        Observable<YouxuanTypeTabBean> getYouxuanTab();
        /**
         * This returns HomeBottomBean, the same type as the home product list. sortType and
         * searchData are free strings, and nothing here restricts their values.
         */
        Observable<HomeBottomBean> huodongGoodsList(String sortType,String typeId, String searchData, int page, int pageSize,String type);
    }

    interface LoginView extends IBaseActivity {
        void getYouxuanTabSuccess(YouxuanTypeTabBean youxuanTypeTabBean);
        void huodongGoodsListSuccess(HomeBottomBean homeBottomBean);
        void huodongGoodsListFail();
    }

    abstract class JingpinYouxuanPresenter extends BasePresenter<JingpinYouxuanMode, LoginView> {
        public abstract void getYouxuanTab();
        /**
         * The argument order matches the model exactly: three strings, then page and pageSize,
         * then type last, after the ints.
         */
        public abstract void huodongGoodsList(String sortType,String typeId, String searchData, int page, int pageSize,String type);
    }
}
