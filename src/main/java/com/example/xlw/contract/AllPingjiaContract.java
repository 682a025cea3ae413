/*
 * Defines the model, view and presenter types for a paged AllPingjiaBean list fetched by product
 * id and category. The presenter takes the same four arguments as the model's Observable call and
 * is bound to both through BasePresenter's type parameters. The view gets a success callback with
 * the bean and a fail callback with no arguments.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.AllPingjiaBean;

import io.reactivex.Observable;

public interface AllPingjiaContract {
    interface AllPingjiaMode extends IBaseModel {
        Observable<AllPingjiaBean> pingjiaList(String ProductId, String PingjiaCategory, int CurrentPageIndex, int PageCount);
    }

    interface LoginView extends IBaseActivity {
        void pingjiaListSuccess(AllPingjiaBean allPingjiaBean);
        void pingjiaListFail();
    }

    abstract class AllPingjiaPresenter extends BasePresenter<AllPingjiaMode, LoginView> {
        public abstract void pingjiaList(String ProductId, String PingjiaCategory, int CurrentPageIndex, int PageCount);
    }
}
