/*
 * Fetches the list of share pictures for the view in one request registered with mRxManager. A
 * response with code "10000" goes to findSharePicListSuccess. Any other code, and any transport
 * error, only shows a message, because there is no fail callback.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.SharePicBean;
import com.example.xlw.contract.InviteContract;
import com.example.xlw.model.InviteMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class InvitePresenter extends InviteContract.InvitePresenter {

    public static InvitePresenter newInstance() {
        return new InvitePresenter();
    }

    @Override
    public InviteContract.InviteMode getModel() {
        return InviteMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    /**
     * Does nothing when either the view or the model is null, so an early call is ignored rather
     * than failing.
     */
    @Override
    public void findSharePicList() {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.findSharePicList()
                .subscribe(new Consumer<SharePicBean>() {
                    @Override
                    public void accept(SharePicBean bean) throws Exception {
                        // Checked again because the reply comes later; if the view has become null
                        // by then, the bean is discarded.
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(bean.getCode())){
                            mIView.findSharePicListSuccess(bean);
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
}
