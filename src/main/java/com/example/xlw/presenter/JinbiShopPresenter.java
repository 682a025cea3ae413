/*
 * Loads the gold coin mall home data for the view in a single request. getGoldCoinMallHome
 * subscribes through mRxManager. Code "10000" hands the bean to getGoldCoinMallHomeSuccess, while
 * other codes and transport errors only show a message.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.JinbiShopBean;
import com.example.xlw.contract.JinbiShopContract;
import com.example.xlw.model.JinbiShopMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class JinbiShopPresenter extends JinbiShopContract.JinbiShopPresenter {

    public static JinbiShopPresenter newInstance() {
        return new JinbiShopPresenter();
    }

    @Override
    public JinbiShopContract.JinbiShopMode getModel() {
        return JinbiShopMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    /**
     * Takes no arguments and has no fail callback. A failed load shows text and never calls the
     * success method.
     */
    @Override
    public void getGoldCoinMallHome() {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.getGoldCoinMallHome()
                .subscribe(new Consumer<JinbiShopBean>() {
                    @Override
                    public void accept(JinbiShopBean bean) throws Exception {
                        // Checked again because the view may have become null while the request
                        // was running.
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(bean.getCode())){
                            mIView.getGoldCoinMallHomeSuccess(bean);
                        }else{
                            mIView.showError(bean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if(mIView == null){
                            return;
                        }
                        // The error text is logged at debug level and then shown, the same
                        // handling used for a rejected code's message.
                        LogUtils.d(getClass().getSimpleName()+"错误信息：",errorMsg);
                        mIView.showError(errorMsg);
                    }
                }));
    }
}
