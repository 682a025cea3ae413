/*
 * Sends three search requests through the model returned by getModel: one for the user's search
 * history, one for related searches, and one that deletes the history list. Each reply is passed
 * to the view. Every public method follows one path. It returns at once if the view or model is
 * missing, calls the model, subscribes, and hands the resulting Disposable to mRxManager.register.
 * A reply with code "10000" goes to that request's own success method. Any other code and any
 * stream error end in showError with a message.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.HistorySearchBean;
import com.example.xlw.bean.HotSearchBean;
import com.example.xlw.contract.SearchContract;
import com.example.xlw.model.SearchMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class SearchPresenter extends SearchContract.SearchPresenter {
    /**
     * Returns a new presenter on each call.
     */
    public static SearchPresenter newInstance() {
        return new SearchPresenter();
    }

    /**
     * Every request below uses mIModel as a SearchContract.SearchMode, so the model held must be of
     * that type.
     */
    @Override
    public SearchContract.SearchMode getModel() {
        return SearchMode.newInstance();
    }

    /**
     * Requests the search history. With no view or model it returns without sending anything, so
     * the view gets neither a success nor an error.
     */
    @Override
    public void findUserSearch() {
        if (mIView == null || mIModel == null) {
            return;
        }
        // Only the Disposable returned by subscribe is passed to mRxManager. The reply arrives
        // later in accept or onError.
        mRxManager.register(mIModel
                .findUserSearch()
                .subscribe(new Consumer<HistorySearchBean>() {
                    @Override
                    public void accept(HistorySearchBean bean) throws Exception {
                        // The view is checked again because the reply comes after the request, and
                        // the view may have been cleared in the meantime. Without this check the
                        // view calls below would throw a NullPointerException.
                        if (mIView == null) {
                            return;
                        }
                        // The literal comes first, so a reply whose code is null takes the error
                        // branch instead of throwing. For example, code "10001" shows
                        // bean.getMessage() and never calls findUserSearchSuccess.
                        if ("10000".equals(bean.getCode())) {
                            mIView.findUserSearchSuccess(bean);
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
                        // The int code supplied by ConsumerError is not used. Only message is
                        // logged with LogUtils.d and then shown.
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
                        mIView.showError(message);
                    }
                })
        );
    }

    /**
     * Same flow as findUserSearch, but it sends no arguments and delivers a HotSearchBean to
     * findSearchRelateSuccess.
     */
    @Override
    public void findSearchRelate() {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel
                .findSearchRelate()
                .subscribe(new Consumer<HotSearchBean>() {
                    @Override
                    public void accept(HotSearchBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            mIView.findSearchRelateSuccess(bean);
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
     * Asks the model to delete the list. On code "10000" the BaseBoolenBean goes to the view's
     * delSearchList, which shares this method's name. Any other code shows the server message.
     */
    @Override
    public void delSearchList() {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel
                .delSearchList()
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            mIView.delSearchList(bean);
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
     * Does nothing, so no request is sent from here. Each request starts only when its own method
     * is called.
     */
    @Override
    public void onStart() {
    }
}
