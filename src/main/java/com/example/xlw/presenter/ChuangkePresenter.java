/*
 * Loads the data for the maker home screen: banners, the home summary, the monthly
 * recommendations, hot brands, partner brands, and one brand's goods. Every request method follows
 * the same path. It returns early if mIView or mIModel is null, subscribes to the model
 * observable, and registers the subscription with mRxManager. It then calls the view's success
 * method when the response code is "10000". On a rejected code or a request error, it shows the
 * message and then calls a matching no-argument fail method. No method opens a wait dialog, and
 * the methods share no state beyond the inherited view, model and manager.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.ChuangkeBannerBean;
import com.example.xlw.bean.ChuangkeHomeBean;
import com.example.xlw.bean.CkTuijianBean;
import com.example.xlw.bean.HeZuoPinpaiBean;
import com.example.xlw.bean.HotPinpaiBean;
import com.example.xlw.bean.PinpaiGoodsBean;
import com.example.xlw.contract.ChuangkeContract;
import com.example.xlw.model.ChuangkeMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class ChuangkePresenter extends ChuangkeContract.ChuangkePresenter {

    /**
     * Each call builds a new presenter; no instance is shared.
     */
    public static ChuangkePresenter newInstance() {
        return new ChuangkePresenter();
    }

    @Override
    public ChuangkeContract.ChuangkeMode getModel() {
        return ChuangkeMode.newInstance();
    }

    /**
     * Does nothing, so this screen's data loads only when the view calls the find methods.
     */
    @Override
    public void onStart() {
    }

    /**
     * 横幅列表请求地址 请求类别 1.首页 2.分类
     *
     * @param type
     */
    @Override
    public void findBannerList(String type) {
        // Returning here skips the fail callback as well, so a view that is not attached gets no
        // notice at all.
        if (mIView == null || mIModel == null) {
            return;
        }
        // type is the banner category as a string, for example "1" for the home page or "2" for
        // the category page, and is forwarded unchanged.
        mRxManager.register(mIModel.findBannerList(type).
                subscribe(new Consumer<ChuangkeBannerBean>() {
                    @Override
                    public void accept(ChuangkeBannerBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        // Putting the literal first keeps a null code on the failure path instead
                        // of throwing.
                        if ("10000".equals(bean.getCode())) {
                            //请求成功
                            mIView.findBannerListSuccess(bean);
                        } else {
                            //请求失败
                            mIView.showError(bean.getMessage());
                            // The message is shown first, then findBannerListFail, in the same
                            // order as in the error handler below.
                            mIView.findBannerListFail();
                        }

                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        // Request errors reach here as a code and a message; the code is ignored,
                        // while the message is logged, shown, and followed by the fail callback.
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                        mIView.findBannerListFail();
                    }
                }));

    }


    @Override
    public void findMakerHomeData() {
        // Takes no arguments; the model call alone decides which home data comes back.
        if (mIView == null || mIModel == null) {
            return;
        }
        // The subscription goes straight from subscribe to mRxManager, so the presenter keeps no
        // reference of its own to it.
        mRxManager.register(mIModel.findMakerHomeData().
                subscribe(new Consumer<ChuangkeHomeBean>() {
                    @Override
                    public void accept(ChuangkeHomeBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            //请求成功
                            mIView.findMakerHomeDataSuccess(bean);
                        } else {
                            //请求失败
                            mIView.showError(bean.getMessage());
                            // Each failed request produces one showError and one
                            // findMakerHomeDataFail, whether the server rejected it or the request
                            // errored.
                            mIView.findMakerHomeDataFail();
                        }

                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                        mIView.findMakerHomeDataFail();
                    }
                }));

    }

    /**
     * 获取创客首页每月推荐
     *
     * @param page     页号: 必填
     * @param pageSize 页码: 必填
     */
    @Override
    public void findMakerHomeMonthData(int page, int pageSize) {
        if (mIView == null || mIModel == null) {
            return;
        }
        // page and pageSize go to the model unchanged. This method makes no range or zero
        // check.
        mRxManager.register(mIModel.findMakerHomeMonthData(page, pageSize).
                subscribe(new Consumer<CkTuijianBean>() {
                    @Override
                    public void accept(CkTuijianBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            //请求成功
                            mIView.findMakerHomeMonthDataSuccess(bean);
                        } else {
                            //请求失败
                            mIView.showError(bean.getMessage());
                            // The fail callback carries no page number, so the view cannot tell
                            // from it alone which page failed.
                            mIView.findMakerHomeMonthDataFail();
                        }

                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                        mIView.findMakerHomeMonthDataFail();
                    }
                }));

    }

    /**
     * 获取创客首页热门品牌
     *
     * @param page     页号: 必填
     * @param pageSize 页码: 必填
     */
    @Override
    public void findHotBrandList(int page, int pageSize) {
        // Same paging shape as the monthly list: the two ints go to findHotBrandList in the order
        // page, pageSize.
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.findHotBrandList(page, pageSize).
                subscribe(new Consumer<HotPinpaiBean>() {
                    @Override
                    public void accept(HotPinpaiBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            //请求成功
                            mIView.findHotBrandListSuccess(bean);
                        } else {
                            //请求失败
                            mIView.showError(bean.getMessage());
                            mIView.findHotBrandListFail();
                        }

                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                        mIView.findHotBrandListFail();
                    }
                }));

    }

    /**
     * 大品牌列表
     *
     * @param page     页号: 必填
     * @param pageSize 页码: 必填
     */
    @Override
    public void heZuoPinpaiList(int page, int pageSize) {
        // The whole HeZuoPinpaiBean is passed to the view on success, without being unpacked here.
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.heZuoPinpaiList(page, pageSize).
                subscribe(new Consumer<HeZuoPinpaiBean>() {
                    @Override
                    public void accept(HeZuoPinpaiBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            //请求成功
                            mIView.heZuoPinpaiListSuccess(bean);
                        } else {
                            //请求失败
                            mIView.showError(bean.getMessage());
                            mIView.heZuoPinpaiListFail();
                        }

                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                        mIView.heZuoPinpaiListFail();
                    }
                }));

    }

    /**
     * 品牌内商品列表
     *
     * @param page     页号: 必填
     * @param pageSize 页码: 必填
     * @param brandId  : 品牌ID；必填
     */
    @Override
    public void pinpaiGoodsList(int page, int pageSize, String brandId) {
        // brandId picks the brand whose goods are listed; it is forwarded as given, so a null or
        // empty ID reaches the model unchecked.
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.pinpaiGoodsList(page, pageSize, brandId).
                subscribe(new Consumer<PinpaiGoodsBean>() {
                    @Override
                    public void accept(PinpaiGoodsBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            //请求成功
                            mIView.pinpaiGoodsListSuccess(bean);
                        } else {
                            //请求失败
                            mIView.showError(bean.getMessage());
                            // pinpaiGoodsListFail carries no brand ID, so the view cannot tell
                            // from the callback alone which brand's request failed.
                            mIView.pinpaiGoodsListFail();
                        }

                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                        mIView.pinpaiGoodsListFail();
                    }
                }));

    }


}
