package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.MyWuliuBean;

import io.reactivex.Observable;

/**
 * Pairs one model call keyed by orderId with one view callback and a presenter method of the
 * same name.
 */
public interface WuliuContract {

    interface WuliuMode extends IBaseModel {
        Observable<MyWuliuBean> getWuliuInfo(String orderId);
    }


    /**
     * This view declares no failure callback.
     */
    interface LoginView extends IBaseActivity {
        void getWuliuInfoSuccess(MyWuliuBean bean);
    }


    abstract class WuliuPresenter extends BasePresenter<WuliuMode, LoginView> {
        public abstract void getWuliuInfo(String orderId);
    }
}
