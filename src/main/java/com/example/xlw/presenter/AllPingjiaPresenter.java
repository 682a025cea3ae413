/*
 * Loads one page of reviews for a goods item filtered by grade. It shows the wait dialog before
 * the request and hides it on every outcome. A "10000" response goes to pingjiaListSuccess. Any
 * other code, or a stream error, shows the message and then calls pingjiaListFail.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.AllPingjiaBean;
import com.example.xlw.contract.AllPingjiaContract;
import com.example.xlw.model.AllPingjiaMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * 全部评价
 * Presenter
 */
public class AllPingjiaPresenter extends AllPingjiaContract.AllPingjiaPresenter{
    public static AllPingjiaPresenter newInstance() {
        return new AllPingjiaPresenter();
    }
    @Override
    public AllPingjiaContract.AllPingjiaMode getModel() {
        return AllPingjiaMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pingjiaList(String goodsId, String grade, int pageNo, int pageSize) {
        if (null == mIView || null == mIModel) return;
        // Opened with an empty title before subscribing. Each path below (success, bad code or
        // error) closes it, unless mIView was cleared first.
        mIView.showWaitDialog("");
        mRxManager.register(mIModel.pingjiaList(goodsId, grade, pageNo, pageSize).subscribe(new Consumer<AllPingjiaBean>() {
            @Override
            public void accept(AllPingjiaBean bean) throws Exception {
                if (null == mIView) return;
                if ("10000".equals(bean.getCode())) {
                    //获取数据成功
                    mIView.pingjiaListSuccess(bean);
                } else {
                    //数据错误提示
                    mIView.showError(bean.getMessage());
                    // Called after showError, so the view learns of the failure separately from
                    // the message text.
                    mIView.pingjiaListFail();
                }
                //隐藏loading框
                mIView.hideWaitDialog();
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String message) {
                if (null == mIView) return;
                LogUtils.d(getClass().getSimpleName() + "错误信息：" , message);
                //数据错误提示
                mIView.showError(message);
                mIView.pingjiaListFail();
                //隐藏loading框
                mIView.hideWaitDialog();
            }
        }));
    }
}
