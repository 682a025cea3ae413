/*
 * Declares model, view and presenter types for three calls: memberCentre, a paged grownList
 * bounded by startDate and endDate strings, and grouthEquities, each an RxJava Observable. The
 * presenter repeats the three model signatures, and the view has success callbacks for all three
 * plus a fail callback for grownList only.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.GrownListBean;
import com.example.xlw.bean.HuiyuanBean;
import com.example.xlw.bean.MyGrownQuanyiBean;

import io.reactivex.Observable;

public interface GrownContract {

    interface GrownMode extends IBaseModel {
        Observable<HuiyuanBean> memberCentre();
        /**
         * startDate and endDate are plain strings, and nothing here checks their format.
         */
        Observable<GrownListBean> grownList(int page, int pageSize,String startDate,String endDate);
        Observable<MyGrownQuanyiBean> grouthEquities();
    }

    interface LoginView extends IBaseActivity {
        void memberCentreSuccess(HuiyuanBean huiyuanBean);
        void grownListSuccess(GrownListBean grownListBean);
        void grownListFail();
        void grouthEquitiesSuccess(MyGrownQuanyiBean myGrownQuanyiBean);
    }

    abstract class GrownPresenter extends BasePresenter<GrownMode, LoginView> {
        public abstract void memberCentre();
        public abstract void grownList(int page, int pageSize,String startDate,String endDate);
        public abstract void grouthEquities();
    }
}
