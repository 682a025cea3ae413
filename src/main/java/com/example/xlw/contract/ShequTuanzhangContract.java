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
        Observable<BaseBoolenBean> applyCommunityPartner(String realName, String idCard, String mobile, String wxch, String provinceId, String cityId, String areaId, String addressDetail, String frontImg, String reverseImg, String remark, String equityId);

        Observable<ApplyQuanyiBean> findEquities(int type);

        Observable<NewAddressListBean> getAreaListByType(String areaLevel, String id);
    }

    interface LoginView extends IBaseActivity {
        void applyCommunityPartnerSuccess(BaseBoolenBean bean);

        void findEquitiesSuccess(ApplyQuanyiBean bean);

        void getAreaListByTypeSuccess(NewAddressListBean bean);
    }

    abstract class ShequTuanzhangPresenter extends BasePresenter<ShequTuanzhangMode, LoginView> {
        public abstract void applyCommunityPartner(String areaId, String areaName, String userName, String userTel, String fairId, String idCard,
                                                   String letter, String companyId, String companyName, String memo, String icardFfile, String icardZfile);

        public abstract void findEquities(int type);

        public abstract void getAreaListByType(String type, String pid);
    }
}
