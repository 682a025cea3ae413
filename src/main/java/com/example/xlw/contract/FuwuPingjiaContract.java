package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseObjectBean;

import io.reactivex.Observable;

public interface FuwuPingjiaContract {
    interface FuwuPingjiaMode extends IBaseModel {
        /**
         * ServiceScore is the only numeric argument, and PicPaths is one string for all pictures.
         * The presenter uses the same order.
         */
        Observable<BaseObjectBean> pingJia(String OrderId,String ProductId,String SupplierId,String Content,int ServiceScore,String PicPaths);
    }

    interface LoginView extends IBaseActivity {
        void pingJiaSuccess(BaseObjectBean baseObjectBean);
    }

    abstract class FuwuPingjiaPresenter extends BasePresenter<FuwuPingjiaMode, LoginView> {
        public abstract void pingJia(String OrderId,String ProductId,String SupplierId,String Content,int ServiceScore,String PicPaths);
    }
}
