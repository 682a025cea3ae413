/*
 * The search page contract fetches the user's search history and related hot searches and deletes
 * the search list. All three are argument-free model calls that return Observables and reach the
 * view through one success callback each.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.HistorySearchBean;
import com.example.xlw.bean.HotSearchBean;

import io.reactivex.Observable;

public interface SearchContract {
    public interface LoginView extends IBaseActivity {
        void findUserSearchSuccess(HistorySearchBean bean);

        void findSearchRelateSuccess(HotSearchBean bean);

        /**
         * On the view, delSearchList is a result callback, even though it shares its name with the
         * model and presenter calls.
         */
        void delSearchList(BaseBoolenBean bean);
    }

    public interface SearchMode extends IBaseModel {
        Observable<HistorySearchBean> findUserSearch();

        Observable<HotSearchBean> findSearchRelate();

        Observable<BaseBoolenBean> delSearchList();
    }

    public abstract static class SearchPresenter extends BasePresenter<SearchMode, LoginView> {

        public abstract void findUserSearch();
        public abstract void findSearchRelate();
        public abstract void delSearchList();
    }
}
