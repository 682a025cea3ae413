/*
 * Declares model, view and presenter types for two paged lists, MyCollectBean and MyFootBean, and
 * for deleting from each by a ProductIds string, with model calls returned as RxJava Observables.
 * The presenter repeats all four model signatures unchanged. The view gets success and fail
 * callbacks for both lists and only success callbacks for the two deletes.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.MyCollectBean;
import com.example.xlw.bean.MyFootBean;

import io.reactivex.Observable;

public interface CollectContract {

    interface CollectMode extends IBaseModel {
        /**
         * sortType, productCatId and stockType are plain ints, and nothing here restricts
         * their values.
         */
        Observable<MyCollectBean> getCollectList(int sortType,int productCatId,int stockType,int page,int pageSize);
        Observable<MyFootBean> getFootList(int page,int pageSize);
        /**
         * ProductIds is one String, not a list, so any grouping of ids has to be encoded in that
         * text; delFoot takes the same form.
         */
        Observable<BaseBoolenBean> delCollect(String ProductIds);
        Observable<BaseBoolenBean> delFoot(String ProductIds);
    }

    interface LoginView extends IBaseActivity {
        void getCollectListSuccess(MyCollectBean myCollectBean);
        void getCollectListFail();
        void getFootListSuccess(MyFootBean myFootBean);
        void getFootListFail();
        void delCollectSuccess(BaseBoolenBean baseBoolenBean);
        void delFootSuccess(BaseBoolenBean baseBoolenBean);
    }

    abstract class CollectPresenter extends BasePresenter<CollectMode, LoginView> {
        public abstract void getCollectList(int sortType,int productCatId,int stockType,int page,int pageSize);
        public abstract void getFootList(int page,int pageSize);
        public abstract void delCollect(String ProductIds);
        public abstract void delFoot(String ProductIds);
    }
}
