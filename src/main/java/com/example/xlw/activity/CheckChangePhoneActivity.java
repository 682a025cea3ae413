/*
 * Screen that checks the user's current phone number by SMS code before opening
 * BindNewPhoneActivity. initView shows the number passed in the "phone" extra; a click on the
 * countdown view asks the presenter to send a code, and a click on the next button checks the code
 * length and asks the presenter to verify it. The presenter answers through sendSuccess,
 * verifySuccess or verifyFail, so the countdown starts only once sending is confirmed and the
 * screen finishes only on a confirmed code. The other LoginView callbacks are left empty here.
 */
package com.example.xlw.activity;

import android.os.Bundle;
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
import com.example.xlw.bean.HuiyuanBean;
import com.example.xlw.contract.PersonalContract;
import com.example.xlw.presenter.PersonalPresenter;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.CountdownView;
import com.example.xlw.view.InputTextManager;
import com.example.xlw.view.RegexEditText;
import com.example.xlw.view.SubmitButton;

public class CheckChangePhoneActivity extends BaseMVPCompatActivity<PersonalContract.PersonalPresenter, PersonalContract.PersonalMode> implements PersonalContract.LoginView {


    @BindView(R.id.et_code)
    RegexEditText mCodeView;
    @BindView(R.id.cv_register_countdown)
    CountdownView mCountdownView;
    @BindView(R.id.btn_next)
    SubmitButton mCommitView;
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Number from the launching intent; stays null if the extra is absent and is then passed as is
     * to sendSms and verifySms.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_change_phone;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers this screen with the shared activity collector.
        ActivityCollector.getInstance().pushOneActivity(this);
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());

        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        // The cast requires v_sb's parent to be a LinearLayout, or it throws ClassCastException;
        // giving the spacer the status bar's height keeps the title bar below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);
        tv_title.setText("绑定手机号码");
        phone = getIntent().getStringExtra("phone");
        tv_phone.setText(phone);

        // Links the code field to the commit button through InputTextManager.
        InputTextManager.with(this)
                .addView(mCodeView)
                .setMain(mCommitView)
                .build();
    }

    @Override
    public void sendSuccess(BaseBoolenBean baseBoolenBean) {
        // data carries the server's yes or no; only a yes starts the countdown, so after a failed
        // send the countdown view can be tapped again at once.
        if (baseBoolenBean.data) {
            showToast("验证码已发送，请注意查收");
            mCountdownView.start();
        } else {
            showToast("验证码发送失败");
        }
    }

    @Override
    public void verifySuccess(BaseBoolenBean baseBoolenBean, String mobile, String code) {
        // The next screen opens and this one finishes, so Back does not return to the code step.
        if (baseBoolenBean.data) {
            startActivity(BindNewPhoneActivity.class);
            finish();
        } else {
            // A negative answer and a failed call both end in the same 1000 * 2 error on the
            // button, so the user sees no difference between them.
            mCommitView.showError(1000 * 2);
        }
    }

    @Override
    public void verifyFail(BaseBoolenBean baseBoolenBean, String mobile) {
        mCommitView.showError(1000 * 2);
    }

    @Override
    public BasePresenter initPresenter() {
        return PersonalPresenter.newInstance();
    }

    @Override
    public void updateNameSuccess(BaseStringBean baseStringBean, String name) {

    }

    @Override
    public void updateSexSuccess(BaseStringBean baseStringBean) {

    }

    @Override
    public void updateAvatarSuccess(BaseBoolenBean baseBoolenBean) {

    }

    @Override
    public void updateSignatureSuccess(BaseStringBean baseStringBean) {

    }

    @Override
    public void changeMobileSuccess(BaseStringBean baseStringBean) {

    }

    @Override
    public void changeMobileFail(BaseStringBean baseStringBean) {

    }

    @Override
    public void memberCentreSuccess(HuiyuanBean huiyuanBean) {

    }

    @OnClick({R.id.rl_left, R.id.cv_register_countdown, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                AppUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.cv_register_countdown:
                AppUtils.hideSoftInput(this);
                // Asks for a code for the shown number; the countdown is not started here but in
                // sendSuccess.
                mPresenter.sendSms(phone, "60");
                break;
            case R.id.btn_next:
                AppUtils.hideSoftInput(this);
                String code = mCodeView.getText().toString();
                // The code must have exactly sms_code_length characters; with a length of 6, an
                // input of 5 or 7 characters is rejected here without any presenter call.
                if (code.length() != getResources().getInteger(R.integer.sms_code_length)) {
                    mCodeView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    mCommitView.showError(1000 * 2);
                    showToast("验证码错误，请检查输入");
                } else {
                    hiddenKeyboard();
                    // The request goes out before the button shows progress; the result comes back
                    // through verifySuccess or verifyFail.
                    mPresenter.verifySms(phone, code);
                    mCommitView.showProgress();
                }
                break;
            default:
                break;
        }
    }
}
