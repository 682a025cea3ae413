/*
 * Sends three requests through the model: the withdrawal rule, a withdrawal of an amount to a card
 * id, and a paged withdrawal list. Each returns early without a view or model, subscribes, and
 * registers the Disposable with mRxManager. A "10000" reply goes to that request's success method.
 * Other codes and stream errors go to showError, and only the list also calls getTixianListFail on
 * both failure paths. None of them shows a wait dialog, the withdrawal included.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.TixianListBean;
import com.example.xlw.bean.TixianRuleBean;
import com.example.xlw.contract.TixianContract;
import com.example.xlw.model.TixianMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class TixianPresenter extends TixianContract.TixianPresenter {
    public static TixianPresenter newInstance() {
        return new TixianPresenter();
    }

    @Override
    public TixianContract.TixianMode getModel() {
        return TixianMode.newInstance();
    }

    /**
     * Fetches the rule with no arguments. With no view or model it sends nothing.
     */
    @Override
    public void getWithdrawalRule() {
        if (mIView == null || mIModel == null) {
            return;
        }
        // The chain is written on one line but works like the others: subscribe returns a
        // Disposable, and register receives it.
        mRxManager.register(mIModel.getWithdrawalRule().subscribe(new Consumer<TixianRuleBean>() {
            @Override
            public void accept(TixianRuleBean bean) throws Exception {
                if (mIView == null) {
                    return;
                }
                if ("10000".equals(bean.getCode())) {
                    mIView.getWithdrawalRuleSuccess(bean);
                } else {
                    mIView.showError(bean.getMessage());
                }
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String message) {
                if (mIView == null) {
                    return;
                }
                // The int code is ignored. Only message is logged and shown.
                LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
                mIView.showError(message);
            }
        }));
    }

    /**
     * amount and cardId are both Strings. Keep their order when calling the model, since a swap still
     * compiles.
     */
    @Override
    public void tixian(String amount, String cardId) {
        // The amount is not parsed or checked here, so any String the caller gives reaches the
        // model as is.
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel
                .tixian(amount, cardId)
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            // Success is reported on code "10000" only. Any other code, null
                            // included, shows the server message, and tixianSuccess is not called.
                            mIView.tixianSuccess(bean);
                        } else {
                            mIView.showError(bean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String message) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
                        mIView.showError(message);
                    }
                })
        );
    }

    /**
     * page and pageSize are passed on unchecked, so a zero or negative value reaches the model as
     * given.
     */
    @Override
    public void getTixianList(int page, int pageSize) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel
                .getTixianList(page, pageSize)
                .subscribe(new Consumer<TixianListBean>() {
                    @Override
                    public void accept(TixianListBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            mIView.getTixianListSuccess(bean);
                        } else {
                            mIView.showError(bean.getMessage());
                            // The failure call follows the message, so the view hears about a
                            // rejected page separately from the error text.
                            mIView.getTixianListFail();
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String message) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
                        mIView.showError(message);
                        // The same pair is sent on a stream error, so both failure paths end with
                        // getTixianListFail.
                        mIView.getTixianListFail();
                    }
                })
        );
    }

    /**
     * Empty, so the rule, the withdrawal and the list are each requested only by their own calls.
     */
    @Override
    public void onStart() {
    }
}
