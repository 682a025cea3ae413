/*
 * Declares model, view and presenter types for two calls: a paged ApplyJinduListBean list and
 * cancelling one entry by sellerApplyId, each returned as an RxJava Observable. The abstract
 * presenter repeats both model signatures and is parameterized by the model and view through
 * BasePresenter. The view gets success and fail callbacks for the list but only a success callback
 * for cancellation.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.ApplyJinduListBean;
import com.example.xlw.bean.BaseBoolenBean;

import io.reactivex.Observable;

public interface ApplyJinduContract {
    interface ApplyJinduMode extends IBaseModel {
        Observable<ApplyJinduListBean> sellerPageList(int pageIndex, int pageSize);
        Observable<BaseBoolenBean> cancelSellerApply(String sellerApplyId);
    }

    interface LoginView extends IBaseActivity {
        void sellerPageListSuccess(ApplyJinduListBean applyJinduListBean);
        void sellerPageListFail();
        void cancelSellerApplySuccess(BaseBoolenBean baseBoolenBean);
    }

    abstract class ApplyJinduPresenter extends BasePresenter<ApplyJinduMode, LoginView> {
        public abstract void sellerPageList(int pageIndex, int pageSize);
        public abstract void cancelSellerApply(String sellerApplyId);
    }
}
