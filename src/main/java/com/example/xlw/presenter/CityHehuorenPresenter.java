/*
 * Handles the requests for the city-partner application screen: submitting the application,
 * looking up the benefits for a partner type, and loading province, city or district lists for the
 * address pickers. Each method returns early without a view or model, then subscribes to the model
 * observable and registers the subscription with mRxManager. A response code of "10000" goes to
 * the view's success method, and anything else shows the server's message. Only the application
 * submit shows a wait dialog, which is closed on both outcomes. The two lookups have no fail
 * callback, only showError.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.ApplyQuanyiBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.NewAddressListBean;
import com.example.xlw.contract.CityHehuorenContract;
import com.example.xlw.model.CityHehuorenMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class CityHehuorenPresenter extends CityHehuorenContract.CityHehuorenPresenter {

    /**
     * Each call builds a new presenter; no instance is shared.
     */
    public static CityHehuorenPresenter newInstance() {
        return new CityHehuorenPresenter();
    }

    @Override
    public CityHehuorenContract.CityHehuorenMode getModel() {
        return CityHehuorenMode.newInstance();
    }

    /**
     * Empty, so the benefits and area lists load only when the view asks for them.
     */
    @Override
    public void onStart() {
    }

    /**
     * 申请成为合作伙伴
     *
     * @param sName      申请人姓名
     * @param sMobile    申请人电话
     * @param provinceID 省一级ID
     * @param cityID     市一级ID
     * @param areaID     县一级ID
     */
    @Override
    public void applyCityPartner(String sName,
            String sMobile,
            String sEmail,
            String sIDCard,
            String sIDCardPositivePath,
            String sIDCardBackPath,
            String sellerType,
            String provinceID,
            String cityID,
            String areaID,
            String sRelevantQualifications) {
        // All eleven strings go to the model's applyCityPartner in the same order, unchecked here.
        // Because they share one type, swapping two arguments would still compile and send the
        // wrong fields.
        if (mIView == null || mIModel == null) {
            return;
        }
        // The dialog opens before the application is sent; the success and error handlers both
        // close it as their last step.
        mIView.showWaitDialog("");
        mRxManager.register(mIModel.
                applyCityPartner(sName,
                        sMobile,
                        sEmail,
                        sIDCard,
                        sIDCardPositivePath,
                        sIDCardBackPath,
                        sellerType,
                        provinceID,
                        cityID,
                        areaID,
                        sRelevantQualifications).
                subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            //请求成功
                            mIView.applyCityPartnerSuccess(bean);
                        } else {
                            //请求失败
                            mIView.showError(bean.getMessage());
                        }
                        // Runs after either branch, so a rejected application also dismisses the
                        // dialog.
                        mIView.hideWaitDialog();

                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", msg);
                        mIView.showError(msg);
                        mIView.hideWaitDialog();
                    }
                }));

    }

    /**
     * 查询申请合作伙伴所需要的权益
     *
     * @param partnerType 合作伙伴类型
     */
    @Override
    public void findEquities(int partnerType) {
        // partnerType is an int, unlike the string IDs used elsewhere in this presenter; no dialog
        // is shown, and a failure only reaches showError.
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.findEquities(partnerType).
                subscribe(new Consumer<ApplyQuanyiBean>() {
                    @Override
                    public void accept(ApplyQuanyiBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            //请求成功
                            mIView.findEquitiesSuccess(bean);
                        } else {
                            //请求失败
                            mIView.showError(bean.getMessage());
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
                    }
                }));

    }

    /**
     * 根据类型查询省市区
     *
     * @param type     :查询地域类型 1：省 2：市 3：区县 ,
     * @param parentId : 省市父ID 查询省的时候可以不传 查询市、区县的时候必传 ;
     */
    @Override
    public void getAreaListByType(String type, String parentId) {
        // Per the javadoc, type selects the level ("1" province, "2" city, "3" district), and
        // parentId may be omitted only for provinces; both are sent as given.
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.getAreaListByType(type, parentId).
                subscribe(new Consumer<NewAddressListBean>() {
                    @Override
                    public void accept(NewAddressListBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        // Success passes the whole NewAddressListBean to the view; a rejection
                        // shows only the message, and no list callback is made.
                        if ("10000".equals(bean.getCode())) {
                            //请求成功
                            mIView.getAreaListByTypeSuccess(bean);
                        } else {
                            //请求失败
                            mIView.showError(bean.getMessage());
                        }

                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(this.getClass().getSimpleName() + "错误信息：", msg);
                        // Errors are logged and shown; as with findEquities, nothing else tells
                        // the view that the request ended.
                        mIView.showError(msg);
                    }
                }));

    }

}
