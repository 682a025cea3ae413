/*
 * Presenter for order confirmation: it loads the user's default address and offers two order
 * submissions, createOrder and createOrderLast, which take the same six string arguments. Each
 * method returns early unless mIView and mIModel are set, then subscribes to the model's
 * observable and registers it with mRxManager. Only a reply code of "10000" reaches a success
 * callback; other codes show the bean's message. createOrderLast alone wraps its request in a wait
 * dialog, which opens before subscribing and is hidden on both the reply path and the error path.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.AddressBean;
import com.example.xlw.bean.CommitOrderBean;
import com.example.xlw.bean.CreatOrderBean;
import com.example.xlw.contract.CommitOrderContract;
import com.example.xlw.model.CommitOrderMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class CommitOrderPresenter extends CommitOrderContract.CommitOrderPresenter {

    public static CommitOrderPresenter newInstance() {
        return new CommitOrderPresenter();
    }

    @Override
    public CommitOrderContract.CommitOrderMode getModel() {
        return CommitOrderMode.newInstance();
    }

    @Override
    public void createOrder(String info, String addressId, String orderCheckStatus, String note, String orderState, String sLocation) {
        // Without both references there is nothing to call or to report to, so the request is
        // skipped silently.
        if (mIView == null || mIModel == null)
            return;
        // The six strings are forwarded unchanged and in the same order as in createOrderLast. The
        // two calls differ only in the model method and the result bean, which is CommitOrderBean
        // here.
        mRxManager.register(mIModel.createOrder(info, addressId, orderCheckStatus, note, orderState, sLocation)
                .subscribe(new Consumer<CommitOrderBean>() {
                    @Override
                    public void accept(CommitOrderBean bean) throws Exception {
                        // mIView is read again at delivery time; if it has been cleared by then,
                        // the reply is dropped.
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            mIView.createOrderSuccess(bean);
                        } else {
                            mIView.showError(bean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                    }
                }));
    }

    @Override
    public void getUserDefaultAddress() {
        if (mIView == null || mIModel == null)
            return;
        mRxManager.register(mIModel.getUserDefaultAddress()
                .subscribe(new Consumer<AddressBean>() {
                    @Override
                    public void accept(AddressBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            // The view's success callback has the same name as this method,
                            // getUserDefaultAddress, and receives the whole AddressBean.
                            mIView.getUserDefaultAddress(bean);
                        } else {
                            mIView.showError(bean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        // Errors here are only logged, with no showError, so the view hears
                        // nothing when the address lookup fails.
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                    }
                }));
    }

    @Override
    public void createOrderLast(String info, String addressId, String orderCheckStatus, String note, String orderState, String sLocation) {
        if (mIView == null || mIModel == null)
            return;
        // The dialog opens before the request is made, so it stays up for the whole round trip.
        mIView.showWaitDialog("");
        mRxManager.register(mIModel.createOrderLast(info, addressId, orderCheckStatus, note, orderState, sLocation)
                .subscribe(new Consumer<CreatOrderBean>() {
                    @Override
                    public void accept(CreatOrderBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            mIView.createOrderLastSuccess(bean);
                        } else {
                            mIView.showError(bean.getMessage());
                        }
                        // This line sits after the if/else, so a rejected order closes the dialog
                        // just as a successful one does. When mIView was null, the method already
                        // returned above and the dialog is left alone.
                        mIView.hideWaitDialog();
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                        // The dialog is also hidden on errors; without this line it would stay
                        // open after a failed request.
                        mIView.hideWaitDialog();
                    }
                }));
    }

    /**
     * Empty; the address and both order calls run only when the view asks for them.
     */
    @Override
    public void onStart() {

    }
}
