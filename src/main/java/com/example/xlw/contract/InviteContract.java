/*
 * Declares model, view and presenter types for one no-argument call returning a SharePicBean as an
 * RxJava Observable; the presenter triggers it and the view has only a success callback.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.SharePicBean;

import io.reactivex.Observable;

public interface InviteContract {

    interface InviteMode extends IBaseModel {
        Observable<SharePicBean> findSharePicList();
    }

    interface LoginView extends IBaseActivity {
        void findSharePicListSuccess(SharePicBean sharePicBean);
    }

    abstract class InvitePresenter extends BasePresenter<InviteMode, LoginView> {
        public abstract void findSharePicList();
    }
}
