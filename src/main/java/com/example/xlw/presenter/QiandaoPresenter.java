/*
 * Fetches sign-in info and performs a sign-in for the check-in screen. Each action checks that
 * mIView and mIModel are set, subscribes to the model call, and registers the subscription with
 * mRxManager. A reply code of "10000" reaches the success callback. Any other code or a transport
 * error only shows a message, with no separate fail callback. The two actions are independent:
 * doSign does not reload sign-in info, so fresh info needs a separate getSignInfo call.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.QiandaoBean;
import com.example.xlw.contract.QiandaoContract;
import com.example.xlw.model.QiandaoMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class QiandaoPresenter extends QiandaoContract.QiandaoPresenter {


    public static QiandaoPresenter newInstance() {
        return new QiandaoPresenter();
    }

    @Override
    public QiandaoContract.QiandaoMode getModel() {
        // Supplies the QiandaoMode implementation behind both requests.
        return QiandaoMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getSignInfo() {
        if (mIView!=null&& mIModel!=null){
            mRxManager.register(mIModel.getSignInfo()
                    .subscribe(new Consumer<QiandaoBean>() {
                        @Override
                        public void accept(QiandaoBean qiandaoBean) throws Exception {
                            if (mIView==null) {
                                return;
                            }
                            // Only the exact string "10000" counts as success; a null or other
                            // code shows getMessage() instead.
                            if ("10000".equals(qiandaoBean.getCode())){
                                mIView.getSignInfoSuccess(qiandaoBean);
                            }else {
                                mIView.showError(qiandaoBean.getMessage());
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
    public void doSign() {
        if (mIView!=null&& mIModel!=null){
            mRxManager.register(mIModel.doSign()
                    .subscribe(new Consumer<BaseBoolenBean>() {
                        @Override
                        public void accept(BaseBoolenBean baseBoolenBean) throws Exception {
                            if (mIView==null) {
                                return;
                            }
                            if ("10000".equals(baseBoolenBean.getCode())){
                                // The view receives the response only; updated sign-in info is not
                                // fetched here.
                                mIView.doSignSuccess(baseBoolenBean);
                            }else {
                                mIView.showError(baseBoolenBean.getMessage());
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
}
