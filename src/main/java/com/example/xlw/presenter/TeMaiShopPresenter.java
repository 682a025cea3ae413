/*
 * Sends two requests through the model: getSaleVenueHome with no arguments, and huodongGoodsList
 * with filter and paging arguments. Both return early without a view or model, subscribe, and
 * register the Disposable with mRxManager. Only the list request has a separate failure callback.
 * On a non-"10000" code or a stream error it calls showError and then huodongGoodsListFail, while
 * the home request only shows the error.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.HomeBottomBean;
import com.example.xlw.bean.TeMaiShopBean;
import com.example.xlw.contract.TeMaiShopContract;
import com.example.xlw.model.TeMaiShopMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * Presenter for the sale-venue page. It loads the venue home and a paged goods list.
 */
public class TeMaiShopPresenter extends TeMaiShopContract.TeMaiShopPresenter {
    public static TeMaiShopPresenter newInstance() {
        return new TeMaiShopPresenter();
    }

    @Override
    public TeMaiShopContract.TeMaiShopMode getModel() {
        return TeMaiShopMode.newInstance();
    }

    /**
     * Loads the venue home. A "10000" reply goes to getSaleVenueHomeSuccess, and any other outcome
     * only shows a message.
     */
    @Override
    public void getSaleVenueHome() {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel
                .getSaleVenueHome()
                .subscribe(new Consumer<TeMaiShopBean>() {
                    @Override
                    public void accept(TeMaiShopBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        // A null code fails this comparison and takes the error branch instead of
                        // throwing.
                        if ("10000".equals(bean.getCode())) {
                            mIView.getSaleVenueHomeSuccess(bean);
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
     * sortType, typeId and searchData are Strings in adjacent positions, so a swapped pair
     * compiles but filters wrongly. page and pageSize are passed on without range checks.
     */
    @Override
    public void huodongGoodsList(String sortType, String typeId, String searchData, int page, int pageSize, String type) {
        // With no view or model, huodongGoodsListFail is not called either, so the view gets no
        // failure signal for that call.
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel
                .huodongGoodsList(sortType, typeId, searchData, page, pageSize, type)
                .subscribe(new Consumer<HomeBottomBean>() {
                    @Override
                    public void accept(HomeBottomBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            mIView.huodongGoodsListSuccess(bean);
                        } else {
                            // On a rejected page the view gets the message and then the
                            // list-specific failure call. huodongGoodsListSuccess is never called
                            // for that page.
                            mIView.showError(bean.getMessage());
                            mIView.huodongGoodsListFail();
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String message) {
                        if (mIView == null) {
                            return;
                        }
                        // The int code is ignored. Only message is logged and shown before the
                        // failure call below.
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
                        mIView.showError(message);
                        // Sent on stream errors too, so both failure paths end the same way for
                        // the list.
                        mIView.huodongGoodsListFail();
                    }
                })
        );
    }

    /**
     * Empty, so the page loads only when its methods are called.
     */
    @Override
    public void onStart() {
    }
}
