/*
 * Screen that attaches a phone number to an account identified by the "uuid" intent extra and then
 * signs the user in. Getting the code and submitting work as in the phone-change screen, but
 * submitting only verifies the code (verifySms). When verification succeeds, verifySuccess calls
 * bindMobile, and the server's reply arrives in bindSuccess. bindSuccess stores the token and each
 * member field with SpUtils, sets up the Sobot chat SDK for the user, posts a login event on RxBus
 * and closes the screen. The steps must run in this order: the bind request is sent only after the
 * code has been verified.
 */
package com.example.xlw.activity;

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
import com.example.xlw.bean.LoginBean;
import com.example.xlw.bean.RxbusLoginBean;
import com.example.xlw.bean.UserInfoBean;
import com.example.xlw.contract.BindPhoneContract;
import com.example.xlw.presenter.BindPhonePresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.utils.ToLoginUtil;
import com.example.xlw.view.CountdownView;
import com.example.xlw.view.InputTextManager;
import com.example.xlw.view.RegexEditText;
import com.example.xlw.view.SubmitButton;
import com.sobot.chat.SobotApi;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.apiUtils.SobotBaseUrl;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;

/**
 * describe： 绑定手机
 */

public class BindPhoneActivity extends BaseMVPCompatActivity<BindPhoneContract.BindPhonePresenter, BindPhoneContract.BindPhoneMode> implements BindPhoneContract.LoginView, TextView.OnEditorActionListener {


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
    /**
     * Read once from the launching intent in initView and passed unchanged to bindMobile; it is
     * null if the extra was not supplied.
     */
    private String uuid;


    @Override
    public BasePresenter initPresenter() {
        return BindPhonePresenter.newInstance();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // 获取到手机的状态栏高度
        int statusBarHeight1 = ScreenUitl.getStatusBarHeight(BindPhoneActivity.this);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight1;
        v_sb.setLayoutParams(layoutParams);
        tv_title.setText("绑定手机");
        uuid = getIntent().getStringExtra("uuid");
        // 设置验证码输入框监听
        mCodeView.setOnEditorActionListener(this);
        // 通过按钮管理器绑定按钮
        InputTextManager.with(this).addView(mPhoneView).addView(mCodeView).setMain(mCommitView).build();
    }

    /**
     * Treats the keyboard's Done action on the code field as a tap on the submit button, so the
     * same checks in onViewClicked apply.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 判断是否按下了行为执行键
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // 按钮处于可用状态
            if (mCommitView.isEnabled()) {
                onViewClicked(mCommitView);
                // Returns true only when the tap was forwarded; otherwise false lets the
                // keyboard's default Done handling run, for example while the button is disabled.
                return true;
            }
        }
        return false;
    }

    @OnClick({ R.id.btn_next, R.id.cv_register_countdown,R.id.rl_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                AppUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.cv_register_countdown:
                String phone = mPhoneView.getText().toString();
                // As with the submit check, only the length is tested: any 11-character entry is
                // sent to sendSms.
                if (phone.length()!=11){
                    // 输入框抖动
                    mPhoneView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    showToast("手机号码输入不正确");
                }else {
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
                    // This only checks the code with the server; the binding request is sent later
                    // from verifySuccess.
                    mPresenter.verifySms(phone1,code);
                    mCommitView.showProgress();

                }
                break;
        }
    }

    @Override
    public void sendSuccess(BaseBoolenBean bean) {
        if (bean.data) {
            showToast("验证码已发送，请注意查收");
            mCountdownView.start();
        }else{
            showToast("验证码发送失败");
        };
    }

    /**
     * A success reply can still carry data == false, so the code is treated as valid only when
     * data is true.
     */
    @Override
    public void verifySuccess(BaseBoolenBean bean, String nm) {
        boolean data = bean.data;
        if (data){
            // Sends the value nm supplied by the presenter together with the uuid from the intent;
            // a false result leaves the button in its error state instead.
            mPresenter.bindMobile(nm,uuid);
        }else {
            // 提交按钮抖动，异常
            mCommitView.showError(2000);
        }
    }

    /**
     * A request failure and an invalid code produce the same visible result, the button error
     * shown for 2000 ms.
     */
    @Override
    public void verifyFail(BaseBoolenBean bean, String nm) {
        // 提交按钮抖动，异常
        mCommitView.showError(2000);
    }

