/*
 * Groups the model, view and presenter types for fetching an UpdateAppBean. The model exposes it
 * as an RxJava Observable, the presenter's no-argument trigger is typed against that model and
 * view through BasePresenter, and the view receives the bean in a success callback.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.UpdateAppBean;

import io.reactivex.Observable;

public interface AboutContract {

    interface AboutMode extends IBaseModel {
        Observable<UpdateAppBean> getUpdateApp();
    }

    interface LoginView extends IBaseActivity {
        void getUpdateAppSuccess(UpdateAppBean updateAppBean);
    }

    abstract class AboutPresenter extends BasePresenter<AboutMode, LoginView> {
        public abstract void getUpdateApp();
    }
}
