/*
 * Declares model, view and presenter types for sending an SMS, verifying a check code and updating
 * the password with mobile and code, each an RxJava Observable. The presenter mirrors the three
 * model signatures. updatePassword returns a BaseStringBean while the SMS calls return
 * BaseBoolenBean, and the view has two separate failure callbacks for the update.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.BaseStringBean;

import io.reactivex.Observable;

public interface ForgotPassContract {
    interface ForgotPassMode extends IBaseModel {
        Observable<BaseStringBean> updatePassword(String password, String mobile, String code);

        Observable<BaseBoolenBean> sendSms(String mobile, String countryCode);

        Observable<BaseBoolenBean> verifySms(String mobile, String checkCode);
    }

    interface LoginView extends IBaseActivity {
        void updateSuccess(BaseStringBean baseStringBean);

        void updateFail();

        /**
         * This is a second update failure path, separate from updateFail; which one fires is
         * chosen by the presenter, not here.
         */
        void updateFailToLogin();

        void sendSuccess(BaseBoolenBean baseBoolenBean);

        void verifySuccess(BaseBoolenBean baseBoolenBean);

        void verifyFail();
    }

    abstract class ForgotPassPresenter extends BasePresenter<ForgotPassMode, LoginView> {
        public abstract void updatePassword(String password, String mobile, String code);

        public abstract void sendSms(String mobile, String countryCode);

        public abstract void verifySms(String mobile, String checkCode);
    }
}
