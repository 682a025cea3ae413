/*
 * The phone and account login flow is split into a view of result callbacks, a model whose three
 * calls each return an RxJava Observable, and an abstract presenter typed on both through
 * BasePresenter. Presenter methods take the same arguments as the model's but return void, so
 * outcomes reach the screen only through the view's callbacks.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.LoginBean;

import io.reactivex.Observable;

public interface LoginPhoneContract {
    public interface LoginView extends IBaseActivity {
        void loginSuccess(LoginBean bean);
        /**
         * Of the three failure callbacks, only loginFail receives the LoginBean; loginFail2 and
         * loginAccountFail carry no data.
         */
        void loginFail2();
        void loginAccountFail();
        void loginFail(LoginBean bean);
        void sendSuccess(BaseBoolenBean bean);
    }

    public interface LoginPhoneMode extends IBaseModel {

        Observable<BaseBoolenBean> sendSms(String mobile, String type);

        Observable<LoginBean> byMobile(String mobile, String code);

        Observable<LoginBean> byAccount(String account, String password, String passwordMd5);
    }

    public abstract static class LoginPhonePresenter extends BasePresenter<LoginPhoneMode, LoginView> {

        public abstract void sendSms(String mobile, String type);

        public abstract void byMobile(String mobile, String code);

        public abstract void byAccount(String account, String password, String passwordMd5);
    }
}
