/*
 * Declares the model, view and presenter types for three calls: getWithdrawalRule, tixian with an
 * amount and card id, and a paged tixian list. Each model call returns an RxJava Observable of a
 * bean, and each has a view success callback of matching name.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.TixianListBean;
import com.example.xlw.bean.TixianRuleBean;

import io.reactivex.Observable;

public interface TixianContract {

    interface TixianMode extends IBaseModel {
        Observable<TixianRuleBean> getWithdrawalRule();
        Observable<BaseBoolenBean> tixian(String amount,String cardId);
        Observable<TixianListBean> getTixianList(int page, int pageSize);
    }


    interface LoginView extends IBaseActivity {
        void getWithdrawalRuleSuccess(TixianRuleBean rule);
        void tixianSuccess(BaseBoolenBean bean);
        void getTixianListSuccess(TixianListBean bean);
        /**
         * Only the list call has a failure callback; the rule and tixian calls declare success
         * callbacks alone.
         */
        void getTixianListFail();
    }


    abstract class TixianPresenter extends BasePresenter<TixianMode, TixianContract.LoginView> {
        public abstract void getWithdrawalRule();
        public abstract void tixian(String amount,String cardId);
        public abstract void getTixianList(int page, int pageSize);
    }
}
