/*
 * Sets or changes a login password using a phone number, an SMS code and a new password typed
 * twice. The phone number arrives as an intent extra, and the title depends on whether shared
 * preferences hold a stored password. Tapping the countdown view asks the presenter to send a
 * code. Tapping the submit button validates the inputs in order and, if every check passes, asks
 * the presenter to update the password. The presenter answers through sendSuccess, updateSuccess,
 * updateFail and updateFailToLogin, which drive the submit button's state.
 */
package com.example.xlw.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.example.xlw.contract.ForgotPassContract;
import com.example.xlw.presenter.ForgotPassPresenter;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.view.CountdownView;
import com.example.xlw.view.InputTextManager;
import com.example.xlw.view.KeyboardWatcher;
import com.example.xlw.view.PasswordEditText;
import com.example.xlw.view.RegexEditText;
import com.example.xlw.view.SubmitButton;

/**
 * The activity is its own editor-action listener and keyboard-state listener, so initView
 * registers this for both.
 */
public class ChangePasswordActivity extends BaseMVPCompatActivity<ForgotPassContract.ForgotPassPresenter, ForgotPassContract.ForgotPassMode>
        implements ForgotPassContract.LoginView
        , TextView.OnEditorActionListener
        , KeyboardWatcher.SoftKeyboardStateListener {

    @BindView(R.id.cv_register_countdown)
    CountdownView mCountdownView;
    @BindView(R.id.et_phone)
    TextView mPhoneView;
    @BindView(R.id.et_code)
    RegexEditText mCodeView;
    @BindView(R.id.btn_next)
    SubmitButton mCommitView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_password)
    PasswordEditText et_password;
    @BindView(R.id.et_password_again)
    PasswordEditText et_password_again;
    @BindView(R.id.tv_wrong_mes)
    TextView tv_wrong_mes;
    @BindView(R.id.ll_wrong)
    LinearLayout ll_wrong;
    @BindView(R.id.v_sb)
    View v_sb;

    @Override
    public BasePresenter initPresenter() {
        return ForgotPassPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Resets the screen adapter for this activity, then applies it to the whole decor view
        // tree that is already inflated.
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(this.getWindow().getDecorView());
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        // v_sb is resized to the status bar height. The cast requires v_sb's parent to be a
        // LinearLayout; otherwise it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);
        // A missing or empty stored password selects the set-password title, and any other value
        // selects the change-password title; only the title differs after that.
        String spPassword = SpUtils.getString(mContext, "USER_sPassword", "");
        if (TextUtils.isEmpty(spPassword)){
            tv_title.setText("设置密码");
        }else {
            tv_title.setText("修改密码");
        }
        // Only the code field sends its IME action to onEditorAction.
        mCodeView.setOnEditorActionListener(this);

        // If the extra is absent, getStringExtra returns null, and setText(null) shows an empty
        // field.
        phone = getIntent().getStringExtra("phone");
        mPhoneView.setText(phone);

        // Keyboard open and close callbacks below hide and restore the submit button.
        KeyboardWatcher.with(this).setListener(this);

        // EditText input content manager
        InputTextManager.with(this)
                .addView(mPhoneView)
                .addView(mCodeView)
                .addView(et_password)
                .addView(et_password_again)
                .setMain(mCommitView)
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        // GONE also removes the button from layout while the keyboard is up; onSoftKeyboardClosed
        // makes it visible again.
        mCommitView.setVisibility(View.GONE);
    }

    @Override
    public void onSoftKeyboardClosed() {
        mCommitView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Identify soft keyboard's done key
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Commit button is enabled
            if (mCommitView.isEnabled()){
                // The done key counts as a submit tap only when the button is enabled. Returning
                // true consumes the action; false leaves it to the TextView's default handling.
                onViewClicked(mCommitView);
                return true;
            }
        }
        return false;
    }

    @Override
    public void verifySuccess(BaseBoolenBean bean) {

    }

    @Override
    public void sendSuccess(BaseBoolenBean bean) {
        // bean.data reports whether the code was sent, and the countdown starts only when it is
        // true.
        if (bean.data) {
            showToast("验证码已发送，请注意查收");
            mCountdownView.start();
        } else {
            showToast("验证码发送失败");
        }
    }

    @Override
    public void verifyFail() {

    }
    @Override
    public void updateSuccess(BaseStringBean bean) {
        showToast("密码修改成功");
        // Shows the button's success state and a toast, then finish closes the screen at once.
        mCommitView.showSucceed();
        finish();
    }

    @Override
    public void updateFail() {
        mCommitView.showError(2000);
    }

    /**
     * Phone number from the intent, set in initView and shown in mPhoneView. The click handler
     * reads mPhoneView's current text, not this field.
     */
    private String phone;

    @Override
    public void updateFailToLogin() {
        // Handled the same way as updateFail: the button shows its error state and the screen
        // stays open.
        mCommitView.showError(2000);
    }
    @OnClick({R.id.cv_register_countdown, R.id.btn_next, R.id.rl_left})
    public void onViewClicked(View view) {
        // One handler serves three ids. The ViewBinding wires each id here through a debouncing
        // listener, and onEditorAction calls this directly with mCommitView.
        switch (view.getId()) {
            case R.id.rl_left:
                AppUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.cv_register_countdown:
                // This local shadows the phone field. Only exactly 11 characters pass; anything
                // else shakes the field, shows a toast and returns before sendSms.
                final String phone = mPhoneView.getText().toString();
                if (phone.length()==11){

                } else {
                    this.mPhoneView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    showToast("手机号码输入不正确");
                    return;
                }
                mPresenter.sendSms(phone,"40");
                break;
            case R.id.btn_next:
                // Checks run in a fixed order and stop at the first failure, so only one message
                // shows: phone length 11, code length equal to R.integer.sms_code_length, new
                // password at least 6, repeat at least 6, then both equal. For example, 12345 and
                // 123456 fail at the first password check, not at the mismatch.
                hiddenKeyboard();
                String phone1 = mPhoneView.getText().toString();
                String code = mCodeView.getText().toString();
                String password = et_password.getText().toString();
                String password1 = et_password_again.getText().toString();
                if (phone1.length()!=11) {
                    this.mPhoneView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    ll_wrong.setVisibility(View.VISIBLE);
                    // Each failure shows ll_wrong and posts a hide 3 seconds later on a new
                    // Handler on the main thread. The message text is set after posting, which is
                    // fine because the hide runs later.
                    Handler handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_wrong.setVisibility(View.GONE);
                        }
                    }, 3000);
                    tv_wrong_mes.setText("手机号码输入不正确");
                    return;
                }
                // Only the length is checked here; the code's value is passed on unchecked to
                // updatePassword.
                if (code.length() != getResources().getInteger(R.integer.sms_code_length)) {
                    this.mCodeView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    ll_wrong.setVisibility(View.VISIBLE);
                    Handler handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_wrong.setVisibility(View.GONE);
                        }
                    }, 3000);
                    tv_wrong_mes.setText("验证码错误，请检查输入");
                    return;
                }
                if (password.length()<6){
                    this.et_password.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    ll_wrong.setVisibility(View.VISIBLE);
                    Handler handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_wrong.setVisibility(View.GONE);
                        }
                    }, 3000);
                    tv_wrong_mes.setText("密码不小于6位");
                    return;
                }
                if (password1.length()<6){
                    showToast("密码不小于6位");

                    this.et_password_again.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    ll_wrong.setVisibility(View.VISIBLE);
                    Handler handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_wrong.setVisibility(View.GONE);
                        }
                    }, 3000);
                    tv_wrong_mes.setText("密码不小于6位");
                    return;
                }
                // An exact string comparison, so any difference in case or spacing counts as a
                // mismatch, and both fields shake.
                if (!password.equals(password1)){
                    this.et_password.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    this.et_password_again.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    mCommitView.showError(2000);

                    ll_wrong.setVisibility(View.VISIBLE);
                    Handler handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_wrong.setVisibility(View.GONE);
                        }
                    }, 3000);
                    tv_wrong_mes.setText("两次输入的密码不相同，请重新输入");
                    return;
                }
                // Arguments go in the order password, phone, code. showProgress holds the button
                // in progress until updateSuccess switches it to success or updateFail or
                // updateFailToLogin switches it to error.
                mPresenter.updatePassword(password,phone1,code);
                mCommitView.showProgress();
                break;
        }
    }
}
