/*
 * The personal profile contract covers updating name, sex, avatar and signature, changing the
 * mobile number with a code, sending and verifying SMS codes, and fetching the member centre. Each
 * model call returns an Observable, and the presenter mirrors it with a void method of the same
 * name. Results therefore reach the view only through its callbacks.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.BaseStringBean;
import com.example.xlw.bean.HuiyuanBean;

import io.reactivex.Observable;

public interface PersonalContract {
    public interface LoginView extends IBaseActivity {
        /**
         * updateNameSuccess is the only update callback that is also passed the submitted name.
         */
        void updateNameSuccess(BaseStringBean bean, String name);

        void updateSexSuccess(BaseStringBean bean);

        void changeMobileSuccess(BaseStringBean bean);

        /**
         * changeMobile and verifySms are the only calls with failure callbacks.
         */
        void changeMobileFail(BaseStringBean bean);

        /**
         * updateAvatar and sendSms report through BaseBoolenBean, while the other profile updates
         * use BaseStringBean.
         */
        void updateAvatarSuccess(BaseBoolenBean bean);

        void updateSignatureSuccess(BaseStringBean bean);

        void sendSuccess(BaseBoolenBean bean);

        /**
         * mobile is returned on both verification outcomes, and code is also returned on success,
         * so the view can tell which check finished.
         */
        void verifyFail(BaseBoolenBean bean, String mobile);

        void verifySuccess(BaseBoolenBean bean, String mobile, String code);

        void memberCentreSuccess(HuiyuanBean bean);
    }

    public interface PersonalMode extends IBaseModel {

        Observable<BaseStringBean> updateName(String name);

        Observable<BaseStringBean> updateSex(String sex);

        Observable<BaseStringBean> changeMobile(String mobile, String code);

        Observable<BaseBoolenBean> updateAvatar(String avatar);

        Observable<BaseStringBean> updateSignature(String signature);

        Observable<BaseBoolenBean> sendSms(String mobile, String type);

        /**
         * Here the second argument is a code, as in PayPassContract's verifySms.
         */
        Observable<BaseBoolenBean> verifySms(String mobile, String code);
        Observable<HuiyuanBean> memberCentre();

    }

    public abstract static class PersonalPresenter extends BasePresenter<PersonalMode, LoginView> {

        public abstract void updateName(String name);

        public abstract void updateSex(String sex);

        public abstract void changeMobile(String mobile, String code);

        /**
         * The parameter is named fileId here but avatar in PersonalMode.updateAvatar; both are
         * plain strings.
         */
        public abstract void updateAvatar(String fileId);

        public abstract void updateSignature(String signature);

        public abstract void sendSms(String mobile, String type);

        public abstract void verifySms(String mobile, String code);
        public abstract void memberCentre();
    }
}
