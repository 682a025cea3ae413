/*
 * Declares model, view and presenter types for bank cards: listing cards, listing banks, adding a
 * card, sending an SMS and deleting a card, each model call returned as an RxJava Observable. The
 * abstract presenter has one void method per model call and is bound to both through
 * BasePresenter's type parameters. Results reach the view through typed success callbacks.
 */
package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BankBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.MyBankCardBean;

import io.reactivex.Observable;

public interface BankContract {
    interface BankMode extends IBaseModel {
        Observable<MyBankCardBean> getMyBankCardList();
        Observable<BankBean> bankList();
        Observable<BaseBoolenBean> addBankCard(String lBank, String sName, String sBankCardNo, String sMobile, String sBankPart, String smsCode);
        /**
         * addBankCard takes an smsCode and delBankCard a payPassword, and sendSms is the only call
         * here without one.
         */
        Observable<BaseBoolenBean> sendSms(String mobile, String countryCode);
        Observable<BaseBoolenBean> delBankCard(String id, String payPassword);
    }

    interface LoginView extends IBaseActivity {
        void getMyBankCardListSuccess(MyBankCardBean myBankCardBean);
        void getMyBankCardListFail();
        void bankListSuccess(BankBean bankBean);
        void addBankCardSuccess(BaseBoolenBean baseBoolenBean);
        void addBankCardFail();
        void sendSuccess(BaseBoolenBean baseBoolenBean);
        /**
         * Only getMyBankCardList and addBankCard have fail callbacks, so the other three calls
         * report success only.
         */
        void delBankCardSuccess(BaseBoolenBean baseBoolenBean);
    }

    abstract class BankPresenter extends BasePresenter<BankMode, LoginView> {
        public abstract void getMyBankCardList();
        public abstract void bankList();
        /**
         * Presenter parameters match the model's in name, order and types, so forwarding is
         * positional.
         */
        public abstract void addBankCard(String lBank, String sName, String sBankCardNo, String sMobile, String sBankPart, String smsCode);
        /**
         * The parameters here are Mobile and CountryCode, capitalized unlike the model's mobile
         * and countryCode; only the names differ, so arguments still pass in the same order.
         */
        public abstract void sendSms(String Mobile, String CountryCode);
        public abstract void delBankCard(String id, String payPassword);
    }
}
