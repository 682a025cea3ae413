/*
 * Shows one bound bank card passed in through the intent, with its image, bank name and masked
 * number, and lets the user unbind it. Unbinding goes through two dialogs in sequence: a yes/no
 * confirmation, then a payment password entry whose sure callback sends the card id and password
 * to the presenter. On success, delBankCardSuccess broadcasts on RxBus code 10016 and closes the
 * screen; the other BankContract callbacks have empty bodies.
 */
package com.example.xlw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BankBean;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.MyBankCardBean;
import com.example.xlw.bean.MyBankCardItemBean;
import com.example.xlw.bean.RxbusAddBankcardBean;
import com.example.xlw.contract.BankContract;
import com.example.xlw.dialog.DialogSureTips;
import com.example.xlw.dialog.QianbaoPayDialog;
import com.example.xlw.glide.GlideCircleTransform;
import com.example.xlw.presenter.BankPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.ScreenUitl;

/**
 * 我的银行卡
 */
public class BankCardDetailActivity extends BaseMVPCompatActivity<BankContract.BankPresenter, BankContract.BankMode> implements BankContract.LoginView {


    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_cardno)
    TextView tv_bank_cardno;
    /**
     * Card supplied by the caller under the bankinfo extra; it is read once in initView and used
     * again for the delete call.
     */
    private MyBankCardItemBean bankinfo;


    @Override
    public BasePresenter initPresenter() {
        return BankPresenter.newInstance();
    }


    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int height = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = height;
        v_sb.setLayoutParams(layoutParams);

        tv_title.setText("银行卡管理");
        // The caller must put a MyBankCardItemBean under bankinfo; without it the cast yields null
        // and the field access on the next line throws.
        bankinfo = (MyBankCardItemBean) getIntent().getSerializableExtra("bankinfo");

        // Loads the card's picture through GlideCircleTransform and falls back to nopic if loading
        // fails.
        Glide.with(this).load(bankinfo.sPicPath).error(R.mipmap.nopic).transform(new GlideCircleTransform(this)).into(img_bank);

        tv_bank_name.setText(bankinfo.sBankPart);
        tv_bank_cardno.setText(getCard(bankinfo.sBankCardNo));


    }


    /**
     * Keeps the last four characters and replaces everything before them with a fixed mask. For
     * example, "6222021234567890" has length 16, so indices 0 to 12 become "**** **** **** " and
     * the result is "**** **** **** 7890". The input needs at least four characters, because
     * length minus four is the end of the replaced range.
     */
    public static String getCard(String st) {
        StringBuilder sb = new StringBuilder(st);
        sb.replace(0, st.length() - 4, "**** **** **** ");
        return sb.toString();
    }

    @OnClick({R.id.rl_left, R.id.tv_jie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                AppUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_jie:
                // The setters run after show(); the confirm dialog hides its title and asks
                // whether to unbind this card, with 否 and 解绑 as its buttons.
                DialogSureTips tips = new DialogSureTips(this);
                tips.show();

                tips.setIsTitleVisibility(false);
                tips.setContent("是否解绑此银行卡？");
                tips.setCloseText("否");
                tips.setSureText("解绑");
                tips.setIsContentVisibility(true);


                tips.setOnDialogListener(new DialogSureTips.DialogListener() {
                    @Override
                    public void sure(View v) {
                        // Only confirming leads to the password prompt; cancel does nothing.
                        QianbaoPayDialog dialog = new QianbaoPayDialog(BankCardDetailActivity.this);
                        dialog.show();
                        dialog.setTitle("");

                        dialog.setOnDialogListener(new QianbaoPayDialog.DialogListener() {
                            @Override
                            public void sure(String payPass) {
                                // The password typed into the pay dialog is sent together with the
                                // card's lID; the fail callback is empty, so nothing happens on
                                // that path.
                                mPresenter.delBankCard(bankinfo.lID, payPass);
                            }

                            @Override
                            public void fail(String payPass) {

                            }

                        });

                    }

                    @Override
                    public void cancle(View v) {

                    }
                });

                break;

            default:
                break;
        }
    }




    @Override
    public void bankListSuccess(BankBean bankBean) {

    }

    @Override
    public void sendSuccess(BaseBoolenBean baseBoolenBean) {

    }

    @Override
    public void addBankCardSuccess(BaseBoolenBean baseBoolenBean) {

    }

    @Override
    public void addBankCardFail() {

    }

    @Override
    public void getMyBankCardListSuccess(MyBankCardBean myBankCardBean) {

    }

    @Override
    public void getMyBankCardListFail() {

    }

    /**
     * Sends a change flag on RxBus code 10016 so subscribers on that code learn a card was
     * removed, hides the keyboard, and closes.
     */
    @Override
    public void delBankCardSuccess(BaseBoolenBean baseBoolenBean) {
        showToast("解绑成功");
        RxbusAddBankcardBean bean = new RxbusAddBankcardBean();
        bean.setChange(true);
        RxBus.get().send(10016, bean);
        AppUtils.hideSoftInput(this);
        finish();
    }


    /**
     * Target view for the card image loaded in initView.
     */
    @BindView(R.id.img_bank)
    ImageView img_bank;
}
