/*
 * Lets the user set a payment password after SMS verification. The phone number comes from the
 * launching Intent, and the countdown view asks the presenter to send a code. The submit button
 * checks the code length, the password length and that the two entries match, then asks the
 * presenter to save the password. The presenter answers through the LoginView callbacks:
 * sendSuccess starts the countdown only when the result is true, and setPayPassWordSuccess sends
 * RxBus code 10019 so listening screens such as SettingActivity reload profile data from SpUtils.
 * While the soft keyboard is open the submit button is hidden, so the keyboard's Done action is
 * the way to submit during typing.
 */
package com.example.xlw.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.BaseStringBean;
import com.example.xlw.bean.RxbusChangeInfoBean;
import com.example.xlw.contract.PayPassContract;
import com.example.xlw.presenter.PayPassPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.CountdownView;
import com.example.xlw.view.InputTextManager;
import com.example.xlw.view.KeyboardWatcher;
import com.example.xlw.view.PasswordEditText;
import com.example.xlw.view.RegexEditText;
import com.example.xlw.view.SubmitButton;

/**
 * 名称：SetPayPasswordActivity
 * 介绍：设置支付密码
 */
public class SetPayPasswordActivity extends BaseMVPCompatActivity<PayPassContract.PayPassPresenter, PayPassContract.PayPassMode>
        implements PayPassContract.LoginView, TextView.OnEditorActionListener, KeyboardWatcher.SoftKeyboardStateListener{
    /**
     * Spacer whose height initView sets to the status bar height, so the content starts below the
     * status bar.
     */
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_phone)
    TextView mPhoneView;
    /**
     * On submit its length is compared with the sms_code_length integer resource, and its Done key
     * also submits through onEditorAction.
     */
    @BindView(R.id.et_code)
    RegexEditText mCodeView;
    @BindView(R.id.btn_next)
    SubmitButton mCommitView;
    @BindView(R.id.et_password)
    PasswordEditText et_password;
    @BindView(R.id.et_password_again)
    PasswordEditText et_password_again;
    @BindView(R.id.ll_wrong)
    LinearLayout ll_wrong;
    @BindView(R.id.tv_wrong_mes)
    TextView tv_wrong_mes;
    /**
     * Starts counting only when sendSuccess receives a true result, not when it is tapped.
     */
    @BindView(R.id.cv_register_countdown)
    CountdownView mCountdownView;


    private String phone;//取界面传过来的手机号码
    private boolean isHave;
    @Override
    public BasePresenter initPresenter() {
        return PayPassPresenter.newInstance();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Screen adaptation rescales the inflated view tree first, and only then is the spacer
        // height set from the measured status bar height.
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        int top = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams lp_top = (LinearLayout.LayoutParams)v_sb.getLayoutParams();
        lp_top.height = top;
        v_sb.setLayoutParams(lp_top);
        // The "from" extra picks the title: "pay" gives the forgot-password title and any other
        // value the set-password title. The extra must be present, since equals is called on it.
        if(getIntent().getStringExtra("from").equals("pay")){
            tv_title.setText("忘记支付密码");
        }else{
            tv_title.setText("设置支付密码");
        }


        mCodeView.setOnEditorActionListener(this);
        //获取手机号码
        phone = getIntent().getStringExtra("phone");
        // The displayed number is what sendSms later reads back, so the SMS goes to the number
        // passed in the Intent.
        mPhoneView.setText(phone);

        // Keyboard open and close events drive onSoftKeyboardOpened and onSoftKeyboardClosed
        // below.
        KeyboardWatcher.with(this)
                .setListener(this);


        InputTextManager.with(this)
                .addView(mPhoneView)
                .addView(mCodeView)
                .addView(et_password)
                .addView(et_password_again)
                .setMain(mCommitView)
                .build();
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardSize) {
        // While the keyboard is up the button is hidden, so submitting then goes through the Done
        // key in onEditorAction.
        mCommitView.setVisibility(View.GONE);
    }

    @Override
    public void onSoftKeyboardClosed() {
        mCommitView.setVisibility(View.VISIBLE);
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done submits only when the commit button is enabled, so a tap and the Done key pass the
        // same gate. Returning true consumes the action; false leaves other actions to the editor.
        if (actionId == EditorInfo.IME_ACTION_DONE && mCommitView.isEnabled()) {
            onViewClicked(mCommitView);
            return true;
        }
        return false;
    }

    @OnClick({R.id.btn_next, R.id.cv_register_countdown,R.id.rl_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_register_countdown://获取对应手机号验证码
                String s_phone = mPhoneView.getText().toString();
                // The second argument is passed to the presenter unchanged. The countdown is not
                // started here but in sendSuccess, once the send succeeds.
                mPresenter.sendSms(s_phone,"60");

                break;
            case R.id.btn_next://提交操作
                // Hiding the keyboard first lets onSoftKeyboardClosed bring back the commit
                // button, which then shows its error, progress or success state.
                hiddenKeyboard();
                //获取界面上的验证码
                final String s_code = mCodeView.getText().toString();
                String s_password = et_password.getText().toString();
                String s_password1 = et_password_again.getText().toString();
                // Checks run in order and stop at the first failure: code length, first password
                // length, second password length, then equality. For example, "12345"/"12345"
                // fails the length check, while "123456"/"123457" passes both length checks and
                // fails equality. Each failure shakes the offending field, puts the button in its
                // error state for 2000 ms and shows ll_wrong, which a posted task hides again
                // after 3000 ms.
                if (s_code.length() != getResources().getInteger(R.integer.sms_code_length)) {
                    mCodeView.startAnimation(AnimationUtils.loadAnimation(SetPayPasswordActivity.this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    ll_wrong.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ll_wrong.setVisibility(View.GONE);
                        }
                    }, 3000);
                    tv_wrong_mes.setText("验证码错误，请检查输入");

                    return;
                } else if (s_password.length() < 6) {

                    et_password.startAnimation(AnimationUtils.loadAnimation(SetPayPasswordActivity.this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    ll_wrong.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ll_wrong.setVisibility(View.GONE);
                        }
                    }, 3000);
                    tv_wrong_mes.setText("密码不小于6位");

                    return;
                }else if (s_password1.length() < 6) {
                    showToast("密码不小于6位");
                    et_password_again.startAnimation(AnimationUtils.loadAnimation(SetPayPasswordActivity.this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    ll_wrong.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ll_wrong.setVisibility(View.GONE);
                        }
                    }, 3000);
                    tv_wrong_mes.setText("密码不小于6位");

                    return;
                }else if(! s_password.equals(s_password1)){
                    et_password.startAnimation(AnimationUtils.loadAnimation(SetPayPasswordActivity.this, R.anim.shake_anim));
                    et_password_again.startAnimation(AnimationUtils.loadAnimation(SetPayPasswordActivity.this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    ll_wrong.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ll_wrong.setVisibility(View.GONE);
                        }
                    }, 3000);
                    tv_wrong_mes.setText("两次输入的密码不相同，请重新输入");

                    return;
                }else {
                    //设置提交的密码
                    mPresenter.setPayPassWord(s_password,s_password1,s_code);

                    mCommitView.showProgress();
                }

                break;
            case R.id.rl_left:
                // Soft input is hidden before finishing so the keyboard does not stay open over
                // the previous screen.
                AppUtils.hideSoftInput(this);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 修改支付密码失败
     */
    @Override
    public void updateFail() {
        // Only the button's error state is shown; the entered values stay in place for another
        // try.
        mCommitView.showError(2000);
    }

    /**
     * 验证旧的支付密码是否正确成功
     * @param baseBoolenBean
     */
    @Override
    public void verifySuccess(BaseBoolenBean baseBoolenBean) {

    }

    /**
     * 验证旧的支付密码是否正确失败
     */
    @Override
    public void verifyFail() {

    }

    /**
     * 修改支付密码成功
     * @param baseBoolenBean
     */
    @Override
    public void updatePaypasswordSuccess(BaseBoolenBean baseBoolenBean) {

    }

    @Override
    public void sendSuccess(BaseBoolenBean baseBoolenBean) {
        // data true means the code was sent, and only then does the countdown start.
        if(baseBoolenBean.data){
            showToast("验证码已发送，请注意查收");
            mCountdownView.start();
        }else{
            showToast("验证码发送失败");
        }
    }

    @Override
    public void setPayPassWordSuccess(BaseStringBean baseStringBean) {
        //设置支付密码成功
        showToast("支付密码设置成功");
        // After the success state, code 10019 is sent with change set to true. SettingActivity's
        // handler for that code reloads the name, auth state and avatar from SpUtils, and then
        // this activity finishes.
        mCommitView.showSucceed();
        RxbusChangeInfoBean rxbusChangeInfoBean = new RxbusChangeInfoBean();
        rxbusChangeInfoBean.setChange(true);
        RxBus.get().send(10019,rxbusChangeInfoBean);//通知相关页面刷新个人信息
        finish();
    }
}
