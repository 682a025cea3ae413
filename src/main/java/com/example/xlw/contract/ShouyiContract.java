/*
 * In the income screen contract, the model's argument-free myIncome returns ShouyiBean as an
 * Observable. A void presenter method mirrors it, and the view has only a success callback.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.ShouyiBean;

import io.reactivex.Observable;

public interface ShouyiContract {
    public interface LoginView extends IBaseActivity {
        void myIncomeSuccess(ShouyiBean bean);
    }

    public interface ShouyiMode extends IBaseModel {

        Observable<ShouyiBean> myIncome();
    }

    public abstract static class ShouyiPresenter extends BasePresenter<ShouyiMode, LoginView> {

        public abstract void myIncome();
    }
}
