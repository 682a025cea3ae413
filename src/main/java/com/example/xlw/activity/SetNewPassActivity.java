/*
 * Lets the user enter a new password twice and checks the pair before showing progress on the
 * submit button. initView sizes the status-bar spacer, sets the title and registers both password
 * fields with the submit button through InputTextManager. A tap on btn_next runs three checks in
 * order. Each failed check shakes the offending field, shows an error state on the button, and
 * shows the ll_wrong banner with a message that is hidden 3000 ms later. The presenter callbacks
 * finish the screen on success or show the button's error state on failure.
 */
package com.example.xlw.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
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
import com.example.xlw.view.InputTextManager;
import com.example.xlw.view.PasswordEditText;
import com.example.xlw.view.SubmitButton;

/**
 * 忘记密码
 */
public class SetNewPassActivity extends BaseMVPCompatActivity<ForgotPassContract.ForgotPassPresenter, ForgotPassContract.ForgotPassMode> implements ForgotPassContract.LoginView {

    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_password)
    PasswordEditText et_password;
    @BindView(R.id.et_password_again)
    PasswordEditText et_password_again;
    @BindView(R.id.btn_next)
    SubmitButton mCommitView;
    @BindView(R.id.ll_wrong)
    LinearLayout ll_wrong;
    @BindView(R.id.tv_wrong_mes)
    TextView tv_wrong_mes;

    @Override
    public BasePresenter initPresenter() {
        return ForgotPassPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_new_pass;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        //顶部状态栏高度
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        params2.height = statusBarHeight;
        v_sb.setLayoutParams(params2);
        tv_title.setText("修改密码");

        InputTextManager.with(this)
                .addView(et_password)
                .addView(et_password_again)
                .setMain(mCommitView)
                .build();
    }


    @OnClick({R.id.rl_left, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                AppUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.btn_next:
                // Both texts are read once and every check compares these copies, so the order of
                // checks decides which message wins; a first field of "abc12" (5 characters) fails
                // the first check even if the second field is also short.
                String str = et_password.getText().toString();
                String str2 = et_password_again.getText().toString();
                if (str.length() < 6) {
                    et_password.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    ll_wrong.setVisibility(View.VISIBLE);
                    // A delayed task on the main thread hides the banner again after 3000 ms; the
                    // message text is set just after showing it, before the screen is next drawn.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_wrong.setVisibility(View.GONE);
                        }
                    }, 3000);
                    tv_wrong_mes.setText("密码不小于6位");
                    return;
                }
                // Reached only when the first field has at least 6 characters; unlike the other
                // two checks it also shows a toast with the same message.
                if (str2.length() < 6) {
                    showToast("密码不小于6位");
                    et_password_again.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    ll_wrong.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_wrong.setVisibility(View.GONE);
                        }
                    }, 3000);
                    tv_wrong_mes.setText("密码不小于6位");
                    return;
                }
                // Lengths alone are not enough: "abcdef" and "abcdeg" both pass the two length
                // checks and are stopped here, with both fields shaken.
                if (!str.equals(str2)) {
                    et_password.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    et_password_again.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    ll_wrong.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_wrong.setVisibility(View.GONE);
                        }
                    }, 3000);
                    tv_wrong_mes.setText("两次输入的密码不相同，请重新输入");
                    return;
                }
                // Reached only when both fields hold 6 or more characters and are equal.
                hiddenKeyboard();
                mCommitView.showProgress();
                break;
        }
    }
    /**
     * sendSuccess, verifySuccess, verifyFail and updateFailToLogin are required by
     * ForgotPassContract.LoginView and do nothing on this screen.
     */
    @Override
    public void sendSuccess(BaseBoolenBean bean) {

    }

    @Override
    public void updateSuccess(BaseStringBean bean) {

        showToast("密码修改成功");
        mCommitView.showSucceed();
        finish();
    }

    @Override
    public void updateFail() {
        mCommitView.showError(2000);
    }

    @Override
    public void verifySuccess(BaseBoolenBean bean) {

    }

    @Override
    public void verifyFail() {
    }

    @Override
    public void updateFailToLogin() {
    }
}
