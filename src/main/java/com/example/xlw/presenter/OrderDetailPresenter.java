/*
 * Runs every action on the order-detail screen: loading the order, changing its address, buying
 * again, confirming receipt, cancelling and reminding. Each method returns early if the view or
 * model is missing. Otherwise it subscribes to the matching model call and registers the
 * subscription with mRxManager. A response with code "10000" goes to that action's success
 * callback with the full response. Any other code, or a stream error, calls only showError. Only
 * orderDetail opens a wait dialog, and it closes the dialog on both its result path and its error
 * path.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.OrderDetailBean;
import com.example.xlw.contract.OrderDetailContract;
import com.example.xlw.model.OrderDetailMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class OrderDetailPresenter extends OrderDetailContract.OrderDetailPresenter {

    public static OrderDetailPresenter newInstance() {
        return new OrderDetailPresenter();
    }

    @Override
    public OrderDetailContract.OrderDetailMode getModel() {
        return OrderDetailMode.newInstance();
    }

    /**
     * This is empty, so the screen has to call orderDetail itself to load the data.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void orderDetail(String order_id) {
        // If the view or model is missing, the method returns before the dialog opens, so no
        // dialog is left showing.
        if (mIView == null || mIModel == null) {
            return;
        }
        // The dialog opens before subscribing, so it is already visible when a result comes back.
        mIView.showWaitDialog("");
        mRxManager.register(mIModel.orderDetail(order_id)
                .subscribe(new Consumer<OrderDetailBean>() {
                    @Override
                    public void accept(OrderDetailBean commonBean) throws Exception {
                        // When the view is gone, the method returns before hideWaitDialog, because
                        // both the hide and the other callbacks need the view.
                        if (mIView == null) {
                            return;
                        }
                        // A null code fails this equality check and shows the server message.
                        if ("10000".equals(commonBean.getCode())) {
                            mIView.orderDetailSuccess(commonBean);
                        } else {
                            mIView.showError(commonBean.getMessage());
                        }
                        // This call comes after the branch, so the dialog closes after a success
                        // and after a non-success code alike.
                        mIView.hideWaitDialog();
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", errorMessage);
                        mIView.showError(errorMessage);
                        // The error path also closes the dialog after the message, the same as the
                        // result path.
                        mIView.hideWaitDialog();
                    }

                }));
    }

    /**
     * order_id and address_id go to the model as given. No dialog is shown, and a failure calls
     * only showError.
     */
    @Override
    public void updateAddress(String order_id, String address_id) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.updateAddress(order_id, address_id)
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean commonBean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(commonBean.getCode())) {
                            // The full response is passed on, so the view decides what to refresh
                            // after the address changes.
                            mIView.updateAddressSuccess(commonBean);
                        } else {
                            mIView.showError(commonBean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", errorMessage);
                        mIView.showError(errorMessage);
                    }

                }));
    }

    /**
     * This has the same shape as updateAddress: no dialog, a success callback for "10000", and
     * showError for everything else.
     */
    @Override
    public void buyAgain(String order_id) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.buyAgain(order_id)
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean commonBean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(commonBean.getCode())) {
                            mIView.buyAgainSuccess(commonBean);
                        } else {
                            mIView.showError(commonBean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (mIView == null) {
                            return;
                        }
                        // The error is logged before it is shown. As in every method here,
                        // errorCode is not checked.
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", errorMessage);
                        mIView.showError(errorMessage);
                    }

                }));
    }

    /**
     * This confirms receipt of the order given by order_id. Its result handling is the same as in
     * the other single-order actions.
     */
    @Override
    public void confirmShouhuo(String order_id) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.confirmShouhuo(order_id)
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean commonBean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(commonBean.getCode())) {
                            mIView.confirmShouhuoSuccess(commonBean);
                        } else {
                            mIView.showError(commonBean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", errorMessage);
                        mIView.showError(errorMessage);
                    }

                }));
    }

    /**
     * This cancels the order through the model. A non-success code or an error leaves the view
     * with only a message.
     */
    @Override
    public void cancelOrder(String order_id) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.cancelOrder(order_id)
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean commonBean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        // Only code "10000" calls cancelOrderSuccess; any other code, null
                        // included, shows the message.
                        if ("10000".equals(commonBean.getCode())) {
                            mIView.cancelOrderSuccess(commonBean);
                        } else {
                            mIView.showError(commonBean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", errorMessage);
                        mIView.showError(errorMessage);
                    }

                }));
    }

    /**
     * This sends a reminder for the order. It follows the same pattern, and success comes back
     * through remindOrderSuccess.
     */
    @Override
    public void remindOrder(String order_id) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.remindOrder(order_id)
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean commonBean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(commonBean.getCode())) {
                            mIView.remindOrderSuccess(commonBean);
                        } else {
                            mIView.showError(commonBean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (mIView == null) {
                            return;
                        }
                        // This error handler logs and shows the message only, with no failure
                        // callback.
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", errorMessage);
                        mIView.showError(errorMessage);
                    }

                }));
    }

}
