/*
 * In the goods category contract, one argument-free model call returns SearchTypeBean as an
 * Observable and the presenter's void getGoodsType mirrors it. The view gets a success callback
 * with no failure counterpart.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.SearchTypeBean;

import io.reactivex.Observable;

public interface SearcheTypeContract {
    public interface LoginView extends IBaseActivity {
        void getGoodsTypeSuccess(SearchTypeBean bean);
    }

    public interface SearchTypeMode extends IBaseModel {

        Observable<SearchTypeBean> getGoodsType();
    }

    public abstract static class SearchTypePresenter extends BasePresenter<SearchTypeMode, LoginView> {

        public abstract void getGoodsType();
    }
}
