package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseObjectBean;

import io.reactivex.Observable;

public interface FuwuPingjiaContract {
    interface FuwuPingjiaMode extends IBaseModel {
        /**
         * lStar is the only numeric argument, and sPic is one string for all pictures.
         * The presenter uses the same order.
         */
        Observable<BaseObjectBean> pingJia(String orderId,String productId,String sComment,String sPic,int lStar,String orderDetailId);
    }

    interface LoginView extends IBaseActivity {
        void pingJiaSuccess(BaseObjectBean baseObjectBean);
    }

    abstract class FuwuPingjiaPresenter extends BasePresenter<FuwuPingjiaMode, LoginView> {
        public abstract void pingJia(String orderId,String productId,String sComment,String sPic,int lStar,String orderDetailId);
    }
}
