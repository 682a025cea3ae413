/*
 * Model for BankContract covering bank cards: list the member's cards, list the banks, send an SMS
 * code, add a card and delete one. Each method gets ApiService through RetrofitCreateHelper for
 * the shop base URL, calls one endpoint and composes RxHelper's scheduler transformer. addBankCard
 * carries an smsCode, and sendSms is the class's way to request one. The class keeps no state
 * linking the two, so the caller must carry the code from one call to the other.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BankBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.MyBankCardBean;
import com.example.xlw.contract.BankContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class BankMode extends BaseModel implements BankContract.BankMode {

    public static BankMode newInstance(){
        return new BankMode();
    }

    @Override
    public Observable<MyBankCardBean> getMyBankCardList() {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .getMyBankCardList()
                .compose(RxHelper.<MyBankCardBean>rxSchedulerHelper());
    }

    @Override
    public Observable<BankBean> bankList() {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .bankList()
                .compose(RxHelper.<BankBean>rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> sendSms(String phone, String type) {
        // The method name differs from the endpoint's: sendSms calls ApiService.smsSend, with
        // phone and type in the same order.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .smsSend(phone,type)
                .compose(RxHelper.<BaseBoolenBean>rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> addBankCard(String lBank, String sName, String sBankCardNo, String sMobile, String sBankPart,String smsCode) {
        // Six String arguments are forwarded by position, so lBank, sName, sBankCardNo, sMobile,
        // sBankPart and smsCode must keep the endpoint's order.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .addBankCard(lBank,sName,sBankCardNo,sMobile,sBankPart,smsCode)
                .compose(RxHelper.<BaseBoolenBean>rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> delBankCard(String id, String payPassword) {
        // payPassword is forwarded together with the card id, and this class does no checking of
        // either value.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://shop.example/")
                .delBankCard(id,payPassword)
                .compose(RxHelper.<BaseBoolenBean>rxSchedulerHelper());
    }
}
