package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.PaihangBean;

import io.reactivex.Observable;

public interface PaihangContract {
    public interface LoginView extends IBaseActivity {
        void consumptionListSuccess(PaihangBean bean);
        void consumptionListFail();
    }

    public interface PaihangMode extends IBaseModel {
        /**
         * timestamp is a plain String, and the interface fixes no format, so callers and the model
         * implementation must agree on one.
         */
        Observable<PaihangBean> consumptionList(String timestamp, int listType, int limit);
    }

    public abstract static class PaihangPresenter extends BasePresenter<PaihangMode, LoginView> {
        public abstract void consumptionList(String timestamp, int listType, int limit);
    }
}
