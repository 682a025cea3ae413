/*
 * Presenter for a product detail screen. It loads the detail, the default address and shipping for
 * a region, and it runs addCar and doCollection. Every method returns early unless mIView and
 * mIModel are set, then subscribes to the model's observable and registers it with mRxManager. A
 * reply code of "10000" reaches the matching success callback, and any other code shows the bean's
 * message. Error handling differs per method: goodsDetail, addCar and doCollection call
 * getFailError, while the address and shipping lookups only log. Only goodsDetail shows and hides
 * a wait dialog.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.AddressBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.GoodsDetailBean;
import com.example.xlw.contract.GoodsDetailContract;
import com.example.xlw.model.GoodsDetailMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class GoodsDetailPresenter extends GoodsDetailContract.GoodsDetailPresenter {

    public static GoodsDetailPresenter newInstance() {
        return new GoodsDetailPresenter();
    }

    @Override
    public GoodsDetailContract.GoodsDetailMode getModel() {
        return GoodsDetailMode.newInstance();
    }

    @Override
    public void goodsDetail(String id) {
        // Without both references the request is skipped silently, and no dialog is opened.
        if (mIView == null || mIModel == null)
            return;
        // The wait dialog covers only the detail load; the other requests in this class run
        // without one.
        mIView.showWaitDialog("");
        mRxManager.register(mIModel.goodsDetail(id)
                .subscribe(new Consumer<GoodsDetailBean>() {
                    @Override
                    public void accept(GoodsDetailBean bean) throws Exception {
                        // The view is read again when the reply arrives; if it has been cleared,
                        // the dialog is left as it is.
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            // The bean is handed over whole; apart from the code, no field is read
                            // here.
                            mIView.getSuccess(bean);
                        } else {
                            mIView.showError(bean.getMessage());
                        }
                        // This line follows the if/else, so the dialog closes on both success and
                        // rejection.
                        mIView.hideWaitDialog();
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                        // Errors do not call showError here; the view gets getFailError, and then
                        // the dialog is hidden.
                        mIView.getFailError();
                        mIView.hideWaitDialog();
                    }
                }));
    }

    @Override
    public void addCar(String productId, String quantity, String sku) {
        if (mIView == null || mIModel == null)
            return;
        // productId, quantity and sku go to the model as strings, unchanged.
        mRxManager.register(mIModel.addCar(productId, quantity, sku)
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            // A rejected add only shows the message; getFailError is used only in
                            // the error path below.
                            mIView.addCarSuccess(bean);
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
                        // Errors use the shared getFailError callback and show no message.
                        mIView.getFailError();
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
                            // Only code "10000" hands the address bean to the view.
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
                        // Errors are only logged; nothing is passed to the view.
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                    }
                }));
    }

    @Override
    public void getProductShip(String productId, String province, String city, String area) {
        if (mIView == null || mIModel == null)
            return;
        // Shipping is looked up by product, province, city and area. A rejection shows the
        // message, and a transport error is only logged.
        mRxManager.register(mIModel.getProductShip(productId, province, city, area)
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            mIView.getProductShipSuccess(bean);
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
                    }
                }));
    }

    @Override
    public void doCollection(String goodsId, int collectType) {
        if (mIView == null || mIModel == null)
            return;
        // collectType goes to the model and is also captured by the callback, so the success call
        // returns the value the view sent. For example, doCollection(id, 1) ends in
        // doCollectionSuccess(bean, 1).
        mRxManager.register(mIModel.doCollection(goodsId, collectType)
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            mIView.doCollectionSuccess(bean, collectType);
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
                        // Errors show no message and call getFailError, as goodsDetail and addCar
                        // do.
                        mIView.getFailError();
                    }
                }));
    }

    /**
     * Empty; every request here runs only when the view calls the matching method.
     */
    @Override
    public void onStart() {

    }
}
