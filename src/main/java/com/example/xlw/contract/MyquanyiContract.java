/*
 * In the equities screen contract, one argument-free model call returns MyQuanyiBean as an
 * Observable and the presenter's void myEquities mirrors it. The view has a success callback but
 * none for failure.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.MyQuanyiBean;

import io.reactivex.Observable;

public interface MyquanyiContract {
    public interface LoginView extends IBaseActivity {
        void myEquitiesSuccess(MyQuanyiBean bean);
    }

    public interface MyquanyiMode extends IBaseModel {

        Observable<MyQuanyiBean> myEquities();
    }

    public abstract static class MyquanyiPresenter extends BasePresenter<MyquanyiMode, LoginView> {

        public abstract void myEquities();
    }
}
