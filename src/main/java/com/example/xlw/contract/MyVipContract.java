/*
 * The VIP screen contract has two independent calls, a background fetch and a purchase by vipId,
 * each paired with one success callback on the view.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BuyVipBean;
import com.example.xlw.bean.MyVipBgBean;

import io.reactivex.Observable;

public interface MyVipContract {
    public interface LoginView extends IBaseActivity {
        void myVipBgSuccess(MyVipBgBean bean);

        void buyVipSuccess(BuyVipBean bean);
    }

    public interface MyVipMode extends IBaseModel {

        Observable<MyVipBgBean> myVipBg();

        /**
         * vipId is the only input to a purchase, and the view has no fail callback for it.
         */
        Observable<BuyVipBean> buyVip(String vipId);
    }

    public abstract static class MyVipPresenter extends BasePresenter<MyVipMode, LoginView> {

        public abstract void myVipBg();

        public abstract void buyVip(String vipId);
    }
}
