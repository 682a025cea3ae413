/*
 * Screen for changing the signed-in user's phone number: the user types a new number, requests an
 * SMS code for it, then submits the number and code together. Each click goes to onViewClicked,
 * which checks the input locally and passes only valid requests to the presenter (sendSms,
 * changeMobile). The presenter answers through the view callbacks: sendSuccess starts the
 * countdown, changeMobileFail marks the button as failed, and changeMobileSuccess posts a change
 * event on RxBus and closes every activity held by ActivityCollector. The remaining callbacks of
 * the shared personal contract do nothing on this screen.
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
import com.example.xlw.bean.RxbusChangephoneBean;
import com.example.xlw.contract.PersonalContract;
import com.example.xlw.presenter.PersonalPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.view.CountdownView;
import com.example.xlw.view.InputTextManager;
import com.example.xlw.view.RegexEditText;
import com.example.xlw.view.SubmitButton;

/**
 * Implements PersonalContract.LoginView, so it must provide every callback of that interface,
 * including the profile-update ones this screen ignores.
 */
public class BindNewPhoneActivity extends BaseMVPCompatActivity<PersonalContract.PersonalPresenter, PersonalContract.PersonalMode> implements PersonalContract.LoginView {


    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_phone)
    RegexEditText mPhoneView;
    @BindView(R.id.et_code)
    RegexEditText mCodeView;
    @BindView(R.id.btn_next)
    SubmitButton mCommitView;
    @BindView(R.id.cv_register_countdown)
    CountdownView mCountdownView;

    @Override
    public BasePresenter initPresenter() {
        return PersonalPresenter.newInstance();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Resets screen adaptation for this activity, then scales the whole decor view tree, so
        // every bound view is sized before the status-bar spacer is adjusted below.
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // 获取到手机的状态栏高度
        int statusBarHeight1 = ScreenUitl.getStatusBarHeight(BindNewPhoneActivity.this);

        // The cast assumes v_sb sits inside a LinearLayout and would throw ClassCastException
        // otherwise; the spacer is sized to the status bar height so the title starts below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight1;
        v_sb.setLayoutParams(layoutParams);
        tv_title.setText("绑定手机号码");
        // 通过按钮管理器绑定按钮
        InputTextManager.with(this).addView(mPhoneView).addView(mCodeView).setMain(mCommitView).build();
    }

    @OnClick({ R.id.btn_next, R.id.cv_register_countdown,R.id.rl_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                AppUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.cv_register_countdown:
                // 隐藏软键盘
                AppUtils.hideSoftInput(this);
                String phone = mPhoneView.getText().toString();
                // Only the length is checked, so a 10- or 12-character entry is rejected and any
                // 11-character entry is sent on.
                if (phone.length()!=11){
                    // 输入框抖动
                    mPhoneView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    showToast("手机号码输入不正确");
                }else {
                    // The countdown does not start here; it starts in sendSuccess, and only when
                    // the server reports the code as sent.
                    mPresenter.sendSms(phone,"60");
                }
                // 获取验证码
                break;
            case R.id.btn_next:
                // 下一步
                String phone1 = mPhoneView.getText().toString();
                String code = mCodeView.getText().toString();
                // 验证输入是否正确
                if (phone1.length()!=11){
                    // 输入框抖动
                    mPhoneView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    // 提交按钮抖动，异常
                    mCommitView.showError(2000);
                    showToast("手机号码输入不正确");
                }else if (code.length()!= getResources().getInteger(R.integer.sms_code_length)){
                    // 输入框抖动
                    mCodeView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    // 提交按钮抖动，异常or错误
                    mCommitView.showError(2000);
                    showToast("验证码错误，请检查输入");
                }else {
                    hiddenKeyboard();
                    // The button stays in its progress state until changeMobileSuccess or
                    // changeMobileFail replaces it.
                    mPresenter.changeMobile(phone1,code);
                    mCommitView.showProgress();

                }
                break;
        }
    }

    @Override
    public void sendSuccess(BaseBoolenBean bean) {
        // bean.data is the server's yes/no for the send; a false reply shows a failure toast and
        // leaves the countdown idle so the user can ask again.
        if (bean.data) {
            showToast("验证码已发送，请注意查收");
            mCountdownView.start();
        }else{
            showToast("验证码发送失败");
        };
    }

    @Override
    public void verifySuccess(BaseBoolenBean bean, String nm, String code) {

    }

    @Override
    public void verifyFail(BaseBoolenBean bean, String nm) {

    }

    @Override
    public void changeMobileSuccess(BaseStringBean bean) {
        showToast("手机号修改成功");
        RxbusChangephoneBean changephoneBean = new RxbusChangephoneBean();
        changephoneBean.setChange(true);
        // The event is posted on the RxBus channel 10018 before any screen closes, so subscribers
        // get it while they are still alive.
        RxBus.get().send(10018,changephoneBean);
        // Closes the activities registered with ActivityCollector; the finish() that follows
        // closes this screen even if it is not registered there.
        ActivityCollector.getInstance().finishAllActivity();
        finish();

    }

    /**
     * On failure only the button's error state is shown for 2000 ms, with no toast and no change
     * to the inputs, so the user can resubmit.
     */
    @Override
    public void changeMobileFail(BaseStringBean bean) {
        // 提交按钮抖动，异常
        mCommitView.showError(2000);
    }

    @Override
    public void memberCentreSuccess(HuiyuanBean bean) {

    }

    @Override
    public void updateNameSuccess(BaseStringBean bean, String nickName) {

    }

    @Override
    public void updateAvatarSuccess(BaseBoolenBean bean) {

    }

    @Override
    public void updateSexSuccess(BaseStringBean bean) {

    }

    @Override
    public void updateSignatureSuccess(BaseStringBean bean) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_new_phone;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }
}
