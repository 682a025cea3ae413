/*
 * Submits a fourteen-field application form to the server, and fetches the equities listed for a
 * given type, reporting each result to the view. applyHangye wraps its request in a wait dialog.
 * The dialog is shown before subscribing and hidden on both the success path and the error path,
 * while findEquities runs without one. Both methods register with mRxManager, treat only the code
 * "10000" as success, and otherwise show the server or error message.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.ApplyQuanyiBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.contract.HangyeContract;
import com.example.xlw.model.HangyeMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class HangyePresenter extends HangyeContract.HangyePresenter {

    public static HangyePresenter newInstance() {
        return new HangyePresenter();
    }

    @Override
    public HangyeContract.HangyeMode getModel() {
        return HangyeMode.newInstance();
    }


    /**
     * Left empty: starting the presenter triggers no request.
     */
    @Override
    public void onStart() {

    }


    /**
     * All fourteen strings are passed to the model in this exact order without any check here.
     * These include the two ID card image paths and dRegTime. Empty or null fields therefore reach
     * the model as given. Since the arguments are positional, swapping two of them would send the
     * wrong value in each field without any error.
     */
    @Override
    public void applyHangye(String sName, String sMobile, String sEmail, String sIDCard, String sIDCardPositivePath, String sIDCardBackPath, String sEnterpriseName, String sEnterpriseNature, String dRegTime,
                            String sRegCapital, String sOperatingPeriod, String sEnterpriseScale, String sAgentManage, String sCooperationIntention) {
        if (mIView == null || mIModel == null) {
            return;
        }
        // The dialog is raised before the request is built. Both callbacks hide it again once they
        // reach a non-null view.
        mIView.showWaitDialog("");
        mRxManager.register(mIModel.applyHangye(sName,sMobile,sEmail,sIDCard,sIDCardPositivePath,sIDCardBackPath,sEnterpriseName,sEnterpriseNature,dRegTime,sRegCapital,
                sOperatingPeriod,sEnterpriseScale,sAgentManage,sCooperationIntention)
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(bean.getCode())){
                            mIView.applyHangyeSuccess(bean);
                        }else{
                            mIView.showError(bean.getMessage());
                        }
                        // Hidden after the result is passed on, whether the code was accepted or
                        // rejected, so the dialog never outlives a server reply while the view
                        // exists.
                        mIView.hideWaitDialog();
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if(mIView == null){
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName()+"错误信息：",errorMsg);
                        mIView.showError(errorMsg);
                        // A transport error hides the dialog too. Without this line the dialog
                        // would stay up after a failed submission.
                        mIView.hideWaitDialog();
                    }
                }));
    }

    /**
     * type is forwarded unchanged. A rejected code or a transport error only shows a message, and
     * there is no separate fail callback.
     */
    @Override
    public void findEquities(int type) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.findEquities(type)
                .subscribe(new Consumer<ApplyQuanyiBean>() {
                    @Override
                    public void accept(ApplyQuanyiBean bean) throws Exception {
                        if(mIView == null){
                            return;
                        }
                        if("10000".equals(bean.getCode())){
                            mIView.findEquitiesSuccess(bean);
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
