/*
 * Handles identity verification and the member-centre fetch. authentication forwards two picture
 * paths, a number and a name to the model; memberCentre takes no input. Each subscribes, registers
 * the subscription with mRxManager, and sends a "10000" response to its success callback;
 * otherwise it shows the bean's message or the error message. No fail callback or wait dialog is
 * used, so on failure the view only sees showError.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.HuiyuanBean;
import com.example.xlw.contract.AuthContract;
import com.example.xlw.model.AuthMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 *   实名认证
 *   Presenter
 */
public class AuthPresenter extends AuthContract.AuthPresenter{
    public static AuthPresenter newInstance() {
        return new AuthPresenter();
    }

    @Override
    public AuthContract.AuthMode getModel() {
        return AuthMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void authentication(String sFrontPicPath, String sBackPicPath, String sNum, String sName) {
        // Dropped silently when the view or model is missing; no error is shown in that case.
        if (null == mIView || null == mIModel) return;
        // Passes the front path, then the back path, then sNum and sName, in the order the model
        // call expects.
        mRxManager.register(mIModel.authentication(sFrontPicPath, sBackPicPath, sNum, sName).subscribe(new Consumer<BaseBoolenBean>() {
            @Override
            public void accept(BaseBoolenBean bean) throws Exception {
                if (null == mIView) return;
                if ("10000".equals(bean.getCode())) {
                    //获取数据成功
                    mIView.authenticationSuccess(bean);
                } else {
                    //数据错误提示
                    mIView.showError(bean.getMessage());
                }
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String message) {
                if (null == mIView) return;
                LogUtils.d(getClass().getSimpleName() + "错误信息：" , message);
                //数据错误提示
                mIView.showError(message);
            }
        }));
    }

    @Override
    public void memberCentre() {
        if (null == mIView || null == mIModel) return;
        // Runs on its own subscription, so it can be issued while an authentication request is
        // still pending. Each result reaches its own callback.
        mRxManager.register(mIModel.memberCentre().subscribe(new Consumer<HuiyuanBean>() {
            @Override
            public void accept(HuiyuanBean bean) throws Exception {
                if (null == mIView) return;
                if ("10000".equals(bean.getCode())) {
                    //获取数据成功
                    mIView.memberCentreSuccess(bean);
                } else {
                    //数据错误提示
                    mIView.showError(bean.getMessage());
                }
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String message) {
                if (null == mIView) return;
                LogUtils.d(getClass().getSimpleName() + "错误信息：" , message);
                //数据错误提示
                mIView.showError(message);
            }
        }));
    }
}
