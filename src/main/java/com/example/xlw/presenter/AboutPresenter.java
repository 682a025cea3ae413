/*
 * Asks the model for app update information and routes the answer to the view. A response whose
 * code is exactly "10000" goes to getUpdateAppSuccess; any other code, or a stream error, goes to
 * showError with the message. The subscription is handed to the inherited mRxManager.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.UpdateAppBean;
import com.example.xlw.contract.AboutContract;
import com.example.xlw.model.AboutMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 *   关于
 *   Presenter
 */
public class AboutPresenter extends AboutContract.AboutPresenter{
    public static AboutPresenter newInstance() {
        return new AboutPresenter();
    }
    @Override
    public AboutContract.AboutMode getModel() {
        return AboutMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getUpdateApp() {
        // Returns silently when no view or model is set, so no request is made and no callback
        // fires.
        if (null == mIView || null == mIModel) return;
        mRxManager.register(mIModel.getUpdateApp().subscribe(new Consumer<UpdateAppBean>() {
            @Override
            public void accept(UpdateAppBean bean) throws Exception {
                // Checked again on arrival because mIView may have been cleared while the request
                // was pending.
                if (null == mIView) return;
                if ("10000".equals(bean.getCode())) {
                    //获取数据成功
                    mIView.getUpdateAppSuccess(bean);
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
