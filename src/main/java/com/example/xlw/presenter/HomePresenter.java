/*
 * Loads the home screen bean, and pages of products for a category, passing each result to the
 * view. Both requests check for a view and a model, subscribe through mRxManager, and accept only
 * the response code "10000" as success. Every failure ends in a fail callback on the view. The two
 * methods differ in whether a transport error is also shown as a message.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.HomeBean;
import com.example.xlw.bean.HomeBottomBean;
import com.example.xlw.contract.HomeContract;
import com.example.xlw.model.HomeMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class HomePresenter extends HomeContract.HomePresenter {

    public static HomePresenter newInstance() {
        return new HomePresenter();
    }

    @Override
    public HomeContract.HomeMode getModel() {
        return HomeMode.newInstance();
    }

    /**
     * On a rejected code the message is shown and then getHomeBeanFail runs. A transport error
     * takes the same two steps, so the view sees one outcome shape for both kinds of failure.
     */
    @Override
    public void getHomeBean() {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.getHomeBean()
                .subscribe(new Consumer<HomeBean>() {
                    @Override
                    public void accept(HomeBean bean) throws Exception {
                        // The reply can arrive after the view has gone, so a null view here drops
                        // the result.
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(bean.getCode())){
                            mIView.getHomeBeanSuccess(bean);
                        }else{
                            mIView.showError(bean.getMessage());
                            mIView.getHomeBeanFail();
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if(mIView == null){
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName()+"错误信息：",errorMsg);
                        mIView.showError(errorMsg);
                        mIView.getHomeBeanFail();
                    }
                }));
    }

    /**
     * categoryId, page and pageSize go to the model unchanged and are not range-checked. A zero or
     * negative page reaches the model exactly as given.
     */
    @Override
    public void homeCommonProductList(int categoryId, int page, int pageSize) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.homeCommonProductList(categoryId,page,pageSize)
                        .subscribe(new Consumer<HomeBottomBean>() {
                            @Override
                            public void accept(HomeBottomBean bean) throws Exception {
                                if(mIView == null){
                                    return;
                                }
                                if("10000".equals(bean.getCode())){
                                    mIView.homeCommonProductListSuccess(bean);
                                }else{
                                    mIView.showError(bean.getMessage());
                                    mIView.homeCommonProductListFail();
                                }
                            }
                        }, new RxManager.ConsumerError<Throwable>() {
                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                if(mIView == null){
                                    return;
                                }
                                // A transport error here is logged and ends in
                                // homeCommonProductListFail only. Unlike getHomeBean, no message
                                // is shown for it, while a rejected code does show one.
                                LogUtils.d(getClass().getSimpleName()+"错误信息：",errorMsg);
                                mIView.homeCommonProductListFail();
                            }
                        }));
    }

    /**
     * Empty: the home data loads only when getHomeBean or homeCommonProductList is called.
     */
    @Override
    public void onStart() {

    }

}
