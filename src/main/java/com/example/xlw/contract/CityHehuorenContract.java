/*
 * Defines the MVP pieces for the city partner application. The model returns Observables for
 * submitting the form, for fetching equities by an int member type and for loading areas by type
 * under a parent id. The view has one success callback per call. The abstract presenter ties the
 * two together through BasePresenter's type parameters, with methods that mirror the model's
 * arguments.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.ApplyQuanyiBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.NewAddressListBean;

import io.reactivex.Observable;

/**
 * 城市合伙人：申请、权益、地区列表
 */
public interface CityHehuorenContract {

    interface CityHehuorenMode extends IBaseModel {
        /**
         * Takes eleven String arguments in a fixed order: identity fields, two ID-card image
         * paths, seller type, then the province, city and area ids. A swapped argument compiles
         * without error, so the order must match at every call.
         */
        Observable<BaseBoolenBean> applyCityPartner(String sName, String sMobile, String sEmail, String sIDCard,
                                                    String sIDCardPositivePath, String sIDCardBackPath, String sellerType, String provinceID,
                                                    String cityID, String areaID, String sRelevantQualifications);

        Observable<ApplyQuanyiBean> findEquities(int memberType);

        /**
         * Takes a type and a parent id, both as Strings, in the same positions as the presenter's
         * getAreaListByType.
         */
        Observable<NewAddressListBean> getAreaListByType(String type, String parentId);
    }

    interface LoginView extends IBaseActivity {
        void applyCityPartnerSuccess(BaseBoolenBean bean);

        void findEquitiesSuccess(ApplyQuanyiBean bean);

        void getAreaListByTypeSuccess(NewAddressListBean bean);
    }

    abstract class CityHehuorenPresenter extends BasePresenter<CityHehuorenMode, LoginView> {
        public abstract void applyCityPartner(String sName, String sMobile, String sEmail, String sIDCard, String sIDCardPositivePath,
                                              String sIDCardBackPath, String sellerType, String provinceID, String cityID,
                                              String areaID, String sRelevantQualifications);

        public abstract void findEquities(int partnerType);

        public abstract void getAreaListByType(String type, String parentId);
    }
}
