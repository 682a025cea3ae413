/*
 * Defines the MVP pieces for the community leader application. The model returns Observables for
 * submitting the form, fetching equities by an int type and loading areas by level under an id.
 * The view gets one success callback per call. The abstract presenter binds the two through
 * BasePresenter's type parameters.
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
 * 社区团长：申请、权益、地区列表
 */
public interface ShequTuanzhangContract {

    interface ShequTuanzhangMode extends IBaseModel {
        /**
         * Takes twelve String arguments; the area chain runs province, city, area, street and
         * community, followed by the screenshot path.
         */
        Observable<BaseBoolenBean> applyCommunityPartner(String sName, String sMobile, String sEmail, String sIDCard, String sIDCardPositivePath, String sIDCardBackPath, String provinceID, String cityID, String areaID, String streetID, String communityID, String screenshotPath);

        Observable<ApplyQuanyiBean> findEquities(int type);

        /**
         * The parameters are named areaLevel and id here but type and pid in the presenter; they
         * sit in the same positions.
         */
        Observable<NewAddressListBean> getAreaListByType(String areaLevel, String id);
    }

    interface LoginView extends IBaseActivity {
        void applyCommunityPartnerSuccess(BaseBoolenBean bean);

        void findEquitiesSuccess(ApplyQuanyiBean bean);

        void getAreaListByTypeSuccess(NewAddressListBean bean);
    }

    abstract class ShequTuanzhangPresenter extends BasePresenter<ShequTuanzhangMode, LoginView> {
        public abstract void applyCommunityPartner(String sName, String sMobile, String sEmail, String sIDCard, String sIDCardPositivePath, String sIDCardBackPath,
                                                   String provinceID, String cityID, String areaID, String streetID, String communityID, String screenshotPath);

        public abstract void findEquities(int type);

        public abstract void getAreaListByType(String type, String pid);
    }
}
