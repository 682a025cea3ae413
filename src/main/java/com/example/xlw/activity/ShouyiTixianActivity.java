/*
 * Runs a withdrawal form. At start it asks the presenter for the withdrawal rule, and
 * getWithdrawalRuleSuccess fills in the balance, the minimum and an eligibility flag that the
 * submit click checks. A bank card arrives separately through the RxBus handler, which sets cardId
 * and the card label. Submitting checks eligibility, card, amount format, minimum and balance in
 * that order, and only then calls the presenter's tixian. Until the rule reply arrives,
 * canWithdraw stays false, so every submit is refused.
 */
package com.example.xlw.activity;

import android.content.Intent;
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
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.MyBankCardItemBean;
import com.example.xlw.bean.RxbusChooseBankcardBean;
import com.example.xlw.bean.TixianListBean;
import com.example.xlw.bean.TixianRuleBean;
import com.example.xlw.contract.TixianContract;
import com.example.xlw.presenter.TixianPresenter;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.ScreenUitl;

/**
 * 收益提现：显示可提现余额和最低提现金额，选择银行卡（我的银行卡页面经 RxBus 10020 回传），输入金额提现。
 * 提现成功进入提现成功页，右上角进入提现记录。
 */
public class ShouyiTixianActivity extends BaseMVPCompatActivity<TixianContract.TixianPresenter, TixianContract.TixianMode>
        implements TixianContract.LoginView {

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_min)
    TextView tv_min;
    @BindView(R.id.tv_yuer)
    TextView tv_yuer;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.edt_price)
    EditText edt_price;

    /**
     * Kept as the server's text so the withdraw-all button can copy it into the field unchanged.
     * It is empty until the rule arrives.
     */
    private String balance = "";//可提现余额
    /**
     * Defaults to 0 before the rule arrives. Until then the minimum check passes any amount, but
     * canWithdraw still blocks submission.
     */
    private float minWithdraw;//最低提现金额
    private boolean canWithdraw;//是否可以提现
    /**
     * Stays empty until a card is chosen, and submission refuses an empty id.
     */
    private String cardId = "";//选中的银行卡

    @Override
    public BasePresenter initPresenter() {
        return TixianPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouyi_tixian;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //提现成功页关闭时一起关闭
        ActivityCollector.getInstance().pushOneActivity(this);
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);

        tv_title.setText("提现");
        tv_right.setText("提现记录");
        tv_right.setVisibility(View.VISIBLE);

        // Asynchronous. Until its success callback runs, the balance label stays unset and submit
        // is refused.
        mPresenter.getWithdrawalRule();
    }

    /**
     * 我的银行卡页面选中的银行卡
     */
    @Subscribe(code = 10020)
    public void rxBusEvent(RxbusChooseBankcardBean bankcardBean) {
        if (bankcardBean == null || bankcardBean.getMyBankCardItemBean() == null) return;
        MyBankCardItemBean itemBean = bankcardBean.getMyBankCardItemBean();
        cardId = itemBean.lID;
        String cardNo = itemBean.sBankCardNo;
        // The label is the bank name plus the last four digits. For example, sBankPart Bank A with
        // card number 6222000011112222 shows as Bank A(2222).
        tv_bank_name.setText(itemBean.sBankPart + "(" + cardNo.substring(cardNo.length() - 4) + ")");
    }

    @OnClick({R.id.rl_left, R.id.tv_tixian, R.id.tv_quanbu, R.id.ll_bank_name, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                AppUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_right://提现记录
                startActivity(TixianMingxiActivity.class);
                break;
            case R.id.ll_bank_name://选择银行卡
                Intent intent = new Intent(this, MyBankCardActivity.class);
                intent.putExtra("from", "tixian");
                startActivity(intent);
                break;
            case R.id.tv_quanbu://全部提现
                // Copies the balance text as it is and moves the cursor to the end. Before the
                // rule arrives, this empties the field.
                edt_price.setText(balance);
                edt_price.setSelection(edt_price.getText().length());
                break;
            case R.id.tv_tixian:
                String price = edt_price.getText().toString().trim();
                // Each check stops with its own toast, so only one message shows per tap.
                if (!canWithdraw) {
                    showToast("暂不满足提现条件");
                    return;
                }
                if (TextUtils.isEmpty(cardId)) {
                    showToast("请选择银行卡");
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    showToast("请输入提现金额");
                    return;
                }
                float amount;
                try {
                    amount = Float.parseFloat(price);
                } catch (NumberFormatException e) {
                    showToast("请输入正确的提现金额");
                    return;
                }
                // Compared as floats. With minWithdraw 10.0, an entry of 9.99 is refused and the
                // toast shows the minimum as 10.0.
                if (amount < minWithdraw) {
                    showToast("提现金额不能低于" + minWithdraw + "元");
                    return;
                }
                // Skipped when balance is empty. With a balance of 100.00, an entry of 100.01 is
                // refused while 100 passes.
                if (!TextUtils.isEmpty(balance) && amount > Float.parseFloat(balance)) {
                    showToast("提现金额不能大于可提现余额");
                    return;
                }
                hiddenKeyboard();
                // Sends the trimmed text rather than the parsed float, so the presenter gets the
                // amount as typed; for example, 50.00 stays 50.00.
                mPresenter.tixian(price, cardId);
                break;
        }
    }

    @Override
    public void getWithdrawalRuleSuccess(TixianRuleBean rule) {
        TixianRuleBean.DataBean data = rule.data;
        if (data == null) return;
        // A null balance becomes empty, which later makes the submit click skip its upper-bound
        // check.
        balance = data.balance == null ? "" : data.balance;
        minWithdraw = data.minWithdraw;
        // Only the exact string true enables withdrawal. Null or any other text, such as TRUE,
        // leaves it disabled.
        canWithdraw = "true".equals(data.withdrawTrue);
        tv_yuer.setText(balance);
        tv_min.setText("最低提现金额" + minWithdraw + "元");
        if (canWithdraw) {
            tv_tips.setVisibility(View.GONE);
        } else {
            tv_tips.setText("暂不满足提现条件");
            tv_tips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void tixianSuccess(BaseBoolenBean bean) {
        startActivity(TixianSuccessActivity.class);
    }

    @Override
    public void getTixianListSuccess(TixianListBean bean) {

    }

    @Override
    public void getTixianListFail() {

    }
}
