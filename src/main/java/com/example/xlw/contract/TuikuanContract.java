/*
 * Declares the model, view and presenter types for two calls: applyPage, keyed by a detail id and
 * a num string, and applyTuikuan, which sends six strings. Each model call returns an RxJava
 * Observable, and the view has one success callback per call and no failure callback.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.TuikuanBean;

import io.reactivex.Observable;

public interface TuikuanContract {

    interface TuikuanMode extends IBaseModel {
        Observable<TuikuanBean> applyPage(String sDetailId, String num);

        Observable<BaseBoolenBean> applyTuikuan(String lDetailId,String sRefundType, String sReason, String sPics, String fRefundApply, String num);

    }

    interface LoginView extends IBaseActivity {
        void applyPageSuccess(TuikuanBean bean);
        void applyTuikuanSuccess(BaseBoolenBean bean);
    }


    abstract class TuikuanPresenter extends BasePresenter<TuikuanMode, LoginView> {
        public abstract void applyPage(String sDetailId, String num);

        /**
         * Every argument, including fRefundApply and num, is a String, in the same order as the
         * model method.
         */
        public abstract void applyTuikuan(String lDetailId,String sRefundType, String sReason, String sPics, String fRefundApply, String num);

    }
}
