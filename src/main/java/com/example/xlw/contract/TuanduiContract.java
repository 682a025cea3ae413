/*
 * Declares the model, view and presenter types for one paged myteam call that also takes a type
 * string and returns an RxJava Observable of TuanduiListBean.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.TuanduiListBean;

import io.reactivex.Observable;

public interface TuanduiContract {

    interface TuanduiMode extends IBaseModel {
        Observable<TuanduiListBean> myteam(int page,int pageSize,String type);
    }


    interface LoginView extends IBaseActivity {
        void myteamSuccess(TuanduiListBean bean);
        /**
         * Takes no arguments, so no error detail reaches the view through this callback.
         */
        void myteamFail();
    }


    /**
     * Mirrors TuanduiMode.myteam with the same page, pageSize and type arguments.
     */
    abstract class TuanduiPresenter extends BasePresenter<TuanduiMode, LoginView> {
        public abstract void myteam(int page, int pageSize, String type);
    }
}
