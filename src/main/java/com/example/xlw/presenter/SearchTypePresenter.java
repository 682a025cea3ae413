/*
 * Loads the goods-type list through the model and reports it to the view, wrapping the request in
 * a wait dialog. The dialog is shown before subscribing. It is hidden after a success, a
 * non-"10000" code or a stream error, each time after that path's own view call.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.SearchTypeBean;
import com.example.xlw.contract.SearcheTypeContract;
import com.example.xlw.model.SearchTypeMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class SearchTypePresenter extends SearcheTypeContract.SearchTypePresenter {
    public static SearchTypePresenter newInstance() {
        return new SearchTypePresenter();
    }

    @Override
    public SearcheTypeContract.SearchTypeMode getModel() {
        return SearchTypeMode.newInstance();
    }

    @Override
    public void getGoodsType() {
        if (mIView == null || mIModel == null) {
            return;
        }
        // Shown before subscribing, so the dialog stays up for the whole request. With no view or
        // model the method has already returned, and no dialog appears.
        mIView.showWaitDialog("");
        mRxManager.register(mIModel
                .getGoodsType()
                .subscribe(new Consumer<SearchTypeBean>() {
                    @Override
                    public void accept(SearchTypeBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            mIView.getGoodsTypeSuccess(bean);
                        } else {
                            mIView.showError(bean.getMessage());
                        }
                        // Hidden on both branches of the code check, so a rejected reply does not
                        // leave the dialog open.
                        mIView.hideWaitDialog();
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String message) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
                        mIView.showError(message);
                        // The error path hides it too. If the view is gone by then, nothing is
                        // shown or hidden.
                        mIView.hideWaitDialog();
                    }
                })
        );
    }

    @Override
    public void onStart() {
    }
}
