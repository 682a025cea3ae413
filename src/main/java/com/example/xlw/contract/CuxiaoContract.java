/*
 * Declares model, view and presenter types for one no-argument call returning a CuxiaoBean as an
 * RxJava Observable; the presenter triggers it, and the view has a success callback with the bean
 * and a fail callback with no arguments.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.CuxiaoBean;

import io.reactivex.Observable;

public interface CuxiaoContract {

    interface CuxiaoMode extends IBaseModel {
        Observable<CuxiaoBean> seckillProductList();
    }

    interface LoginView extends IBaseActivity {
        void seckillProductListSuccess(CuxiaoBean cuxiaoBean);
        void seckillProductListFail();
    }

    abstract class CuxiaoPresenter extends BasePresenter<CuxiaoMode, LoginView> {
        public abstract void seckillProductList();
    }
}
