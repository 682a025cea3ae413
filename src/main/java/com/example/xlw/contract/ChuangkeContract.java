/*
 * Declares model, view and presenter types for six calls: findBannerList by a type string, the
 * unpaged findMakerHomeData, and four paged lists (findMakerHomeMonthData, heZuoPinpaiList,
 * pinpaiGoodsList, findHotBrandList), each an RxJava Observable. The presenter mirrors every model
 * signature and is bound to both through BasePresenter's type parameters. The view has a success
 * and a fail callback for each of the six calls.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.ChuangkeBannerBean;
import com.example.xlw.bean.ChuangkeHomeBean;
import com.example.xlw.bean.CkTuijianBean;
import com.example.xlw.bean.HeZuoPinpaiBean;
import com.example.xlw.bean.HotPinpaiBean;
import com.example.xlw.bean.PinpaiGoodsBean;

import io.reactivex.Observable;

public interface ChuangkeContract {

    /**
     * Each paged list takes its own page and pageSize, so the lists page independently.
     */
    interface ChuangkeMode extends IBaseModel {
        /**
         * type is a free string, and nothing here restricts its values.
         */
        Observable<ChuangkeBannerBean> findBannerList(String type);

        Observable<ChuangkeHomeBean> findMakerHomeData();

        Observable<CkTuijianBean> findMakerHomeMonthData(int page, int pageSize);

        Observable<HeZuoPinpaiBean> heZuoPinpaiList(int page, int pageSize);

        /**
         * This pages by page and pageSize like heZuoPinpaiList and adds brandId.
         */
        Observable<PinpaiGoodsBean> pinpaiGoodsList(int page, int pageSize, String brandId);

        Observable<HotPinpaiBean> findHotBrandList(int page, int pageSize);
    }

    interface LoginView extends IBaseActivity {

        /**
         * Every fail callback here takes no arguments, so the view learns only that a call failed,
         * not why.
         */
        void findBannerListSuccess(ChuangkeBannerBean chuangkeBannerBean);

        void findBannerListFail();

        void findMakerHomeDataSuccess(ChuangkeHomeBean chuangkeHomeBean);

        void findMakerHomeDataFail();

        void findMakerHomeMonthDataSuccess(CkTuijianBean ckTuijianBean);

        void findMakerHomeMonthDataFail();

        void heZuoPinpaiListSuccess(HeZuoPinpaiBean heZuoPinpaiBean);

        void heZuoPinpaiListFail();

        void pinpaiGoodsListSuccess(PinpaiGoodsBean pinpaiGoodsBean);

        void pinpaiGoodsListFail();

        void findHotBrandListSuccess(HotPinpaiBean hotPinpaiBean);

        void findHotBrandListFail();

    }

    abstract class ChuangkePresenter extends BasePresenter<ChuangkeMode, LoginView> {
        public abstract void findBannerList(String type);

        public abstract void findMakerHomeData();

        public abstract void findMakerHomeMonthData(int page, int pageSize);

        public abstract void heZuoPinpaiList(int page, int pageSize);

        public abstract void pinpaiGoodsList(int page, int pageSize, String brandId);

        /**
         * The presenter uses the same page and pageSize pair as the model, so a caller paging one
         * list passes its own counter for it.
         */
        public abstract void findHotBrandList(int page,int pageSize);

    }
}
