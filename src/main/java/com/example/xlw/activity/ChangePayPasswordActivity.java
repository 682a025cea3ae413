/*
 * Changes the payment password: the user enters the old password and the new one twice, and the
 * presenter is asked to update it. On submit, the checks run in order and stop at the first
 * failure, which shakes the field and shows the button's error state. The presenter answers
 * through updatePaypasswordSuccess, setPayPassWordSuccess or updateFail. The forget link opens
 * SetPayPasswordActivity with the stored mobile number and closes this screen.
 */
package com.example.xlw.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.xlw.utils.SpUtils;
import com.example.xlw.view.InputTextManager;
import com.example.xlw.view.KeyboardWatcher;
import com.example.xlw.view.PasswordEditText;
import com.example.xlw.view.SubmitButton;

public class ChangePayPasswordActivity extends BaseMVPCompatActivity<PayPassContract.PayPassPresenter, PayPassContract.PayPassMode>
        implements PayPassContract.LoginView
        , TextView.OnEditorActionListener
        , KeyboardWatcher.SoftKeyboardStateListener {

    @BindView(R.id.btn_next)
    SubmitButton mCommitView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_password_old)
    PasswordEditText et_password_old;
    @BindView(R.id.et_password)
    PasswordEditText et_password;
    @BindView(R.id.et_password_again)
    PasswordEditText et_password_again;
    @BindView(R.id.v_sb)
    View v_sb;

    @Override
    public BasePresenter initPresenter() {
        return PayPassPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(this.getWindow().getDecorView());
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        // The cast requires v_sb's parent to be a LinearLayout; otherwise it throws
        // ClassCastException. The spacer takes the status bar height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);
        // The title is fixed here, unlike the login-password screen, which picks it from stored
        // state.
        tv_title.setText("修改支付密码");


        // Keyboard callbacks hide the submit button while the keyboard is up and restore it
        // afterwards.
        KeyboardWatcher.with(this).setListener(this);

        // EditText input content manager
        InputTextManager.with(this)
                .addView(et_password_old)
                .addView(et_password)
                .addView(et_password_again)
                .setMain(mCommitView)
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pay_password;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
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
                // Treats done as a submit tap only when the button is enabled; returning true
                // consumes the action.
                onViewClicked(mCommitView);
                return true;
            }
        }
        return false;
    }

    @Override
    public void sendSuccess(BaseBoolenBean bean) {

    }

    @Override
    public void verifySuccess(BaseBoolenBean bean) {

    }

    @Override
    public void verifyFail() {

    }
    @Override
    public void updatePaypasswordSuccess(BaseBoolenBean bean) {
        // When bean.data is true, the screen closes. When it is false, the screen stays open with
        // a toast and the error state so the user can retry.
        if (bean.data) {
            showToast("支付密码修改成功");
            finish();
        } else {
            showToast("密码修改失败");
            mCommitView.showError(2000);
        }
    }

    @Override
    public void setPayPassWordSuccess(BaseStringBean bean) {
        showToast("支付密码设置成功");
        mCommitView.showSucceed();
        // Sends a change flag on RxBus under code 10019 before finish, so any subscriber to that
        // code receives it.
        RxbusChangeInfoBean rxbusChangeInfoBean = new RxbusChangeInfoBean();
        rxbusChangeInfoBean.setChange(true);
        RxBus.get().send(10019, rxbusChangeInfoBean);
        finish();
    }

    @Override
    public void updateFail() {
        mCommitView.showError(2000);
    }

    @OnClick({R.id.btn_next, R.id.rl_left,R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                AppUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.btn_next:
                hiddenKeyboard();
                String password_old = et_password_old.getText().toString();
                String password = et_password.getText().toString();
                String password_use = et_password_again.getText().toString();
                // Checks run in order: old at least 6, new at least 6, repeat at least 6, then new
                // equals repeat. The first failure returns. For example, an old password of 12345
                // fails here even if the new entries match.
                if (password_old.length()<6){
                    showToast("旧密码不小于6位");
                    this.et_password_old.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    return;
                }
                if (password.length()<6){
                    showToast("新密码不小于6位");
                    this.et_password.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    return;
                }
                if (password_use.length()<6){
                    showToast("新密码不小于6位");

                    this.et_password_again.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    return;
                }
                // A mismatch shakes both new fields and shows only the button error, with no
                // toast.
                if (!password.equals(password_use)){
                    this.et_password.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    this.et_password_again.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    return;
                }

                // Only the old and new passwords are sent; the repeat entry serves only the local
                // match check.
                mPresenter.updatePaypassword(password_old,password);
                mCommitView.showProgress();
                break;
            case R.id.tv_forget:
                // The mobile number stored under USER_sMobile (empty if absent) is passed as phone
                // with from set to pay. finish then closes this screen, so going back from the
                // next screen skips it.
                String phone = SpUtils.getString(this, "USER_sMobile", "");
                Intent intent = new Intent(ChangePayPasswordActivity.this,SetPayPasswordActivity.class);
                intent.putExtra("from","pay");
                intent.putExtra("phone",phone);
                startActivity(intent);
                finish();
                break;
        }
    }
}
