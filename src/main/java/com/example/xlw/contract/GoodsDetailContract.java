/*
 * Declares model, view and presenter types for loading a GoodsDetailBean by id, adding to the
 * cart, loading the default AddressBean, checking shipping for a region and calling doCollection
 * with an int collectionType, each model call an RxJava Observable. The presenter repeats all five
 * model signatures. Only the detail load has a failure callback, getFailError.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.AddressBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.GoodsDetailBean;

import io.reactivex.Observable;

public interface GoodsDetailContract {
    interface GoodsDetailMode extends IBaseModel {
        Observable<GoodsDetailBean> goodsDetail(String id);
        /**
         * quantity is a string here, unlike the int quantity in the cart contract.
         */
        Observable<BaseBoolenBean> addCar(String productId,String quantity,String sku);
        Observable<AddressBean> getUserDefaultAddress();
        /**
         * province, city and area are plain strings, and the shipping result comes back as a
         * BaseBoolenBean.
         */
        Observable<BaseBoolenBean> getProductShip(String productId,String province,String city,String area);
        Observable<BaseBoolenBean> doCollection(String id, int collectionType);
    }

    interface LoginView extends IBaseActivity {
        void getSuccess(GoodsDetailBean goodsDetailBean);
        void getFailError();
        void addCarSuccess(BaseBoolenBean baseBean);
        void getUserDefaultAddress(AddressBean addressBean);
        void getProductShipSuccess(BaseBoolenBean baseBean);
        /**
         * The int type is not in the model's reply, so the presenter must pass it; nothing here
         * ties it to collectionType.
         */
        void doCollectionSuccess(BaseBoolenBean baseBoolenBean,int type);
    }

    abstract class GoodsDetailPresenter extends BasePresenter<GoodsDetailMode, LoginView> {
        public abstract void goodsDetail(String id);
        public abstract void addCar(String productId,String quantity,String sku);
        public abstract void getUserDefaultAddress();
        public abstract void getProductShip(String productId,String province,String city,String area);
        public abstract void doCollection(String id,int collectionType);
    }
}
