/*
 * Loads wallet data and a paged commission list for the wallet screen. Both actions check that
 * mIView and mIModel are set, subscribe to the model call, and register the subscription with
 * mRxManager. A reply code of "10000" goes to the matching success callback, and any other code
 * shows the server message. The commission list also calls findCommissionListFail on both a
 * rejected reply and a transport error, so the view hears of failure either way, while wallet only
 * shows text.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.QianbaoBean;
import com.example.xlw.bean.QianbaoYuerBean;
import com.example.xlw.contract.QianbaoContract;
import com.example.xlw.model.QianbaoMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class QianbaoPresenter extends QianbaoContract.QianbaoPresenter {


    public static QianbaoPresenter newInstance() {
        return new QianbaoPresenter();
    }

    @Override
    public QianbaoContract.QianbaoMode getModel() {
        // Supplies the QianbaoMode implementation that serves both model calls in this class.
        return QianbaoMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void wallet() {
        if (mIView!=null&& mIModel!=null){
            mRxManager.register(mIModel.wallet()
                    .subscribe(new Consumer<QianbaoBean>() {
                        @Override
                        public void accept(QianbaoBean qianbaoBean) throws Exception {
                            if (mIView==null) {
                                return;
                            }
                            if ("10000".equals(qianbaoBean.getCode())){
                                mIView.walletSuccess(qianbaoBean);
                            }else {
                                mIView.showError(qianbaoBean.getMessage());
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
    public void findCommissionList(int page, int pageSize) {
        if (mIView!=null&& mIModel!=null){
            mRxManager.register(mIModel.findCommissionList(page,pageSize)
                    .subscribe(new Consumer<QianbaoYuerBean>() {
                        @Override
                        public void accept(QianbaoYuerBean qianbaoYuerBean) throws Exception {
                            if (mIView==null) {
                                return;
                            }
                            if ("10000".equals(qianbaoYuerBean.getCode())){
                                mIView.findCommissionListSuccess(qianbaoYuerBean);
                            }else {
                                mIView.showError(qianbaoYuerBean.getMessage());
                                // On a rejected reply the fail callback runs after the error text,
                                // the same order as the transport-error path below.
                                mIView.findCommissionListFail();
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
                            // Keeps the view's failure handling on one callback whether the server
                            // rejected the page or the request failed.
                            mIView.findCommissionListFail();
                        }
                    }));
        }
    }
}
