/*
 * Loads the tabs of a product selection screen, and a filtered, paged goods list for it. Both
 * methods subscribe through mRxManager and pass the bean on only when its code is "10000". The tab
 * request only shows a message on failure. The goods list request also calls huodongGoodsListFail,
 * both for a rejected code and for a transport error.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.HomeBottomBean;
import com.example.xlw.bean.YouxuanTypeTabBean;
import com.example.xlw.contract.JingpinYouxuanContract;
import com.example.xlw.model.JingpinYouxuanMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class JingpinYouxuanPresenter extends JingpinYouxuanContract.JingpinYouxuanPresenter {

    public static JingpinYouxuanPresenter newInstance() {
        return new JingpinYouxuanPresenter();
    }

    @Override
    public JingpinYouxuanContract.JingpinYouxuanMode getModel() {
        return JingpinYouxuanMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    /**
     * Tab data has no fail callback, so on any failure the view only receives text.
     */
    @Override
    public void getYouxuanTab() {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.getYouxuanTab()
                .subscribe(new Consumer<YouxuanTypeTabBean>() {
                    @Override
                    public void accept(YouxuanTypeTabBean bean) throws Exception {
                        // The reply may arrive after the view has become null, in which case it is
                        // ignored.
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(bean.getCode())){
                            mIView.getYouxuanTabSuccess(bean);
                        }else{
                            mIView.showError(bean.getMessage());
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
                    }
                }));
    }

    /**
     * The six arguments are forwarded in this order: strings for sortType, typeId, searchData and
     * type, and ints for page and pageSize. None are checked, so an empty searchData or a null
     * typeId reaches the model as given.
     */
    @Override
    public void huodongGoodsList(String sortType, String typeId, String searchData, int page, int pageSize, String type) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.huodongGoodsList(sortType,typeId,searchData,page,pageSize,type)
                .subscribe(new Consumer<HomeBottomBean>() {
                    @Override
                    public void accept(HomeBottomBean bean) throws Exception {
                        if(mIView == null){
                            return;
                        }
                        // Only the code decides success. For example, a reply with code "10000"
                        // and an empty goods list still goes to huodongGoodsListSuccess.
                        if("10000".equals(bean.getCode())){
                            mIView.huodongGoodsListSuccess(bean);
                        }else{
                            mIView.showError(bean.getMessage());
                            mIView.huodongGoodsListFail();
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
                        // The fail callback follows the message, so the goods list path ends the
                        // same way for transport errors and rejected codes.
                        mIView.huodongGoodsListFail();
                    }
                }));
    }
}
