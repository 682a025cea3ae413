/*
 * Serves the search and activity goods screens, and also reports task completion and fetches
 * today's task info. Each action checks that mIView and mIModel are set, subscribes to the model
 * call, and registers the subscription with mRxManager. A reply code of "10000" reaches the
 * matching success callback. The two goods-list actions return HomeBottomBean and call a fail
 * callback on both rejected replies and transport errors. The two task actions only show the error
 * text.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.HomeBottomBean;
import com.example.xlw.bean.TodayTaskBean;
import com.example.xlw.contract.SearchAllGoodsContract;
import com.example.xlw.model.SearchAllGoodsMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class SearchAllGoodsPresenter extends SearchAllGoodsContract.SearchAllGoodsPresenter {


    public static SearchAllGoodsPresenter newInstance() {
        return new SearchAllGoodsPresenter();
    }

    @Override
    public SearchAllGoodsContract.SearchAllGoodsMode getModel() {
        // Supplies the SearchAllGoodsMode implementation that serves all four requests.
        return SearchAllGoodsMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void searchGoodsList(String categoryId, String sortType, String productCatId, String searchData, int page, int pageSize, String type) {
        if (mIView!=null&& mIModel!=null){
            mRxManager.register(mIModel.searchGoodsList(categoryId,sortType,productCatId,searchData,page,pageSize,type)
                    .subscribe(new Consumer<HomeBottomBean>() {
                        @Override
                        public void accept(HomeBottomBean homeBottomBean) throws Exception {
                            if (mIView==null) {
                                return;
                            }
                            if ("10000".equals(homeBottomBean.getCode())){
                                mIView.searchGoodsListSuccess(homeBottomBean);
                            }else {
                                mIView.showError(homeBottomBean.getMessage());
                                // On a rejected reply the fail callback runs after the error text,
                                // the same order as the transport-error path below.
                                mIView.searchGoodsListFail();
                            }
                        }
                    }, new RxManager.ConsumerError<Throwable>() {
                        @Override
                        public void onError(int code, String message) {
                            if (mIView==null) {
                                return;
                            }
                            LogUtils.d(getClass().getSimpleName()+"错误信息：",message);
                            mIView.showError(message);
                            // Fires on transport failure too, so the view can end its list
                            // handling whether the server rejected the query or the request
                            // failed.
                            mIView.searchGoodsListFail();
                        }
                    }));
        }
    }

    @Override
    public void doTaskComplete(String taskType) {
        if (mIView!=null&& mIModel!=null){
            mRxManager.register(mIModel.doTaskComplete(taskType)
                    .subscribe(new Consumer<BaseBoolenBean>() {
                        @Override
                        public void accept(BaseBoolenBean baseBoolenBean) throws Exception {
                            if (mIView==null) {
                                return;
                            }
                            if ("10000".equals(baseBoolenBean.getCode())){
                                mIView.doTaskCompleteSuccess(baseBoolenBean);
                            }else {
                                mIView.showError(baseBoolenBean.getMessage());
                            }
                        }
                    }, new RxManager.ConsumerError<Throwable>() {
                        @Override
                        public void onError(int code, String message) {
                            if (mIView==null) {
                                return;
                            }
                            LogUtils.d(getClass().getSimpleName()+"错误信息：",message);
                            mIView.showError(message);
                        }
                    }));
        }
    }

    @Override
    public void getTodayTaskCompleteInfo(String taskType) {
        if (mIView!=null&& mIModel!=null){
            mRxManager.register(mIModel.getTodayTaskCompleteInfo(taskType)
                    .subscribe(new Consumer<TodayTaskBean>() {
                        @Override
                        public void accept(TodayTaskBean todayTaskBean) throws Exception {
                            if (mIView==null) {
                                return;
                            }
                            if ("10000".equals(todayTaskBean.getCode())){
                                mIView.getTodayTaskCompleteInfoSuccess(todayTaskBean);
                            }else {
                                mIView.showError(todayTaskBean.getMessage());
                            }
                        }
                    }, new RxManager.ConsumerError<Throwable>() {
                        @Override
                        public void onError(int code, String message) {
                            if (mIView==null) {
                                return;
                            }
                            LogUtils.d(getClass().getSimpleName()+"错误信息：",message);
                            mIView.showError(message);
                        }
                    }));
        }
    }

    @Override
    public void huodongGoodsList(String sortType, String typeId, String searchData, int page, int pageSize, String type) {
        if (mIView!=null&& mIModel!=null){
            mRxManager.register(mIModel.huodongGoodsList(sortType,typeId,searchData,page,pageSize,type)
                    .subscribe(new Consumer<HomeBottomBean>() {
                        @Override
                        public void accept(HomeBottomBean homeBottomBean) throws Exception {
                            if (mIView==null) {
                                return;
                            }
                            if ("10000".equals(homeBottomBean.getCode())){
                                mIView.huodongGoodsListSuccess(homeBottomBean);
                            }else {
                                // On a rejected response the fail callback runs before the error
                                // text. On a transport error it runs after it. Keep both
                                // orders if the view depends on them.
                                mIView.huodongGoodsListFail();
                                mIView.showError(homeBottomBean.getMessage());
                            }
                        }
                    }, new RxManager.ConsumerError<Throwable>() {
                        @Override
                        public void onError(int code, String message) {
                            if (mIView==null) {
                                return;
                            }
                            LogUtils.d(getClass().getSimpleName()+"错误信息：",message);
                            mIView.showError(message);
                            // On the transport path the fail callback follows the error text, the
                            // reverse of the rejected-reply branch above.
                            mIView.huodongGoodsListFail();
                        }
                    }));
        }
    }
}
