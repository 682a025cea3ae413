package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.ApplyQuanyiBean;
import com.example.xlw.bean.BaseBoolenBean;

import io.reactivex.Observable;

/**
 * 行业合伙人：申请、权益
 */
public interface HangyeContract {

    interface HangyeMode extends IBaseModel {
        Observable<BaseBoolenBean> applyHangye(String businesslicenseimg, String memberid, String mobile, String name, String categoryId, String address, String phone, String desc, String province, String city, String district, String provider, String code, String shopname);

        Observable<ApplyQuanyiBean> findEquities(int type);
    }

    interface LoginView extends IBaseActivity {
        void applyHangyeSuccess(BaseBoolenBean bean);

        void findEquitiesSuccess(ApplyQuanyiBean bean);
    }

    abstract class HangyePresenter extends BasePresenter<HangyeMode, LoginView> {
        public abstract void applyHangye(String equityId, String career, String company, String position, String payImag, String imgPic, String trailImg, String address, String linkQq,
                                         String directPost, String linkPhone, String recommend, String smsCode, String wxId);

        public abstract void findEquities(int type);
    }
}
