/*
 * In the member centre contract, the model fetches a HuiyuanBean as an Observable, and the
 * presenter's void memberCentre leaves the view's success and fail callbacks as the only way
 * results arrive.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.HuiyuanBean;

import io.reactivex.Observable;

public interface MineContract {
    public interface LoginView extends IBaseActivity {
        void memberCentreSuccess(HuiyuanBean bean);

        void memberCentreFail();
    }

    public interface MineMode extends IBaseModel {

        Observable<HuiyuanBean> memberCentre();
    }

    public abstract static class MinePresenter extends BasePresenter<MineMode, LoginView> {

        public abstract void memberCentre();
    }
}
