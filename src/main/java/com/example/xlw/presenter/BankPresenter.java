/*
 * Manages the user's bank cards: listing saved cards, listing banks, sending an SMS code, adding a
 * card and deleting a card with a pay password. Each method subscribes to its model call,
 * registers the subscription with mRxManager and treats only the code "10000" as success. The
 * card-list and add-card requests also call a fail callback on either a bad code or a stream
 * error; the other three only show the message. No method opens or closes a wait dialog.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BankBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.MyBankCardBean;
import com.example.xlw.contract.BankContract;
import com.example.xlw.model.BankMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 *  银行卡
 *  Presenter
 */
public class BankPresenter extends BankContract.BankPresenter{
    public static BankPresenter newInstance() {
        return new BankPresenter();
    }
    @Override
    public BankContract.BankMode getModel() {
        return BankMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getMyBankCardList() {
        // Every method starts with this guard. When it returns, no callback fires, so the view
        // gets neither getMyBankCardListSuccess nor getMyBankCardListFail.
        if (null == mIView || null == mIModel) return;
        mRxManager.register(mIModel.getMyBankCardList().subscribe(new Consumer<MyBankCardBean>() {
            @Override
            public void accept(MyBankCardBean bean) throws Exception {
                if (null == mIView) return;
                if ("10000".equals(bean.getCode())) {
                    //获取数据成功
                    mIView.getMyBankCardListSuccess(bean);
                } else {
                    //数据错误提示
                    mIView.showError(bean.getMessage());
                    // Fail is called after showError in both failure paths, so the view gets
                    // exactly one fail call per failed load, whichever path led there.
                    mIView.getMyBankCardListFail();
                }
            }
        }, new RxManager.ConsumerError<Throwable>() {
            // The int code from ConsumerError is ignored; the message is logged and shown, and the
            // fail callback follows.
            @Override
            public void onError(int code, String message) {
                if (null == mIView) return;
                LogUtils.d(getClass().getSimpleName() + "错误信息：" , message);
                //数据错误提示
                mIView.showError(message);
                mIView.getMyBankCardListFail();
            }
        }));
    }

    @Override
    public void bankList() {
        if (null == mIView || null == mIModel) return;
        // Has no fail callback: a failed bank list only shows the message.
        mRxManager.register(mIModel.bankList().subscribe(new Consumer<BankBean>() {
            @Override
            public void accept(BankBean bean) throws Exception {
                if (null == mIView) return;
                // Comparing from the literal means a null code goes to showError rather than
                // throwing.
                if ("10000".equals(bean.getCode())) {
                    //获取数据成功
                    mIView.bankListSuccess(bean);
                } else {
                    //数据错误提示
                    mIView.showError(bean.getMessage());
                }
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String message) {
                if (null == mIView) return;
                LogUtils.d(getClass().getSimpleName() + "错误信息：" , message);
                //数据错误提示
                mIView.showError(message);
            }
        }));
    }

    @Override
    public void sendSms(String phone, String type) {
        if (null == mIView || null == mIModel) return;
        // sendSuccess only means the response code was "10000"; no countdown or retry is handled
        // here.
        mRxManager.register(mIModel.sendSms(phone, type).subscribe(new Consumer<BaseBoolenBean>() {
            @Override
            public void accept(BaseBoolenBean bean) throws Exception {
                // mIView is re-read when the response arrives, since it may have been cleared
                // after the request was sent.
                if (null == mIView) return;
                if ("10000".equals(bean.getCode())) {
                    //获取数据成功
                    mIView.sendSuccess(bean);
                } else {
                    //数据错误提示
                    mIView.showError(bean.getMessage());
                }
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String message) {
                if (null == mIView) return;
                LogUtils.d(getClass().getSimpleName() + "错误信息：" , message);
                //数据错误提示
                mIView.showError(message);
            }
        }));
    }

    @Override
    public void addBankCard(String lBank, String sName, String sBankCardNo, String sMobile, String sBankPart, String smsCode) {
        if (null == mIView || null == mIModel) return;
        // All six values are String, so the model's parameter order must match this call exactly;
        // a swapped argument still compiles.
        mRxManager.register(mIModel.addBankCard(lBank, sName, sBankCardNo, sMobile, sBankPart, smsCode).subscribe(new Consumer<BaseBoolenBean>() {
            @Override
            public void accept(BaseBoolenBean bean) throws Exception {
                if (null == mIView) return;
                if ("10000".equals(bean.getCode())) {
                    //获取数据成功
                    mIView.addBankCardSuccess(bean);
                } else {
                    //数据错误提示
                    mIView.showError(bean.getMessage());
                    // Reached on a bad code. onError below does the same, so both kinds of failure
                    // end in one addBankCardFail.
                    mIView.addBankCardFail();
                }
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String message) {
                if (null == mIView) return;
                LogUtils.d(getClass().getSimpleName() + "错误信息：" , message);
                //数据错误提示
                mIView.showError(message);
                mIView.addBankCardFail();
            }
        }));
    }

    /**
     * Removes the card with this id, sending payPassword with it. Failures only show a message.
     */
    @Override
    public void delBankCard(String id, String payPassword) {
        if (null == mIView || null == mIModel) return;
        // payPassword is handed to the model as received; nothing here checks or clears it.
        mRxManager.register(mIModel.delBankCard(id, payPassword).subscribe(new Consumer<BaseBoolenBean>() {
            @Override
            public void accept(BaseBoolenBean bean) throws Exception {
                if (null == mIView) return;
                if ("10000".equals(bean.getCode())) {
                    //获取数据成功
                    mIView.delBankCardSuccess(bean);
                } else {
                    //数据错误提示
                    mIView.showError(bean.getMessage());
                }
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String message) {
                if (null == mIView) return;
                LogUtils.d(getClass().getSimpleName() + "错误信息：" , message);
                //数据错误提示
                mIView.showError(message);
            }
        }));
    }
}
