/*
 * Backs an order list screen: it loads pages of orders filtered by status, and runs per-order
 * actions (buy again, confirm receipt, cancel, remind, delete) from the list. Each method returns
 * early without the view or model, subscribes to the matching model call, and registers it with
 * mRxManager. A code of "10000" counts as success. For the actions that take a list position, that
 * position is never sent to the model. The callback captures it and hands it back with the success
 * result, so the view knows which row to update. Only orderList has a failure callback; the
 * actions report failures through showError alone.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.OrderListBean;
import com.example.xlw.contract.OrderContract;
import com.example.xlw.model.OrderMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class OrderPresenter extends OrderContract.OrderPresenter {

    public static OrderPresenter newInstance() {
        return new OrderPresenter();
    }

    @Override
    public OrderContract.OrderMode getModel() {
        return OrderMode.newInstance();
    }

    /**
     * This does nothing, so the list loads only when the view calls orderList.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void orderList(String statusId, int page, int pageSize) {
        // Without a view or model the method returns, and neither orderListSuccess nor
        // orderListFail is called.
        if (mIView == null || mIModel == null) {
            return;
        }
        // statusId, page and pageSize pass to the model unchanged, with no range check here.
        mRxManager.register(mIModel.orderList(statusId, page, pageSize)
                .subscribe(new Consumer<OrderListBean>() {
                    @Override
                    public void accept(OrderListBean commonBean) throws Exception {
                        // The view is checked again because it may have been cleared before the
                        // page arrives.
                        if (mIView == null) {
                            return;
                        }
                        // The literal comes first, so a null code takes the failure branch.
                        if ("10000".equals(commonBean.getCode())) {
                            mIView.orderListSuccess(commonBean);
                        } else {
                            // For a bad code, the message is shown first and orderListFail is
                            // called after it, the same order as in the error handler below.
                            mIView.showError(commonBean.getMessage());
                            mIView.orderListFail();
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
                        // A stream error also ends in orderListFail, so the view hears about list
                        // failures whether they come from a bad code or from the stream.
                        mIView.orderListFail();
                    }

                }));
    }

    /**
     * This takes no position, unlike the other list actions, so buyAgainSuccess receives only the
     * response.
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
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", errorMessage);
                        mIView.showError(errorMessage);
                    }

                }));
    }

    /**
     * Only order_id goes to the model. position stays in the callback, and success returns it
     * unchanged; for example, confirmShouhuo("A1", 3) ends in confirmShouhuoSuccess(response, 3).
     */
    @Override
    public void confirmShouhuo(String order_id, int position) {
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
                            // position is the value passed to this call, captured by the anonymous
                            // consumer when it was created.
                            mIView.confirmShouhuoSuccess(commonBean, position);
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
                        // The failure paths do not pass position on, so the view cannot tell which
                        // row failed.
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", errorMessage);
                        mIView.showError(errorMessage);
                    }

                }));
    }

    /**
     * Like confirmShouhuo, this sends only order_id to the model and returns position to
     * cancelOrderSuccess on success.
     */
    @Override
    public void cancelOrder(String order_id, int position) {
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
                        if ("10000".equals(commonBean.getCode())) {
                            mIView.cancelOrderSuccess(commonBean, position);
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
     * This sends a reminder for order_id. position comes back only through remindOrderSuccess.
     */
    @Override
    public void remindOrder(String order_id, int position) {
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
                            mIView.remindOrderSuccess(commonBean, position);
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
     * This deletes the order through the model. On success, delOrderSuccess gets the response
     * along with the caller's position, so the view can find the row to act on.
     */
    @Override
    public void delOrder(String order_id, int position) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.delOrder(order_id)
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean commonBean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(commonBean.getCode())) {
                            // Only code "10000" reaches delOrderSuccess; any other code, null
                            // included, goes to showError.
                            mIView.delOrderSuccess(commonBean, position);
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
                        // As with the other row actions, a stream error is logged and shown, and
                        // the row position is not used.
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", errorMessage);
                        mIView.showError(errorMessage);
                    }

                }));
    }

}
