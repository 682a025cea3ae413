/*
 * Presenter for a single request, seckillProductList, which takes no arguments. It skips the call
 * unless mIView and mIModel are set, and registers the model's observable with mRxManager. A reply
 * with code "10000" goes to seckillProductListSuccess. Any other code shows the bean's message and
 * then calls seckillProductListFail.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.CuxiaoBean;
import com.example.xlw.contract.CuxiaoContract;
import com.example.xlw.model.CuxiaoMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class CuxiaoPresenter extends CuxiaoContract.CuxiaoPresenter {

    public static CuxiaoPresenter newInstance() {
        return new CuxiaoPresenter();
    }

    @Override
    public CuxiaoContract.CuxiaoMode getModel() {
        return CuxiaoMode.newInstance();
    }

    @Override
    public void seckillProductList() {
        if (mIView == null || mIModel == null)
            return;
        mRxManager.register(mIModel.seckillProductList()
                .subscribe(new Consumer<CuxiaoBean>() {
                    @Override
                    public void accept(CuxiaoBean bean) throws Exception {
                        // The view is checked again here because the reply comes later than the
                        // request; a cleared view drops the result.
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            mIView.seckillProductListSuccess(bean);
                        } else {
                            mIView.showError(bean.getMessage());
                            mIView.seckillProductListFail();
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
                        // Errors take the same path as a rejected code, message then Fail, so the
                        // view ends up in one fallback state either way.
                        mIView.seckillProductListFail();
                    }
                }));
    }

    /**
     * Empty; the list is fetched only when the view calls seckillProductList.
     */
    @Override
    public void onStart() {

    }
}
