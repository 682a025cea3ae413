/*
 * Backs the application-progress screen with two requests: a paged list of seller applications,
 * and cancellation of one application by id. Both subscribe to the model, register the
 * subscription with mRxManager and split results on the code "10000". Only the list request has a
 * fail callback, used for both a bad code and a stream error; cancellation just shows the message.
 * Neither method touches a wait dialog.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.ApplyJinduListBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.contract.ApplyJinduContract;
import com.example.xlw.model.ApplyJinduMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 *  申请进度
 *  Presenter
 */
public class ApplyJinduPresenter extends ApplyJinduContract.ApplyJinduPresenter{
    public static ApplyJinduPresenter newInstance() {
        return new ApplyJinduPresenter();
    }
    @Override
    public ApplyJinduContract.ApplyJinduMode getModel() {
        return ApplyJinduMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void sellerPageList(int pageNo, int pageSize) {
        if (null == mIView || null == mIModel) return;
        // pageNo and pageSize go straight to the model with no range check, so paging values are
        // the caller's responsibility.
        mRxManager.register(mIModel.sellerPageList(pageNo, pageSize).subscribe(new Consumer<ApplyJinduListBean>() {
            @Override
            public void accept(ApplyJinduListBean bean) throws Exception {
                if (null == mIView) return;
                if ("10000".equals(bean.getCode())) {
                    //获取数据成功
                    mIView.sellerPageListSuccess(bean);
                } else {
                    //数据错误提示
                    mIView.showError(bean.getMessage());
                    // Called after showError on a bad code, as in onError below. The view
                    // therefore gets one fail callback for either kind of failure.
                    mIView.sellerPageListFail();
                }
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String message) {
                if (null == mIView) return;
                LogUtils.d(getClass().getSimpleName() + "错误信息：" , message);
                //数据错误提示
                mIView.showError(message);
                mIView.sellerPageListFail();
            }
        }));
    }

    @Override
    public void cancelSellerApply(String id) {
        if (null == mIView || null == mIModel) return;
        // A successful cancel does not reload the list here; cancelSellerApplySuccess receives the
        // bean, and any refresh must start from the view.
        mRxManager.register(mIModel.cancelSellerApply(id).subscribe(new Consumer<BaseBoolenBean>() {
            @Override
            public void accept(BaseBoolenBean bean) throws Exception {
                if (null == mIView) return;
                if ("10000".equals(bean.getCode())) {
                    //获取数据成功
                    mIView.cancelSellerApplySuccess(bean);
                } else {
                    //数据错误提示
                    mIView.showError(bean.getMessage());
                }
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String message) {
                if (null == mIView) return;
                LogUtils.d(getClass().getSimpleName() + "错误信息：" , message);
                //数据错误提示
                mIView.showError(message);
            }
        }));
    }
}
