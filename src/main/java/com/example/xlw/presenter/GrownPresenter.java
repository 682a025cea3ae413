/*
 * Requests growth data for the view: a paged growth list bounded by two dates, member centre data
 * and growth equities. Each request method checks that a view and a model are present, asks the
 * model for an observable, and registers the subscription with mRxManager. A response is judged
 * only by its code string: "10000" hands the bean to the matching success callback on mIView, and
 * anything else shows the server's message. Transport errors are logged and shown as text. Only
 * the list request also has a fail callback.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.GrownListBean;
import com.example.xlw.bean.HuiyuanBean;
import com.example.xlw.bean.MyGrownQuanyiBean;
import com.example.xlw.contract.GrownContract;
import com.example.xlw.model.GrownMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class GrownPresenter extends GrownContract.GrownPresenter {

    /**
     * Static factory used in place of the constructor; each call yields a new presenter with no
     * request started yet.
     */
    public static GrownPresenter newInstance() {
        return new GrownPresenter();
    }

    /**
     * Supplies this presenter's model type, taken from GrownMode's own factory rather than a
     * constructor.
     */
    @Override
    public GrownContract.GrownMode getModel() {
        return GrownMode.newInstance();
    }

    /**
     * Requests one page of growth records between startDate and endDate. The arguments go to the
     * model unchanged, so rules on paging and date format are not checked here. On success the
     * bean goes to grownListSuccess. A rejected code and a transport error both show a message
     * first and then call grownListFail, so both kinds of failure end in the same view call.
     */
    @Override
    public void grownList(int page, int pageSize, String startDate, String endDate) {
        // Without a view there is nothing to report to, and without a model no request can be
        // built, so the call quietly does nothing.
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.grownList(page,pageSize,startDate,endDate)
                        .subscribe(new Consumer<GrownListBean>() {
                            @Override
                            public void accept(GrownListBean bean) throws Exception {
                                // The response arrives some time after the request, so the view is
                                // checked again; if it has become null the result is dropped.
                                if(mIView == null){
                                    return;
                                }
                                // Putting the constant first means a null code counts as a failure
                                // instead of throwing. For example, code "10001" or null both lead
                                // to showError and then grownListFail.
                                if("10000".equals(bean.getCode())){
                                    mIView.grownListSuccess(bean);
                                }else{
                                    mIView.showError(bean.getMessage());
                                    mIView.grownListFail();
                                }
                            }
                        }, new RxManager.ConsumerError<Throwable>() {
                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                if(mIView == null){
                                    return;
                                }
                                // Only errorMsg from the error consumer is used: it is written to
                                // the debug log and then shown to the view.
                                LogUtils.d(getClass().getSimpleName()+"错误信息：",errorMsg);
                                mIView.showError(errorMsg);
                                mIView.grownListFail();
                            }
                        }));
    }

    /**
     * Fetches member centre data and takes no arguments. Unlike grownList, it has no fail
     * callback, so a rejected code or a transport error only shows a message.
     */
    @Override
    public void memberCentre() {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.memberCentre()
                .subscribe(new Consumer<HuiyuanBean>() {
                    @Override
                    public void accept(HuiyuanBean bean) throws Exception {
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(bean.getCode())){
                            mIView.memberCentreSuccess(bean);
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
     * Fetches the growth equities bean, following the same flow as memberCentre. Success goes to
     * grouthEquitiesSuccess, and any failure only calls showError.
     */
    @Override
    public void grouthEquities() {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.grouthEquities()
                .subscribe(new Consumer<MyGrownQuanyiBean>() {
                    @Override
                    public void accept(MyGrownQuanyiBean bean) throws Exception {
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(bean.getCode())){
                            mIView.grouthEquitiesSuccess(bean);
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
     * Left empty, so nothing is requested at start; each request runs only when its own method is
     * called.
     */
    @Override
    public void onStart() {

    }
}
