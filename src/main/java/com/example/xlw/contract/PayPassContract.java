/*
 * The payment password flow covers sending and verifying an SMS code, setting a new password with
 * a confirmation and a code, and changing it from an old one. Each model call returns an
 * Observable, the presenter mirrors it with a void method, and results reach the view through
 * callbacks.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.BaseStringBean;

import io.reactivex.Observable;

public interface PayPassContract {
    public interface LoginView extends IBaseActivity {
        void sendSuccess(BaseBoolenBean bean);
        void verifySuccess(BaseBoolenBean bean);
        /**
         * verifyFail and updateFail are the only failure callbacks; sending and setting have none.
         */
        void verifyFail();
        void setPayPassWordSuccess(BaseStringBean bean);
        void updatePaypasswordSuccess(BaseBoolenBean bean);
        void updateFail();
    }

    public interface PayPassMode extends IBaseModel {
        Observable<BaseBoolenBean> sendSms(String mobile, String type);
        Observable<BaseBoolenBean> verifySms(String mobile, String code);

        /**
         * setPayPassWord returns a BaseStringBean, while the other three calls return
         * BaseBoolenBean.
         */
        Observable<BaseStringBean> setPayPassWord(String payPassword, String confirmPassword, String code);

        Observable<BaseBoolenBean> updatePaypassword(String oldPassword, String password);

    }

    public abstract static class PayPassPresenter extends BasePresenter<PayPassMode, LoginView> {

        public abstract void sendSms(String mobile, String type);

        public abstract void verifySms(String mobile, String code);

        public abstract void setPayPassWord(String payPassword, String confirmPassword, String code);

        public abstract void updatePaypassword(String oldPassword, String password);
    }
}
