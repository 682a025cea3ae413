/*
 * Fetches the consumption ranking for a timestamp, list type and limit, and reports it to the
 * view: code 10000 goes to consumptionListSuccess, and anything else goes to showError followed by
 * consumptionListFail.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.PaihangBean;
import com.example.xlw.contract.PaihangContract;
import com.example.xlw.model.PaihangMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * Presenter for the consumption ranking list of a given date.
 */
public class PaihangPresenter extends PaihangContract.PaihangPresenter{

    public static PaihangPresenter newInstance(){
        return new PaihangPresenter();
    }

    @Override
    public PaihangContract.PaihangMode getModel() {
        return PaihangMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void consumptionList(String timestamp,int listType, int limit) {
        // No request is sent unless both the view and the model are present.
        if(mIView == null || mIModel == null){
            return;
        }

        // timestamp, listType and limit are passed to the model unchanged; this presenter does not
        // validate them.
        mRxManager.register(mIModel.consumptionList(timestamp,listType,limit)
                .subscribe(new Consumer<PaihangBean>() {
                    @Override
                    public void accept(PaihangBean st) throws Exception {
                        // Checked again because the view may be detached before the response
                        // arrives.
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(st.getCode())){
                            mIView.consumptionListSuccess(st);
                        }else{
                            mIView.showError(st.getMessage());
                            mIView.consumptionListFail();
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String message) {
                        if(mIView == null){
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName()+"错误信息：",message);
                        mIView.showError(message);
                        // Transport errors end the same way as a non-10000 code, message first and
                        // then consumptionListFail, so the view has one failure hook for both
                        // cases.
                        mIView.consumptionListFail();
                    }
                }));
    }

}
