/*
 * The main screen's contract covers a paged car list and an app update lookup, each returned by
 * the model as an Observable and delivered to the view through success callbacks.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.CarBean;
import com.example.xlw.bean.UpdateAppBean;

import io.reactivex.Observable;

public interface MainContract {
    public interface LoginView extends IBaseActivity {
        void getCarListSuccess(CarBean bean);

        /**
         * Only the car list has a failure callback; getUpdateApp has no fail hook on the view.
         */
        void getCarListFail();

        void getUpdateAppSuccess(UpdateAppBean bean);
    }

    public interface MainMode extends IBaseModel {

        Observable<CarBean> getCarList(int page, int pageSize);

        Observable<UpdateAppBean> getUpdateApp();
    }

    public abstract static class MainPresenter extends BasePresenter<MainMode, LoginView> {

        public abstract void getCarList(int page, int pageSize);

        public abstract void getUpdateApp();
    }
}
