/*
 * Two kinds of content are fetched by a type string: privacy agreement info as PeizhiBean and an
 * article as WenzhangBean. The model returns each as an Observable, and each is delivered through
 * a success callback.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.PeizhiBean;
import com.example.xlw.bean.WenzhangBean;

import io.reactivex.Observable;

public interface PeizhiContract {
    public interface LoginView extends IBaseActivity {
        /**
         * Neither call has a failure callback.
         */
        void getSuccess(PeizhiBean bean);

        void getWenzhangSuccess(WenzhangBean bean);
    }

    public interface PeizhiMode extends IBaseModel {

        Observable<PeizhiBean> getPrivacyAgreementInfo(String type);

        Observable<WenzhangBean> getWenzhang(String type);
    }

    public abstract static class PeizhiPresenter extends BasePresenter<PeizhiMode, LoginView> {

        public abstract void getPrivacyAgreementInfo(String type);

        public abstract void getWenzhang(String type);
    }
}
