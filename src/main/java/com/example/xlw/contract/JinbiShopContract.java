/*
 * Declares model, view and presenter types for one no-argument call returning a JinbiShopBean as
 * an RxJava Observable, with a presenter trigger and a single success callback on the view.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.JinbiShopBean;

import io.reactivex.Observable;

public interface JinbiShopContract {

    interface JinbiShopMode extends IBaseModel {
        Observable<JinbiShopBean> getGoldCoinMallHome();
    }

    interface LoginView extends IBaseActivity {
        void getGoldCoinMallHomeSuccess(JinbiShopBean jinbiShopBean);
    }

    abstract class JinbiShopPresenter extends BasePresenter<JinbiShopMode, LoginView> {
        public abstract void getGoldCoinMallHome();
    }
}
