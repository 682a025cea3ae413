/*
 * The goods search screen contract covers a search listing, an activity goods listing, today's
 * task completion info and a task-complete call. Each model call returns an Observable, the
 * presenter mirrors it with a void method taking the same arguments, and results reach the view
 * through callbacks.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.HomeBottomBean;
import com.example.xlw.bean.TodayTaskBean;

import io.reactivex.Observable;

public interface SearchAllGoodsContract {
    public interface LoginView extends IBaseActivity {
        /**
         * Both listings return HomeBottomBean and each has its own failure callback; the two task
         * calls have none.
         */
        void searchGoodsListSuccess(HomeBottomBean bean);
        void searchGoodsListFail();

        void huodongGoodsListSuccess(HomeBottomBean bean);
        void huodongGoodsListFail();
        void getTodayTaskCompleteInfoSuccess(TodayTaskBean bean);
        void doTaskCompleteSuccess(BaseBoolenBean bean);
    }

    public interface SearchAllGoodsMode extends IBaseModel {
        /**
         * Every argument is a string except page and pageSize.
         */
        Observable<HomeBottomBean> searchGoodsList(String categoryId, String sortType, String productCatId, String searchData,
                                             int page, int pageSize, String type);

        /**
         * Unlike searchGoodsList, this call takes no categoryId argument and uses typeId in place of
         * productCatId.
         */
        Observable<HomeBottomBean> huodongGoodsList(String sortType, String typeId, String searchData,
                                                int page, int pageSize, String type);

        /**
         * getTodayTaskCompleteInfo is keyed by taskType, while doTaskComplete takes a value named
         * type; both are strings.
         */
        Observable<TodayTaskBean> getTodayTaskCompleteInfo(String taskType);

        Observable<BaseBoolenBean> doTaskComplete(String type);
    }

    public abstract static class SearchAllGoodsPresenter extends BasePresenter<SearchAllGoodsMode, LoginView> {

        public abstract void searchGoodsList(String categoryId, String sortType, String productCatId, String searchData,
                                     int page, int pageSize, String type);

        public abstract void huodongGoodsList(String sortType, String typeId, String searchData,
                                     int page, int pageSize, String type);

        public abstract void getTodayTaskCompleteInfo(String taskType);

        public abstract void doTaskComplete(String type);
    }
}
