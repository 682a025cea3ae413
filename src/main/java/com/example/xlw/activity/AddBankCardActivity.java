/*
 * Adds a bank card through BankPresenter in three server steps. bankList fills mBankList at
 * startup, sendSms asks for a code for the typed phone, and addBankCard submits the form with the
 * chosen bank's id. The bank picker only works once bankListSuccess has run, and the countdown
 * only starts from sendSuccess. The phone field is pre-filled from the stored mobile number.
 */
package com.example.xlw.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BankBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.MyBankCardBean;
import com.example.xlw.bean.RxbusAddBankcardBean;
import com.example.xlw.contract.BankContract;
import com.example.xlw.presenter.BankPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.view.CountdownView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加银行卡：持卡人、卡号、开户银行（银行列表里选）、开户支行、预留手机号和短信验证码。
 * 添加成功后通过 RxBus 10016 通知我的银行卡页面刷新。
 */
public class AddBankCardActivity extends BaseMVPCompatActivity<BankContract.BankPresenter, BankContract.BankMode> implements BankContract.LoginView {

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_card_no)
    EditText edt_card_no;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.edt_bank_part)
    EditText edt_bank_part;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_code)
    EditText edt_code;
    @BindView(R.id.cv_register_countdown)
    CountdownView mCountdownView;

    /**
     * Filled only by bankListSuccess; while it is empty, the bank picker does nothing.
     */
    private List<BankBean.DataBean> mBankList = new ArrayList<>();//银行列表
    /**
     * Holds the picked bank's id, not its name; the name only goes into tv_bank. It stays empty
     * until a pick is made, and that blocks saving.
     */
    private String lBank = "";//选中的银行

    @Override
    public BasePresenter initPresenter() {
        return BankPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int height = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = height;
        v_sb.setLayoutParams(layoutParams);

        tv_title.setText("添加银行卡");
        // Pre-fills the reserved phone with the stored USER_sMobile value, or leaves it empty when
        // none is stored.
        edt_phone.setText(SpUtils.getString(mContext, "USER_sMobile", ""));

        mPresenter.bankList();
    }

    @OnClick({R.id.rl_left, R.id.tv_bank, R.id.cv_register_countdown, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                AppUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_bank://选择开户银行
                // Tapping before the list has loaded, or after it came back empty, is ignored with
                // no message.
                if (mBankList.size() == 0) return;
                // Names are copied in list order, so the dialog's which index maps straight back
                // to the same mBankList entry.
                String[] names = new String[mBankList.size()];
                for (int i = 0; i < mBankList.size(); i++) {
                    names[i] = mBankList.get(i).sName;
                }
                new AlertDialog.Builder(this)
                        .setTitle("选择开户银行")
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                lBank = mBankList.get(which).lID;
                                tv_bank.setText(mBankList.get(which).sName);
                            }
                        })
                        .show();
                break;
            case R.id.cv_register_countdown://发送验证码
                String phone = edt_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                // The countdown is not started here; sendSuccess starts it only when the server
                // reports that the code was sent.
                mPresenter.sendSms(phone, "60");
                break;
            case R.id.tv_add:
                String name = edt_name.getText().toString().trim();
                String cardNo = edt_card_no.getText().toString().trim();
                String bankPart = edt_bank_part.getText().toString().trim();
                String mobile = edt_phone.getText().toString().trim();
                String code = edt_code.getText().toString().trim();
                // Fields are checked in screen order and only the first missing one is reported,
                // e.g. an empty card number stops before the bank check.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入持卡人姓名");
                    return;
                }
                if (TextUtils.isEmpty(cardNo)) {
                    showToast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(lBank)) {
                    showToast("请选择开户银行");
                    return;
                }
                if (TextUtils.isEmpty(bankPart)) {
                    showToast("请输入开户支行");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                hiddenKeyboard();
                // Argument order is bank id, holder, card number, phone, branch and code; here the
                // branch comes after the phone.
                mPresenter.addBankCard(lBank, name, cardNo, mobile, bankPart, code);
                break;
            default:
                break;
        }
    }

    @Override
    public void bankListSuccess(BankBean bankBean) {
        mBankList.clear();
        // The old list is always cleared, so a null data list leaves the picker empty.
        if (bankBean.data != null) {
            mBankList.addAll(bankBean.data);
        }
    }

    @Override
    public void sendSuccess(BaseBoolenBean baseBoolenBean) {
        // data is the success flag; when it is false, only a failure toast is shown and the
        // countdown stays idle.
        if (baseBoolenBean.data) {
            showToast("验证码已发送，请注意查收");
            mCountdownView.start();
        } else {
            showToast("验证码发送失败");
        }
    }

    @Override
    public void addBankCardSuccess(BaseBoolenBean baseBoolenBean) {
        showToast("添加成功");
        RxbusAddBankcardBean bean = new RxbusAddBankcardBean();
        bean.setChange(true);
        //通知我的银行卡页面刷新
        RxBus.get().send(10016, bean);
        AppUtils.hideSoftInput(this);
        finish();
    }

    /**
     * This page never asks for the card list or a delete, and a failed add needs no handling here,
     * so these callbacks are left empty.
     */
    @Override
    public void addBankCardFail() {

    }

    @Override
    public void getMyBankCardListSuccess(MyBankCardBean myBankCardBean) {

    }

    @Override
    public void getMyBankCardListFail() {

    }

    @Override
    public void delBankCardSuccess(BaseBoolenBean baseBoolenBean) {

    }
}
