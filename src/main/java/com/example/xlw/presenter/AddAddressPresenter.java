/*
 * Drives the address screen. Each public method forwards its arguments to the matching model call,
 * subscribes, and registers the subscription with mRxManager. Every success handler passes the
 * bean to a view callback only when its code is "10000"; otherwise it toasts the bean's message.
 * Either way it then hides the wait dialog. Every error handler logs the message and hides the
 * dialog without toasting. None of these methods opens the wait dialog itself, and onStart does
 * nothing.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.AddressBean;
import com.example.xlw.bean.AddressChangeBean;
import com.example.xlw.bean.AddressListResultBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.contract.AddAddressContract;
import com.example.xlw.model.AddAddressMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * 添加地址
 * Presenter
 */
public class AddAddressPresenter extends AddAddressContract.AddAddressPresenter{
    public static AddAddressPresenter newInstance() {
        return new AddAddressPresenter();
    }
    @Override
    public AddAddressContract.AddAddressMode getModel() {
        return AddAddressMode.newInstance();
    }

    @Override
    public void addMemberAddress(String sName, String memberId, String sProvince, String sCity, String sArea, String bDefault, String sMobile, String sAddress, String location, String streetId, String communityId) {
        // Both view and model must be set. If either is null, the call is dropped with no
        // callback, so the wait dialog stays as it was.
        if (null == mIView || null == mIModel) return;
        // Eleven strings pass through unchanged and in this order. All are String, so the model's
        // parameter order must match: a swapped argument would still compile.
        mRxManager.register(mIModel.addMemberAddress(sName, memberId, sProvince, sCity, sArea, bDefault, sMobile, sAddress, location, streetId, communityId).subscribe(new Consumer<AddressBean>() {
            @Override
            public void accept(AddressBean bean) throws Exception {
                // The view is checked again because the response arrives after the request was
                // sent, and mIView may have been cleared in between.
                if (null == mIView) return;
                // The literal is on the left, so a null code falls to the else branch instead of
                // throwing. Only exactly "10000" counts as success; for example, "10001" or null
                // toasts the message.
                if ("10000".equals(bean.getCode())) {
                    //获取数据成功
                    mIView.addSuccess(bean);
                } else {
                    //数据错误提示
                    mIView.showToast(bean.getMessage());
                }
                //隐藏loading框
                mIView.hideWaitDialog();
            }
        }, new RxManager.ConsumerError<Throwable>() {
            // RxManager.ConsumerError hands over an int code and a message. The code is unused
            // here and the message is only logged, so the user sees no toast for a stream error.
            @Override
            public void onError(int code, String message) {
                if (null == mIView) return;
                LogUtils.d(getClass().getSimpleName() + "错误信息：" , message);
                //隐藏loading框
                mIView.hideWaitDialog();
            }
        }));
    }

    @Override
    public void getMemberAddress() {
        if (null == mIView || null == mIModel) return;
        // Takes no arguments; the list reaches getListSuccess under the same "10000" rule.
        mRxManager.register(mIModel.getMemberAddress().subscribe(new Consumer<AddressListResultBean>() {
            @Override
            public void accept(AddressListResultBean bean) throws Exception {
                if (null == mIView) return;
                if ("10000".equals(bean.getCode())) {
                    //获取数据成功
                    mIView.getListSuccess(bean);
                } else {
                    //数据错误提示
                    mIView.showToast(bean.getMessage());
                }
                //隐藏loading框
                mIView.hideWaitDialog();
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String message) {
                if (null == mIView) return;
                LogUtils.d(getClass().getSimpleName() + "错误信息：" , message);
                //隐藏loading框
                mIView.hideWaitDialog();
            }
        }));
    }

    @Override
    public void getAddressDetail(String addressId) {
        if (null == mIView || null == mIModel) return;
        // addressId is passed as given. A failed lookup gives the view no getDetailSuccess call,
        // only a toast or a log line.
        mRxManager.register(mIModel.getAddressDetail(addressId).subscribe(new Consumer<AddressChangeBean>() {
            @Override
            public void accept(AddressChangeBean bean) throws Exception {
                if (null == mIView) return;
                if ("10000".equals(bean.getCode())) {
                    //获取数据成功
                    mIView.getDetailSuccess(bean);
                } else {
                    //数据错误提示
                    mIView.showToast(bean.getMessage());
                }
                //隐藏loading框
                mIView.hideWaitDialog();
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String message) {
                if (null == mIView) return;
                LogUtils.d(getClass().getSimpleName() + "错误信息：" , message);
                //隐藏loading框
                mIView.hideWaitDialog();
            }
        }));
    }

    /**
     * Updates the address identified by lID. The other fields are passed to the model in
     * the same order as addMemberAddress.
     */
    @Override
    public void changeMemberAddress(String sName, String memberId, String sProvince, String sCity, String sArea, String bDefault, String sMobile, String sAddress, String location, String lID, String streetId, String communityId) {
        if (null == mIView || null == mIModel) return;
        // lID goes between location and streetId, so twelve strings reach the model in this order.
        mRxManager.register(mIModel.changeMemberAddress(sName,memberId, sProvince, sCity, sArea, bDefault, sMobile, sAddress, location, lID, streetId, communityId).subscribe(new Consumer<BaseBoolenBean>() {
            @Override
            public void accept(BaseBoolenBean bean) throws Exception {
                if (null == mIView) return;
                if ("10000".equals(bean.getCode())) {
                    //获取数据成功
                    mIView.changeSuccess(bean);
                } else {
                    //数据错误提示
                    mIView.showToast(bean.getMessage());
                }
                //隐藏loading框
                mIView.hideWaitDialog();
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String message) {
                if (null == mIView) return;
                LogUtils.d(getClass().getSimpleName() + "错误信息：" , message);
                //隐藏loading框
                mIView.hideWaitDialog();
            }
        }));
    }

    @Override
    public void deleteAddress(String addressId) {
        if (null == mIView || null == mIModel) return;
        // Success reports through deleteSuccess with the BaseBoolenBean; this method does not
        // refetch the address list.
        mRxManager.register(mIModel.deleteAddress(addressId).subscribe(new Consumer<BaseBoolenBean>() {
            @Override
            public void accept(BaseBoolenBean bean) throws Exception {
                if (null == mIView) return;
                if ("10000".equals(bean.getCode())) {
                    //获取数据成功
                    mIView.deleteSuccess(bean);
                } else {
                    //数据错误提示
                    mIView.showToast(bean.getMessage());
                }
                //隐藏loading框
                mIView.hideWaitDialog();
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String message) {
                if (null == mIView) return;
                LogUtils.d(getClass().getSimpleName() + "错误信息：" , message);
                //隐藏loading框
                mIView.hideWaitDialog();
            }
        }));
    }

    /**
     * Required by the base presenter; nothing runs when it is called.
     */
    @Override
    public void onStart() {

    }
}
