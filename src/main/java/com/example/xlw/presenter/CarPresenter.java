/*
 * Handles the shopping-cart screen's server requests: loading a page of cart items, changing item
 * selection, deleting items, and changing an item's quantity. Each method checks that both mIView
 * and mIModel exist, subscribes to the matching model observable, and registers the subscription
 * with mRxManager. A "10000" response code leads to the view's success callback; any other code
 * shows the server's message. The three edit requests open a wait dialog before sending and close
 * it on every outcome that reaches a live view. The list load instead uses getCarListFail to
 * signal failure.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.CarBean;
import com.example.xlw.contract.CarContract;
import com.example.xlw.model.CarMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class CarPresenter extends CarContract.CarPresenter {

    /**
     * Each call builds a new presenter; no instance is shared.
     */
    public static CarPresenter newInstance() {
        return new CarPresenter();
    }

    @Override
    public CarContract.CarMode getModel() {
        return CarMode.newInstance();
    }

    @Override
    public void onStart() {
    }

    /**
     * 获取购物车列表
     */
    @Override
    public void getCarList(int pageNum, int pageSize) {
        // pageNum and pageSize are passed through as given; unlike the edit methods below, a list
        // load shows no wait dialog.
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.getCarList(pageNum, pageSize).
                subscribe(new Consumer<CarBean>() {
                    @Override
                    public void accept(CarBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            //请求成功
                            mIView.getCarListSuccess(bean);
                        } else {
                            //请求失败
                            mIView.showError(bean.getMessage());
                            // The fail callback follows the message on both the rejected-code path
                            // and the error path, so the view is told of every failed load.
                            mIView.getCarListFail();
                        }

                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                        mIView.getCarListFail();
                    }
                }));

    }

    /**
     * 修改购物车商品选中状态
     *
     * @param type  选择状态
     * @param carId 购物车ID 多个换成英文逗号分隔 例 C202005140000002,C202005120000003
     */

    @Override
    public void changeSelectStatus(final int type, String carId) {
        if (mIView == null || mIModel == null) {
            return;
        }
        // The dialog opens before the request is sent; if the view is gone when the response
        // arrives, the early return skips closing it.
        mIView.showWaitDialog("");
        mRxManager.register(mIModel.changeSelectStatus(type, carId).
                subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            //请求成功
                            mIView.changeSelectStatusSuccess(bean, type);
                        } else {
                            //请求失败
                            mIView.showError(bean.getMessage());
                        }
                        // Runs after either branch, so the dialog closes whether or not the server
                        // accepted the change.
                        mIView.hideWaitDialog();

                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                        // On an error the message is shown before the dialog closes, in the same
                        // order as in the success handler.
                        mIView.hideWaitDialog();
                    }
                }));

    }

    /**
     * 删除购物车商品
     * @param carId 购物车ID 多个换成英文逗号分隔 例 C202005140000002,C202005120000003
     */
    @Override
    public void delByList(String carId) {
        // carId may hold several IDs joined by commas, as in the javadoc example; the string goes
        // to the model as one value and is not split here.
        if (mIView == null || mIModel == null) {
            return;
        }
        mIView.showWaitDialog("");
        mRxManager.register(mIModel.delByList(carId).
                subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            //请求成功
                            mIView.delByListSuccess(bean);
                        } else {
                            //请求失败
                            mIView.showError(bean.getMessage());
                        }
                        mIView.hideWaitDialog();

                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                        mIView.hideWaitDialog();
                    }
                }));

    }

    /**
     * 商品购物车数量加减
     *
     * @param quantity 购买数量
     * @param carId    购物车ID
     */
    @Override
    public void changeQuantity(int quantity, String carId) {
        // quantity is sent without a range check here. The success callback receives only the
        // response, not the quantity, so the view must track the value it requested.
        if (mIView == null || mIModel == null) {
            return;
        }
        mIView.showWaitDialog("");
        mRxManager.register(mIModel.changeQuantity(quantity, carId).
                subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            //请求成功
                            mIView.changeQuantitySuccess(bean);
                        } else {
                            //请求失败
                            mIView.showError(bean.getMessage());
                        }
                        mIView.hideWaitDialog();

                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                        mIView.hideWaitDialog();
                    }
                }));

    }


}
