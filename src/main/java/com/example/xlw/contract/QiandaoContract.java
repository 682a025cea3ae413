/*
 * The sign-in contract fetches sign-in info and performs a sign-in. Both are argument-free model
 * calls returning Observables, mirrored by void presenter methods and answered by one success
 * callback each.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.QiandaoBean;

import io.reactivex.Observable;

public interface QiandaoContract {
    public interface LoginView extends IBaseActivity {
        void getSignInfoSuccess(QiandaoBean bean);

        void doSignSuccess(BaseBoolenBean bean);
    }

    public interface QiandaoMode extends IBaseModel {

        Observable<QiandaoBean> getSignInfo();

        /**
         * doSign returns a BaseBoolenBean, and the view has no failure callback for it.
         */
        Observable<BaseBoolenBean> doSign();
    }

    public abstract static class QiandaoPresenter extends BasePresenter<QiandaoMode, LoginView> {

        public abstract void getSignInfo();
        public abstract void doSign();
    }
}
