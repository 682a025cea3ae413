/*
 * Presenter for the collect list and the foot list, each with a paged fetch and a single-item
 * delete keyed by goodsId. Every method follows the same path: it returns early unless both mIView
 * and mIModel are set, asks mIModel for an observable, and registers the subscription with
 * mRxManager. The reply callback routes on the bean's code. Only the string "10000" reaches the
 * view's success method. Any other code shows the bean's message, and the two list fetches also
 * call their Fail method. Errors arrive in onError, where they are logged and shown, and the list
 * fetches again end in their Fail callback.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.MyCollectBean;
import com.example.xlw.bean.MyFootBean;
import com.example.xlw.contract.CollectContract;
import com.example.xlw.model.CollectMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class CollectPresenter extends CollectContract.CollectPresenter {

    /**
     * Plain factory that builds a new presenter on each call; the class keeps no fields of its
     * own.
     */
    public static CollectPresenter newInstance() {
        return new CollectPresenter();
    }

    @Override
    public CollectContract.CollectMode getModel() {
        return CollectMode.newInstance();
    }

    @Override
    public void getCollectList(int sortType, int productCatId, int stockType, int page, int pageSize) {
        // Both references are needed below: the model supplies the observable and the view
        // receives the result. Without either one, the call does nothing and reports nothing.
        if (mIView == null || mIModel == null)
            return;
        // All five filter and paging values reach the model unchanged; for example, page 2 with
        // pageSize 20 asks the model for exactly that page.
        mRxManager.register(mIModel.getCollectList(sortType, productCatId, stockType, page, pageSize)
                .subscribe(new Consumer<MyCollectBean>() {
                    @Override
                    public void accept(MyCollectBean bean) throws Exception {
                        // The view is read again when the reply arrives, not when the request was
                        // made. If it has been cleared in between, the result is dropped.
                        if (mIView == null) {
                            return;
                        }
                        // Comparing from the literal means a null code does not throw; it falls
                        // into the else branch like any other code that is not "10000".
                        if ("10000".equals(bean.getCode())) {
                            mIView.getCollectListSuccess(bean);
                        } else {
                            mIView.showError(bean.getMessage());
                            // The Fail callback follows the message, so the view learns that the
                            // fetch ended without data.
                            mIView.getCollectListFail();
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        // Only msg is used here; the code parameter is ignored, and the view gets
                        // the same showError plus Fail pair as for a rejected code.
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                        mIView.getCollectListFail();
                    }
                }));
    }

    @Override
    public void delCollect(String goodsId) {
        // Unlike the list fetches, the deletes have no Fail callback, so a rejected or failed
        // delete only shows a message.
        if (mIView == null || mIModel == null)
            return;
        mRxManager.register(mIModel.delCollect(goodsId)
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            // The whole bean goes to the view; the presenter does not remove
                            // anything from a list itself.
                            mIView.delCollectSuccess(bean);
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

    /**
     * Same flow as getCollectList, paged by page and pageSize only.
     */
    @Override
    public void getFootList(int page, int pageSize) {
        if (mIView == null || mIModel == null)
            return;
        mRxManager.register(mIModel.getFootList(page, pageSize)
                .subscribe(new Consumer<MyFootBean>() {
                    @Override
                    public void accept(MyFootBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            mIView.getFootListSuccess(bean);
                        } else {
                            mIView.showError(bean.getMessage());
                            // Fail is called both here and on errors, as in getCollectList, so the
                            // view is told in either case that no page arrived.
                            mIView.getFootListFail();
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
                        mIView.getFootListFail();
                    }
                }));
    }

    @Override
    public void delFoot(String goodsId) {
        // Reply handling is the same as in delCollect, keyed by goodsId, but it reports through
        // delFootSuccess.
        if (mIView == null || mIModel == null)
            return;
        mRxManager.register(mIModel.delFoot(goodsId)
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            mIView.delFootSuccess(bean);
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
    public void onStart() {

    }
}
