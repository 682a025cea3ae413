/*
 * Defines the MVP pieces for the industry partner application. The model returns Observables for
 * submitting the form and for fetching equities by an int type. The view has a success callback
 * for each call. The abstract presenter binds model and view through BasePresenter's type
 * parameters.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.ApplyQuanyiBean;
import com.example.xlw.bean.BaseBoolenBean;

import io.reactivex.Observable;

/**
 * 行业合伙人：申请、权益
 */
public interface HangyeContract {

    interface HangyeMode extends IBaseModel {
        /**
         * Takes fourteen String arguments, with the registration date and capital passed as text.
         * Their order must match the presenter's, because swapped Strings still compile.
         */
        Observable<BaseBoolenBean> applyHangye(String sName, String sMobile, String sEmail, String sIDCard, String sIDCardPositivePath, String sIDCardBackPath, String sEnterpriseName, String sEnterpriseNature, String dRegTime, String sRegCapital, String sOperatingPeriod, String sEnterpriseScale, String sAgentManage, String sCooperationIntention);

        Observable<ApplyQuanyiBean> findEquities(int type);
    }

    interface LoginView extends IBaseActivity {
        void applyHangyeSuccess(BaseBoolenBean bean);

        void findEquitiesSuccess(ApplyQuanyiBean bean);
    }

    abstract class HangyePresenter extends BasePresenter<HangyeMode, LoginView> {
        public abstract void applyHangye(String sName, String sMobile, String sEmail, String sIDCard, String sIDCardPositivePath, String sIDCardBackPath, String sEnterpriseName, String sEnterpriseNature, String dRegTime,
                                         String sRegCapital, String sOperatingPeriod, String sEnterpriseScale, String sAgentManage, String sCooperationIntention);

        public abstract void findEquities(int type);
    }
}
