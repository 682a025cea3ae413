/*
 * Declares the model, view and presenter types for loading a HuiyuanBean and submitting an
 * authentication request, with the model returning RxJava Observables. The abstract presenter has
 * one trigger per model call and is typed against both through BasePresenter. The view defines
 * only success callbacks, one per call, receiving the HuiyuanBean or the BaseBoolenBean.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.HuiyuanBean;

import io.reactivex.Observable;

public interface AuthContract {
    interface AuthMode extends IBaseModel {
        Observable<HuiyuanBean> memberCentre();

        /**
         * This takes both card images, the ID number and the name as strings. The argument order
         * matches the presenter method.
         */
        Observable<BaseBoolenBean> authentication(String sFrontPicPath, String sBackPicPath, String sNum, String sName);
    }

    interface LoginView extends IBaseActivity {
        void memberCentreSuccess(HuiyuanBean huiyuanBean);

        void authenticationSuccess(BaseBoolenBean baseBean);
    }

    abstract class AuthPresenter extends BasePresenter<AuthMode, LoginView> {
        public abstract void memberCentre();

        public abstract void authentication(String sFrontPicPath, String sBackPicPath, String sNum, String sName);
    }
}
