/*
 * Runs the forgot-password screen, where the user enters a phone number, an SMS code and a new
 * password twice, requests a code, and submits. Clicks go through onViewClicked, which validates
 * locally and then calls the presenter's sendSms or updatePassword. The presenter answers through
 * sendSuccess, updateSuccess, updateFail and updateFailToLogin, which drive the countdown and the
 * commit button's progress, success and error states. The keyboard's Done key on the code field
 * and the soft-keyboard watcher both act on that same commit button.
 */
package com.example.xlw.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.BaseStringBean;
import com.example.xlw.contract.ForgotPassContract;
import com.example.xlw.presenter.ForgotPassPresenter;
import com.example.xlw.rxmanage.ActivityCollector;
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
 * 忘记密码界面
 */
public class ForgotPasswActivity extends BaseMVPCompatActivity<ForgotPassContract.ForgotPassPresenter,ForgotPassContract.ForgotPassMode> implements ForgotPassContract.LoginView, TextView.OnEditorActionListener, KeyboardWatcher.SoftKeyboardStateListener {



    @BindView(R.id.v_sb)//状态栏填充
            View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_phone)
    RegexEditText mPhoneView;
    @BindView(R.id.et_code)
    RegexEditText mCodeView;
    @BindView(R.id.et_password)//密码
            PasswordEditText et_password;
    @BindView(R.id.et_password_again)//确认密码
            PasswordEditText et_password_again;
    @BindView(R.id.cv_register_countdown)//倒计时
            CountdownView mCountdownView;
    @BindView(R.id.ll_wrong)//错误提示
            LinearLayout ll_wrong;
    @BindView(R.id.tv_wrong_mes)//错误提示
            TextView tv_wrong_mes;
    @BindView(R.id.btn_next)//确定
            SubmitButton mCommitView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_passw;
    }

    @Override
    protected int getTitleBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        //获取状态栏高度
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        //状态栏填充布局的高度设为状态栏高度
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams(); //取控件v_sb当前的布局参数
        linearParams.height = statusBarHeight;
        v_sb.setLayoutParams(linearParams); //使设置好的布局参数应用到控件v_sb

        tv_title.setText("忘记密码");
        // Only the code field forwards editor actions, so Done on the other fields does not
        // submit.
        mCodeView.setOnEditorActionListener(this);
        KeyboardWatcher.with(this)
                .setListener(this);
        // Groups the four inputs with mCommitView as the main view; onEditorAction later checks
        // that button's isEnabled() before submitting.
        InputTextManager.with(this)
                .addView(mPhoneView)
                .addView(mCodeView)
                .addView(et_password)
                .addView(et_password_again)
                .setMain(mCommitView)
                .build();
    }


    @Override
    public BasePresenter initPresenter() {
        return ForgotPassPresenter.newInstance();
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardSize) {
        mCommitView.setVisibility(View.GONE);
    }

    @Override
    public void onSoftKeyboardClosed() {
        mCommitView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Returns true to consume Done only when a submit actually ran; otherwise false leaves the
        // key to the default editor handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (mCommitView.isEnabled()) {
                // 键盘完成键等同点击确定
                onViewClicked(mCommitView);
                return true;
            }
        }
        return false;
    }



    @OnClick({R.id.rl_left, R.id.cv_register_countdown, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left://退出
                AppUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.cv_register_countdown://发送验证码
                String phoneStr = mPhoneView.getText().toString();
                // Only the character count is checked: any 11 characters pass, while a 10-digit
                // entry, for example, shakes the field and returns before any SMS request.
                if (phoneStr.length() !=11) {
                    mPhoneView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    showToast("手机号码输入不正确");
                    return;
                }
                // The countdown is not started here; it starts in sendSuccess only once the server
                // reports the code as sent.
                mPresenter.sendSms(phoneStr,"30");
                break;
            case R.id.btn_next://确认
                // The keyboard is hidden first because the commit button is GONE while it is open,
                // and the error or progress state below is shown on that button.
                hiddenKeyboard();
                String phoneStr2 = mPhoneView.getText().toString();
                String codeStr = mCodeView.getText().toString();
                String password = et_password.getText().toString();
                String password_again = et_password_again.getText().toString();


                // Checks run in the order phone, code, password, confirmation, equality. The first
                // failure shakes its field, puts the button in error for 2000 ms, shows the
                // message banner and returns, so only one message appears at a time.
                if (phoneStr2.length() != 11) {
                    mPhoneView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    ll_wrong.setVisibility(View.VISIBLE);
                    // Each failure posts its own 3000 ms hide and none is cancelled: failing at 0
                    // s and again at 2 s hides the banner at 3 s, one second after the second
                    // message.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ll_wrong.setVisibility(View.GONE);
                        }
                    }, 3000);
                    tv_wrong_mes.setText("手机号码输入不正确");
                    return;
                }
                // The code must have exactly the length given in the sms_code_length integer
                // resource, neither shorter nor longer.
                if (codeStr.length() != getResources().getInteger(R.integer.sms_code_length)) {
                    mCodeView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    ll_wrong.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ll_wrong.setVisibility(View.GONE);
                        }
                    }, 3000);
                    tv_wrong_mes.setText("验证码错误，请检查输入");
                    return;
                }
                if (password.length() < 6) {
                    et_password.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    ll_wrong.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ll_wrong.setVisibility(View.GONE);
                        }
                    }, 3000);
                    tv_wrong_mes.setText("密码不小于6位");
                    return;
                }
                if (password_again.length() < 6) {
                    // This branch alone also shows a toast, besides the banner.
                    showToast("密码不小于6位");
                    et_password_again.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    ll_wrong.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ll_wrong.setVisibility(View.GONE);
                        }
                    }, 3000);
                    tv_wrong_mes.setText("密码不小于6位");
                    return;
                }
                // The lengths were checked first, so this only compares two passwords of at least
                // 6 characters, and the comparison is exact and case-sensitive.
                if (!password.equals(password_again)) {
                    et_password.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    et_password_again.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    ll_wrong.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ll_wrong.setVisibility(View.GONE);
                        }
                    }, 3000);
                    tv_wrong_mes.setText("两次输入的密码不相同，请重新输入");
                    return;
                }
                // Arguments go in the order password, phone, code; the button shows progress until
                // updateSuccess or one of the fail callbacks changes it.
                mPresenter.updatePassword(password, phoneStr2, codeStr);
                mCommitView.showProgress();

                break;

        }
    }

    @Override
    public void verifySuccess(BaseBoolenBean returnT) {

    }

    @Override
    public void verifyFail() {

    }
    @Override
    public void sendSuccess(BaseBoolenBean result) {
        // data is the server's boolean for whether the code went out; only true starts the
        // countdown, while false just shows a failure toast.
        if (result.data){
            showToast("验证码已发送，请注意查收");
            mCountdownView.start();
        }else {
            showToast("验证码发送失败");
        }

    }

    @Override
    public void updateSuccess(BaseStringBean bean) {
        showToast("密码修改成功");
        // The success state is set just before finish(), so it is visible only until the screen
        // closes.
        mCommitView.showSucceed();
        finish();
    }

    @Override
    public void updateFail() {

        mCommitView.showError(2000);
    }

    @Override
    public void updateFailToLogin() {
        Toast.makeText(this, "该手机号暂未注册，请先注册", Toast.LENGTH_SHORT).show();
        // The collector clears its tracked activities before LoginPhoneActivity is launched, so
        // the login screen opened next comes after the clearing.
        ActivityCollector.getInstance().finishAllActivity();
        startActivity(LoginPhoneActivity.class);
        mCommitView.showError(2000);
        finish();
    }
}
