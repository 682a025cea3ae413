/*
 * Sends one request that takes no parameters and reports its outcome: zhuXiao subscribes to the
 * model's observable, registers the subscription with mRxManager, and routes a BaseBoolenBean with
 * code "10000" to zhuXiaoSuccess. Other codes show the server's message, and failures decoded by
 * ConsumerError show its fixed message. Neither failure case has a callback of its own.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.contract.ZhuxiaoContract;
import com.example.xlw.model.ZhuxiaoMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class ZhuxiaoPresenter extends ZhuxiaoContract.ZhuxiaoPresenter {

    public static ZhuxiaoPresenter newInstance() {
        return new ZhuxiaoPresenter();
    }

    @Override
    public ZhuxiaoContract.ZhuxiaoMode getModel() {
        return ZhuxiaoMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void zhuXiao() {
        // Nothing is sent unless both the view and the model are present.
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.zhuXiao().subscribe(new Consumer<BaseBoolenBean>() {
            @Override
            public void accept(BaseBoolenBean baseBoolenBean) throws Exception {
                if (mIView == null) {
                    return;
                }
                if("10000".equals(baseBoolenBean.getCode())){
                    mIView.zhuXiaoSuccess(baseBoolenBean);
                }else {
                    mIView.showError(baseBoolenBean.getMessage());
                }
            }
        },new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String errorMessage) {
                // The code argument is ignored here; only the message is logged and shown.
                if (mIView == null) {
                    return;
                }
                LogUtils.d(getClass().getSimpleName() + "错误信息：", errorMessage);
                mIView.showError(errorMessage);
            }
        }));
    }
}
