/*
 * Presenter that submits one rating through pingJia and wraps the request in a wait dialog. It
 * skips the call unless mIView and mIModel are set, opens the dialog, and registers the model's
 * observable with mRxManager. A reply with code "10000" goes to pingJiaSuccess, and any other code
 * shows the bean's message. The dialog is hidden after either outcome and after errors.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.contract.FuwuPingjiaContract;
import com.example.xlw.model.FuwuPingjiaMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class FuwuPingjiaPresenter extends FuwuPingjiaContract.FuwuPingjiaPresenter {

    public static FuwuPingjiaPresenter newInstance() {
        return new FuwuPingjiaPresenter();
    }

    @Override
    public FuwuPingjiaContract.FuwuPingjiaMode getModel() {
        return FuwuPingjiaMode.newInstance();
    }

    @Override
    public void pingJia(String orderId, String productId, String sComment, String sPic, int lStar, String orderDetailId) {
        if (mIView == null || mIModel == null)
            return;
        // The dialog opens before subscribing, so it covers the whole request.
        mIView.showWaitDialog("");
        // lStar is the only int among the rating fields; all values are passed unchanged.
        mRxManager.register(mIModel.pingJia(orderId, productId, sComment, sPic, lStar, orderDetailId)
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            mIView.pingJiaSuccess(bean);
                        } else {
                            mIView.showError(bean.getMessage());
                        }
                        // This line comes after the if/else, so the dialog closes on both success
                        // and rejection.
                        mIView.hideWaitDialog();
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            // If the view is gone by now, the method returns before hiding the
                            // dialog, since there is no view left to call.
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                        mIView.hideWaitDialog();
                    }
                }));
    }

    /**
     * Empty; a rating is sent only when the view calls pingJia.
     */
    @Override
    public void onStart() {

    }
}
