/*
 * Declares model, view and presenter types for a shopping cart: a paged CarBean list, deleting by
 * id, changing the selected status and changing the quantity, each model call an RxJava
 * Observable. The presenter repeats the four model signatures. The view has a fail callback only
 * for the list load.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.CarBean;

import io.reactivex.Observable;

public interface CarContract {
    interface CarMode extends IBaseModel {
        Observable<CarBean> getCarList(int currentPageIndex, int pageCount);

        Observable<BaseBoolenBean> delByList(String id);

        Observable<BaseBoolenBean> changeSelectStatus(int IsSelect, String CartIds);

        Observable<BaseBoolenBean> changeQuantity(int quantity, String cartId);
    }

    interface LoginView extends IBaseActivity {
        void getCarListSuccess(CarBean carBean);

        void getCarListFail();

        void delByListSuccess(BaseBoolenBean baseBoolenBean);

        /**
         * The int type is not part of the model's reply, so the caller must supply it; nothing
         * here fixes its values.
         */
        void changeSelectStatusSuccess(BaseBoolenBean baseBoolenBean, int type);

        void changeQuantitySuccess(BaseBoolenBean baseBoolenBean);
    }

    abstract class CarPresenter extends BasePresenter<CarMode, LoginView> {
        public abstract void getCarList(int currentPageIndex, int pageCount);

        public abstract void delByList(String id);

        /**
         * The second parameter is cartID here but CartIds in the model; both are single strings
         * passed in the same position.
         */
        public abstract void changeSelectStatus(int IsSelect, String cartID);

        public abstract void changeQuantity(int quantity,String cartID);
    }
}
