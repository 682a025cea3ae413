/*
 * Handles three requests: submitting a community partner application, findEquities by an int type,
 * and getAreaListByType by type and pid. Each forwards its arguments to the model unchanged,
 * subscribes, and registers the Disposable with mRxManager. Code "10000" calls the matching
 * success method on the view. Other codes and stream errors call showError. Only the application
 * shows and hides a wait dialog around its request.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.ApplyQuanyiBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.NewAddressListBean;
import com.example.xlw.contract.ShequTuanzhangContract;
import com.example.xlw.model.ShequTuanzhangMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class ShequTuanzhangPresenter extends ShequTuanzhangContract.ShequTuanzhangPresenter {
    public static ShequTuanzhangPresenter newInstance() {
        return new ShequTuanzhangPresenter();
    }

    @Override
    public ShequTuanzhangContract.ShequTuanzhangMode getModel() {
        return ShequTuanzhangMode.newInstance();
    }

    /**
     * The twelve String arguments go to the model in the same order. provinceID through
     * communityID are adjacent IDs, and the three path arguments sit beside other Strings, so a
     * swapped pair compiles but sends wrong data. Nothing is checked here, so null values reach
     * the model as given.
     */
    @Override
    public void applyCommunityPartner(String sName, String sMobile, String sEmail, String sIDCard, String sIDCardPositivePath, String sIDCardBackPath,
                                      String provinceID, String cityID, String areaID, String streetID, String communityID, String screenshotPath) {
        if (mIView == null || mIModel == null) {
            return;
        }
        // The dialog is shown only after the guard. A call with no view or model therefore neither
        // shows it nor needs to hide it.
        mIView.showWaitDialog("");
        mRxManager.register(mIModel
                .applyCommunityPartner(sName, sMobile, sEmail, sIDCard, sIDCardPositivePath, sIDCardBackPath, provinceID, cityID, areaID, streetID, communityID, screenshotPath)
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            mIView.applyCommunityPartnerSuccess(bean);
                        } else {
                            mIView.showError(bean.getMessage());
                        }
                        // Hidden after either branch, so a rejected application does not leave the
                        // dialog up.
                        mIView.hideWaitDialog();
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String message) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
                        mIView.showError(message);
                        // Also hidden on a stream error. Before that, the int code is ignored and
                        // only message is logged and shown.
                        mIView.hideWaitDialog();
                    }
                })
        );
    }

    /**
     * type is forwarded as an int without range checks. No wait dialog is shown, so the view gets
     * no busy state from this request.
     */
    @Override
    public void findEquities(int type) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel
                .findEquities(type)
                .subscribe(new Consumer<ApplyQuanyiBean>() {
                    @Override
                    public void accept(ApplyQuanyiBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            mIView.findEquitiesSuccess(bean);
                        } else {
                            mIView.showError(bean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String message) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
                        mIView.showError(message);
                    }
                })
        );
    }

    /**
     * type and pid are both Strings passed in this order, so swapping them still compiles. On
     * success the whole NewAddressListBean goes to the view.
     */
    @Override
    public void getAreaListByType(String type, String pid) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel
                .getAreaListByType(type, pid)
                .subscribe(new Consumer<NewAddressListBean>() {
                    @Override
                    public void accept(NewAddressListBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        // Any code other than "10000", null included, shows the server message and
                        // calls no success method.
                        if ("10000".equals(bean.getCode())) {
                            mIView.getAreaListByTypeSuccess(bean);
                        } else {
                            mIView.showError(bean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String message) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
                        mIView.showError(message);
                    }
                })
        );
    }

    /**
     * Empty, so attaching or starting this presenter sends no request by itself.
     */
    @Override
    public void onStart() {
    }
}
