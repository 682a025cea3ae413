package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.TuikuanBean;

import io.reactivex.Observable;

public interface TuikuanContract {

    interface TuikuanMode extends IBaseModel {
        Observable<TuikuanBean> applyPage(String orderId, String shopOrderId);

        /**
         * All six values, including the amount, are Strings in a fixed order. The presenter
         * declares the same order, so any reordering must change both.
         */
        Observable<BaseBoolenBean> applyTuikuan(String afterSaleType,String shopOrderId, String refundType, String contactPhone, String amount, String reasonText);

    }

    /**
     * Only success callbacks are declared here.
     */
    interface LoginView extends IBaseActivity {
        void applyPageSuccess(TuikuanBean bean);
        void applyTuikuanSuccess(BaseBoolenBean bean);
    }


    abstract class TuikuanPresenter extends BasePresenter<TuikuanMode, LoginView> {
        public abstract void applyPage(String orderId, String shopOrderId);

        public abstract void applyTuikuan(String afterSaleType,String shopOrderId, String refundType, String contactPhone, String amount, String reasonText);

    }
}
