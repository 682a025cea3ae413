/*
 * Declares model, view and presenter types for a JinbiListBean list paged by pageIndex and
 * pageSize and returned as an RxJava Observable; the presenter takes the same two ints, and the
 * view has a success callback with the bean and a fail callback with no arguments.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.JinbiListBean;

import io.reactivex.Observable;

public interface JinbiContract {

    interface JinbiMode extends IBaseModel {
        Observable<JinbiListBean> findGoldflowList(int pageIndex, int pageSize);
    }

    interface LoginView extends IBaseActivity {
        void findGoldflowListSuccess(JinbiListBean jinbiListBean);
        void findGoldflowListFail();
    }

    abstract class JinbiPresenter extends BasePresenter<JinbiMode, LoginView> {
        public abstract void findGoldflowList(int pageIndex, int pageSize);
    }
}
