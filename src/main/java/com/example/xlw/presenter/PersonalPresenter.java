/*
 * Drives the personal-account screen: member-centre data, sending and checking an SMS code,
 * changing the mobile number, and editing name, signature, sex and avatar. Each action first
 * checks that the inherited mIView and mIModel are set. It then calls the matching model method,
 * subscribes, and hands the subscription to mRxManager. A reply whose code equals "10000" goes to
 * the view's success callback. Any other code shows the server message, and a few actions also
 * call a fail callback. Transport errors arrive through RxManager.ConsumerError.onError, are
 * logged, and are shown as text.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.BaseStringBean;
import com.example.xlw.bean.HuiyuanBean;
import com.example.xlw.contract.PersonalContract;
import com.example.xlw.model.PersonalMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class PersonalPresenter extends PersonalContract.PersonalPresenter {


    /**
     * Each call builds a new presenter with its own inherited state, so instances are never shared
     * between screens through this factory.
     */
    public static PersonalPresenter newInstance() {
        return new PersonalPresenter();
    }

    @Override
    public PersonalContract.PersonalMode getModel() {
        // Supplies the PersonalMode implementation behind the PersonalContract.PersonalMode type,
        // which serves every model call made in this class.
        return PersonalMode.newInstance();
    }

    /**
     * Empty, so attaching this presenter sends no request by itself; the view must call an action
     * such as memberCentre to load anything.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void memberCentre() {
        // With no view or no model set, the action is skipped silently: nothing is sent and no
        // callback runs, not even showError.
        if (mIView!=null&& mIModel!=null){
            // The subscription is kept by mRxManager rather than dropped, so it is managed
            // together with this presenter's other requests.
            mRxManager.register(mIModel.memberCentre()
                    .subscribe(new Consumer<HuiyuanBean>() {
                        @Override
                        public void accept(HuiyuanBean huiyuanBean) throws Exception {
                            // Checked again because mIView can become null between subscribing and
                            // the reply; calling it then would throw a NullPointerException inside
                            // the consumer.
                            if (mIView==null) {
                                return;
                            }
                            // Putting the literal first makes a null code take the else branch
                            // instead of throwing; for example, code "10001" or null shows
                            // getMessage() as the error.
                            if ("10000".equals(huiyuanBean.getCode())){
                                mIView.memberCentreSuccess(huiyuanBean);
                            }else {
                                mIView.showError(huiyuanBean.getMessage());
                            }
                        }
                    }, new RxManager.ConsumerError<Throwable>() {
                        @Override
                        public void onError(int code, String message) {
                            if (mIView==null) {
                                return;
                            }
                            // Only the message is logged and shown; the int code passed to onError
                            // is not used by any branch here.
                            LogUtils.d(getClass().getSimpleName()+"错误信息：",message);
                            mIView.showError(message);
                        }
                    }));
        }
    }

    @Override
    public void sendSms(String telNumber, String type) {
        if (mIView!=null&& mIModel!=null){
            mRxManager.register(mIModel.sendSms(telNumber,type)
                    .subscribe(new Consumer<BaseBoolenBean>() {
                        @Override
                        public void accept(BaseBoolenBean mSuccessBean) throws Exception {
                            if (mIView==null) {
                                return;
                            }
                            if ("10000".equals(mSuccessBean.getCode())){
                                mIView.sendSuccess(mSuccessBean);
                            }else {
                                mIView.showError(mSuccessBean.getMessage());
                            }
                        }
                    }, new RxManager.ConsumerError<Throwable>() {
                        @Override
                        public void onError(int code, String message) {
                            if (mIView==null) {
                                return;
                            }
                            LogUtils.d(getClass().getSimpleName()+"错误信息：",message);
                            mIView.showError(message);
                        }
                    }));
        }
    }

    @Override
    public void verifySms(String mobile, String code) {
        if (mIView!=null&& mIModel!=null){
            mRxManager.register(mIModel.verifySms(mobile,code)
                    .subscribe(new Consumer<BaseBoolenBean>() {
                        @Override
                        public void accept(BaseBoolenBean mSuccessBean) throws Exception {
                            if (mIView==null) {
                                return;
                            }
                            if ("10000".equals(mSuccessBean.getCode())){
                                // mobile and code are handed back with the response, so the view
                                // gets the verified pair without keeping its own copy.
                                mIView.verifySuccess(mSuccessBean,mobile,code);
                            }else {
                                mIView.showError(mSuccessBean.getMessage());
                                // verifyFail runs after the error text and receives the failed
                                // response plus the mobile number, but not the code that was
                                // rejected.
                                mIView.verifyFail(mSuccessBean,mobile);
                            }
                        }
                    }, new RxManager.ConsumerError<Throwable>() {
                        @Override
                        public void onError(int code, String message) {
                            if (mIView==null) {
                                return;
                            }
                            LogUtils.d(getClass().getSimpleName()+"错误信息：",message);
                            mIView.showError(message);
                        }
                    }));
        }
    }

    @Override
    public void changeMobile(String mobileNumber, String code) {
        if (mIView!=null&& mIModel!=null){
            mRxManager.register(mIModel.changeMobile(mobileNumber,code)
                    .subscribe(new Consumer<BaseStringBean>() {
                        @Override
                        public void accept(BaseStringBean baseStringBean) throws Exception {
                            if (mIView==null) {
                                return;
                            }
                            if ("10000".equals(baseStringBean.getCode())){
                                mIView.changeMobileSuccess(baseStringBean);
                            }else {
                                mIView.changeMobileFail(baseStringBean);
                                mIView.showError(baseStringBean.getMessage());
                            }
                        }
                    }, new RxManager.ConsumerError<Throwable>() {
                        @Override
                        public void onError(int code, String message) {
                            if (mIView==null) {
                                return;
                            }
                            LogUtils.d(getClass().getSimpleName()+"错误信息：",message);
                            mIView.showError(message);
                        }
                    }));
        }
    }

    @Override
    public void updateName(final String name) {
        if (mIView!=null&& mIModel!=null){
            mRxManager.register(mIModel.updateName(name)
                    .subscribe(new Consumer<BaseStringBean>() {
                        @Override
                        public void accept(BaseStringBean baseStringBean) throws Exception {
                            if (mIView==null) {
                                return;
                            }
                            if ("10000".equals(baseStringBean.getCode())){
                                // The submitted name, not a value from the response, is what the
                                // view receives as the new name.
                                mIView.updateNameSuccess(baseStringBean,name);
                            }else {
                                mIView.showError(baseStringBean.getMessage());
                            }
                        }
                    }, new RxManager.ConsumerError<Throwable>() {
                        @Override
                        public void onError(int code, String message) {
                            if (mIView==null) {
                                return;
                            }
                            LogUtils.d(getClass().getSimpleName()+"错误信息：",message);
                            mIView.showError(message);
                        }
                    }));
        }
    }

    @Override
    public void updateSignature(String signature) {
        if (mIView!=null&& mIModel!=null){
            mRxManager.register(mIModel.updateSignature(signature)
                    .subscribe(new Consumer<BaseStringBean>() {
                        @Override
                        public void accept(BaseStringBean baseStringBean) throws Exception {
                            if (mIView==null) {
                                return;
                            }
                            if ("10000".equals(baseStringBean.getCode())){
                                mIView.updateSignatureSuccess(baseStringBean);
                            }else {
                                mIView.showError(baseStringBean.getMessage());
                            }
                        }
                    }, new RxManager.ConsumerError<Throwable>() {
                        @Override
                        public void onError(int code, String message) {
                            if (mIView==null) {
                                return;
                            }
                            LogUtils.d(getClass().getSimpleName()+"错误信息：",message);
                            mIView.showError(message);
                        }
                    }));
        }
    }

    @Override
    public void updateSex(String sex) {
        if (mIView!=null&& mIModel!=null){
            mRxManager.register(mIModel.updateSex(sex)
                    .subscribe(new Consumer<BaseStringBean>() {
                        @Override
                        public void accept(BaseStringBean baseStringBean) throws Exception {
                            if (mIView==null) {
                                return;
                            }
                            if ("10000".equals(baseStringBean.getCode())){
                                mIView.updateSexSuccess(baseStringBean);
                            }else {
                                mIView.showError(baseStringBean.getMessage());
                            }
                        }
                    }, new RxManager.ConsumerError<Throwable>() {
                        @Override
                        public void onError(int code, String message) {
                            if (mIView==null) {
                                return;
                            }
                            LogUtils.d(getClass().getSimpleName()+"错误信息：",message);
                            mIView.showError(message);
                        }
                    }));
        }
    }

    @Override
    public void updateAvatar(String avatar) {
        if (mIView!=null&& mIModel!=null){
            // Shown before the request starts, so the dialog is already up even if the reply comes
            // back at once.
            mIView.showWaitDialog("");
            mRxManager.register(mIModel.updateAvatar(avatar)
                    .subscribe(new Consumer<BaseBoolenBean>() {
                        @Override
                        public void accept(BaseBoolenBean baseBoolenBean) throws Exception {
                            if (mIView==null) {
                                return;
                            }
                            if ("10000".equals(baseBoolenBean.getCode())){
                                mIView.updateAvatarSuccess(baseBoolenBean);
                            }else {
                                mIView.showError(baseBoolenBean.getMessage());
                            }
                            // Hidden after either branch, so a rejected reply clears the dialog
                            // just as a success does.
                            mIView.hideWaitDialog();
                        }
                    }, new RxManager.ConsumerError<Throwable>() {
                        @Override
                        public void onError(int code, String message) {
                            if (mIView==null) {
                                return;
                            }
                            LogUtils.d(getClass().getSimpleName()+"错误信息：",message);
                            mIView.showError(message);
                            // The transport-error path hides the dialog too; without this line a
                            // network failure would leave it showing.
                            mIView.hideWaitDialog();
                        }
                    }));
        }
    }
}