    /**
     * Runs only after a successful verify and bind; it replaces the stored session with the
     * server's token and member record.
     */
    @Override
    public void bindSuccess(LoginBean bean, String mobile) {
        showToast("绑定成功");
        LoginBean.DataBean data = bean.data;
        SpUtils.putString(this, "ACCESS_TOKEN",bean.data.token);
        // Sets the static ToLoginUtil.validTicket flag to true together with writing the new
        // token.
        ToLoginUtil.validTicket = true;
        // 获取用户信息
        UserInfoBean member = data.member;
        SpUtils.putString(this,"ACCESS_TOKEN",data.token);
        // Each key is "USER_" followed by the member field's name, and any code reading these
        // values must use the same key string.
        SpUtils.putInt(this,"USER_lID",member.lID);
        SpUtils.putString(this,"USER_sName",member.sName);
        SpUtils.putString(this,"USER_OwnerID",member.OwnerID);
        SpUtils.putString(this,"USER_NewUserID",member.NewUserID);
        SpUtils.putString(this,"USER_EditUserID",member.EditUserID);
        SpUtils.putInt(this,"USER_FromMemberID",member.FromMemberID);
        SpUtils.putString(this,"USER_PathID",member.PathID);
        SpUtils.putString(this,"USER_dNewDate",member.dNewDate);
        SpUtils.putString(this,"USER_dEditDate",member.dEditDate);
        SpUtils.putString(this,"USER_dLastLoginDate",member.dLastLoginDate);
        SpUtils.putString(this,"USER_sMobile",member.sMobile);
        // This key and the two pay-password keys below are written as empty strings rather than
        // taken from member, so they overwrite any earlier value.
        SpUtils.putString(this,"USER_sPass","");
        SpUtils.putString(this,"USER_sAvatar",member.sAvatar);
        SpUtils.putString(this,"USER_sAvatarPath",member.sAvatarPath);
        SpUtils.putString(this,"USER_sCountry",member.sCountry);
        SpUtils.putString(this,"USER_sProvince",member.sProvince);
        SpUtils.putString(this,"USER_sCity",member.sCity);
        SpUtils.putString(this,"USER_SexID",member.SexID);
        SpUtils.putString(this,"USER_sLanguage",member.sLanguage);
        SpUtils.putString(this,"USER_sUserAccessToken",member.sUserAccessToken);
        SpUtils.putString(this,"USER_sUserRefreshToken",member.sUserRefreshToken);
        SpUtils.putString(this,"USER_sOpenID",member.sOpenID);
        SpUtils.putString(this,"USER_dTokenExpiresTime",member.dTokenExpiresTime);
        SpUtils.putString(this,"USER_sScope",member.sScope);
        SpUtils.putString(this,"USER_WeChatSessionID",member.WeChatSessionID);
        SpUtils.putString(this,"USER_sNote",member.sNote);
        SpUtils.putString(this,"USER_sLastLoginIP",member.sLastLoginIP);
        SpUtils.putString(this,"USER_sUnionID",member.sUnionID);
        SpUtils.putString(this,"USER_VipID",member.VipID);
        SpUtils.putString(this,"USER_SysUserID",member.SysUserID);
        SpUtils.putString(this,"USER_sAccount",member.sAccount);
        SpUtils.putString(this,"USER_sInvite",member.sInvite);
        SpUtils.putString(this,"USER_sPaypassword","");
        SpUtils.putString(this,"USER_sPayconfirmpassword","");
        SpUtils.putString(this,"USER_sPassword",member.sPassword);
        SpUtils.putString(this,"USER_token",member.token);
        SpUtils.putString(this,"USER_isAuthentication",member.isAuthentication);

        // 存储用户信息用于智齿平台显示
        Information information = new Information();
        information.setApp_key("YOUR_SOBOT_APP_KEY");
        // The numeric id becomes a string, for example 42 becomes "42"; the same string is passed
        // to initSobotSDK and checkIMConnected so all three refer to the same user.
        information.setPartnerid(member.lID+"");
        information.setShowCloseBtn(true);
        information.setUser_nick(member.sName);
        information.setUser_tels(member.sMobile);
        information.setFace(member.sAvatarPath);
        SpUtils.saveObject(this, "KEFU_infomation",information);
        // The SDK options, host and title mode are set before initSobotSDK, and the connection
        // check runs last, after initialisation.
        ZCSobotApi.setEvaluationCompletedExit(this, true);
        ZCSobotApi.setNotificationFlag(this, true, R.drawable.sobot_logo_small_icon, R.drawable.sobot_logo_icon);
        //此处填自己服务器地址
        SobotBaseUrl.setApi_Host("https://www.soboten.com");
        //聊天窗口模式设置
        SobotApi.setChatTitleDisplayMode(this, SobotChatTitleDisplayMode.Default, "", true);
        //此处填写开通智齿平台的appKey
        ZCSobotApi.initSobotSDK(this, "YOUR_SOBOT_APP_KEY", member.lID+"");
        // Passes the application context rather than this activity, because the activity is about
        // to finish.
        ZCSobotApi.checkIMConnected(getApplicationContext(), member.lID+"");

        //发送绑定手机成功的通知
        RxbusLoginBean login = new RxbusLoginBean();
        login.setLogin(true);
        // The login event goes out on the RxBus channel 10001 before finish(), so subscribers can
        // refresh while this screen is still alive.
        RxBus.get().send(10001,login);

        // Only this screen closes; other activities are left open, unlike the phone-change flow,
        // which closes every collected activity.
        finish();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

}
