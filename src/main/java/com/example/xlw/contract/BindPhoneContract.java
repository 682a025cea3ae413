/*
 * Declares model, view and presenter types for binding a mobile number in three calls: sending an
 * SMS, verifying a check code and binding the mobile with a uuid, the last returning a LoginBean.
 * Each presenter method takes the same arguments as its model counterpart. Unlike sendSuccess, the
 * later callbacks carry the mobile string as well as the reply.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.LoginBean;

import io.reactivex.Observable;

public interface BindPhoneContract {
    interface BindPhoneMode extends IBaseModel {
        Observable<BaseBoolenBean> sendSms(String mobile, String countryCode);

        Observable<BaseBoolenBean> verifySms(String mobile, String checkCode);

        Observable<LoginBean> bindMobile(String mobile, String uuid);
    }

    interface LoginView extends IBaseActivity {
        void sendSuccess(BaseBoolenBean baseBoolenBean);

        /**
         * Both verify callbacks receive the verified mobile with the result. The reply does not
         * carry it, so the presenter must supply it.
         */
        void verifySuccess(BaseBoolenBean baseBoolenBean, String mobile);

        void verifyFail(BaseBoolenBean baseBoolenBean, String mobile);

        /**
         * bindSuccess also pairs the LoginBean with the mobile, so the presenter must pass the
         * number on here too.
         */
        void bindSuccess(LoginBean loginBean, String mobile);
    }

    abstract class BindPhonePresenter extends BasePresenter<BindPhoneMode, LoginView> {
        public abstract void sendSms(String mobile, String countryCode);

        public abstract void verifySms(String mobile, String checkCode);

        public abstract void bindMobile(String mobile, String uuid);
    }
}
