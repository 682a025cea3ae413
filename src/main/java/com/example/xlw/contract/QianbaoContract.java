/*
 * The wallet contract has an argument-free wallet summary and a paged commission list, each
 * returned by the model as an Observable.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.QianbaoBean;
import com.example.xlw.bean.QianbaoYuerBean;

import io.reactivex.Observable;

public interface QianbaoContract {
    public interface LoginView extends IBaseActivity {
        void walletSuccess(QianbaoBean bean);
        void findCommissionListSuccess(QianbaoYuerBean bean);
        /**
         * Only the paged commission list has a failure callback; wallet reports success only.
         */
        void findCommissionListFail();
    }

    public interface QianbaoMode extends IBaseModel {
        Observable<QianbaoYuerBean> findCommissionList(int page, int pageSize);

        Observable<QianbaoBean> wallet();
    }

    public abstract static class QianbaoPresenter extends BasePresenter<QianbaoMode, LoginView> {

        public abstract void findCommissionList(int page, int pageSize);
        public abstract void wallet();
    }
}
