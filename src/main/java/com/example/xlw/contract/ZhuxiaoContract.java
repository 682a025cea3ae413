/*
 * Declares the model, view and presenter types for a single argumentless zhuXiao call that returns
 * an RxJava Observable of BaseBoolenBean, with zhuXiaoSuccess as the view's only callback.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseBoolenBean;

import io.reactivex.Observable;

public interface ZhuxiaoContract {

    interface ZhuxiaoMode extends IBaseModel {
        Observable<BaseBoolenBean> zhuXiao();
    }


    interface LoginView extends IBaseActivity {
        void zhuXiaoSuccess(BaseBoolenBean bean);
    }


    abstract class ZhuxiaoPresenter extends BasePresenter<ZhuxiaoMode, LoginView> {
        public abstract void zhuXiao();
    }
}
