/*
 * Loads pages of the gold flow list for the view. findGoldflowList passes page and pageSize to the
 * model and registers the subscription with mRxManager. For code "10000" it calls
 * findGoldflowListSuccess. For any other code, and for transport errors, it shows a message and
 * then calls findGoldflowListFail.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.JinbiListBean;
import com.example.xlw.contract.JinbiContract;
import com.example.xlw.model.JinbiMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class JinbiPresenter extends JinbiContract.JinbiPresenter {

    public static JinbiPresenter newInstance() {
        return new JinbiPresenter();
    }

    @Override
    public JinbiContract.JinbiMode getModel() {
        return JinbiMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    /**
     * Paging values are not checked here. The fail callback runs on both kinds of failure, so
     * every request that reaches a live view ends in either a success call or a fail call.
     */
    @Override
    public void findGoldflowList(int page, int pageSize) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.findGoldflowList(page,pageSize)
                .subscribe(new Consumer<JinbiListBean>() {
                    @Override
                    public void accept(JinbiListBean bean) throws Exception {
                        // A reply that arrives after the view is gone is dropped before any view
                        // call.
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(bean.getCode())){
                            mIView.findGoldflowListSuccess(bean);
                        }else{
                            mIView.showError(bean.getMessage());
                            mIView.findGoldflowListFail();
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if(mIView == null){
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName()+"错误信息：",errorMsg);
                        // The message comes first and the fail callback second, the same order
                        // used for a rejected code.
                        mIView.showError(errorMsg);
                        mIView.findGoldflowListFail();
                    }
                }));
    }
}
