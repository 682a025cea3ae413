/*
 * Drives the SMS-code login screen. initView sizes the status-bar spacer and wires the inputs and
 * keyboard watcher, and every bound tap, plus the keyboard's done key, goes through onViewClicked.
 * onViewClicked validates input and hands network work to the presenter through sendSms and
 * byMobile. The presenter answers through sendSuccess, loginSuccess and the fail callbacks.
 * loginSuccess stores the token and profile through SpUtils, configures the Sobot customer-service
 * SDK, broadcasts code 10001 on RxBus and finishes. The isAgree flag, flipped by the checkbox
 * image, must be true before either the SMS login or the WeChat authorization is sent.
 */
package com.example.xlw.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.activity.BaseMVPCompatActivity;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.LoginBean;
import com.example.xlw.bean.RxbusLoginBean;
import com.example.xlw.bean.UserInfoBean;
import com.example.xlw.contract.LoginPhoneContract;
import com.example.xlw.presenter.LoginPhonePresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.utils.ToLoginUtil;
import com.example.xlw.view.ClearEditText;
import com.example.xlw.view.CountdownView;
import com.example.xlw.view.InputTextManager;
import com.example.xlw.view.KeyboardWatcher;
import com.example.xlw.view.RegexEditText;
import com.example.xlw.view.ScaleImageView;
import com.example.xlw.view.SubmitButton;
import com.sobot.chat.SobotApi;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.apiUtils.SobotBaseUrl;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * desc   : 手机号码登录界面
 */
public final class LoginPhoneActivity extends BaseMVPCompatActivity<LoginPhoneContract.LoginPhonePresenter, LoginPhoneContract.LoginPhoneMode>
        implements KeyboardWatcher.SoftKeyboardStateListener,
        TextView.OnEditorActionListener, LoginPhoneContract.LoginView {

    /**
     * Spacer whose height initView sets to the measured status bar height, which pushes the
     * content below the transparent title bar returned by getTitleBarColor.
     */
    @BindView(R.id.v_sb)
    View v_sb;
    @BindView(R.id.img_login_cb)
    ImageView img_login_cb;


    /**
     * Despite the name this is a TextView; the keyboard callbacks scale it and shift it
     * vertically.
     */
    @BindView(R.id.iv_login_logo)
    TextView mLogoView;
    /**
     * Holds the server message shown by loginFail inside ll_wrong.
     */
    @BindView(R.id.tv_wrong_mes)
    TextView tv_wrong_mes;
    @BindView(R.id.ll_login_body)
    LinearLayout mBodyLayout;
    @BindView(R.id.ll_login_other)
    LinearLayout mOtherView;
    /**
     * Error banner that loginFail makes visible and hides again after 3000 ms.
     */
    @BindView(R.id.ll_wrong)
    LinearLayout ll_wrong;

    @BindView(R.id.et_login_phone)
    ClearEditText mPhoneView;
    @BindView(R.id.et_register_code)
    RegexEditText mCodeView;
    @BindView(R.id.btn_login_commit)
    SubmitButton mCommitView;

    @BindView(R.id.iv_login_wechat)
    ScaleImageView mWeChatView;
    @BindView(R.id.cv_register_countdown)
    CountdownView mCountdownView;

    /**
     * Scale the logo shrinks to while the keyboard is open; onSoftKeyboardClosed animates back
     * from this same value, so the two stay consistent only through this field.
     */
    private final float mLogoScale = 0.8f;
    /**
     * Duration in milliseconds for both the body slide and the logo animation set.
     */
    private final int mAnimTime = 300;

    /**
     * Replaced with a newly created instance on every WeChat login tap.
     */
    private IWXAPI mWxApi;

    @Override
    public BasePresenter initPresenter() {
        // Supplies the presenter that onViewClicked later calls as mPresenter for sendSms and
        // byMobile.
        return LoginPhonePresenter.newInstance();
    }
    /**
     * Receives RxBus events with code 10001, the same code loginSuccess sends, so this screen
     * finishes when such an event reports a login; a null bean or a logged-out flag leaves it
     * open.
     */
    @Subscribe(code = 10001)
    public void rxBusEvent(RxbusLoginBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.isLogin()){
            finish();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected int getTitleBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // The cast assumes v_sb sits directly in a LinearLayout; any other parent layout would
        // throw ClassCastException here.
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        lp.height = statusBarHeight;
        v_sb.setLayoutParams(lp);

        // Routes the keyboard's action key on the code field to onEditorAction, which can submit
        // without touching the button.
        mCodeView.setOnEditorActionListener(this);

        // Registers both input fields with the commit button as the main view; onEditorAction only
        // submits while that button is enabled.
        InputTextManager.with(this)
                .addView(mPhoneView)
                .addView(mCodeView)
                .setMain(mCommitView)
                .build();
        // Keyboard visibility changes arrive at onSoftKeyboardOpened and onSoftKeyboardClosed.
        KeyboardWatcher.with(this)
                .setListener(this);
        // isAgree starts false on every creation and is not restored from savedInstanceState, so
        // the screen normally opens with the unchecked icon.
        if (!isAgree) {
            img_login_cb.setImageResource(R.mipmap.ic_login_ck_not);
        } else {
            img_login_cb.setImageResource(R.mipmap.ic_login_ck);
        }
    }
    // 是否同意了协议
    private boolean isAgree = false;
    /**
     * Single click handler for all bound views, also called directly by onEditorAction with
     * mCommitView; it branches on the view id.
     */
    @OnClick({R.id.img_close, R.id.img_login_cb,R.id.tv_yinsi, R.id.tv_yonghu,R.id.btn_login_commit, R.id.tv_login_code, R.id.iv_login_wechat, R.id.cv_register_countdown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_login_cb:
                // Flips the agreement flag and keeps the icon matching it, so the icon always
                // shows the current state.
                if (!isAgree) {
                    isAgree = true;
                    img_login_cb.setImageResource(R.mipmap.ic_login_ck);
                } else {
                    isAgree = false;
                    img_login_cb.setImageResource(R.mipmap.ic_login_ck_not);
                }
                break;
            case R.id.tv_yinsi://隐私协议
                // Both agreement links open the same web screen; only the "type" extra differs
                // between them.
                Intent intent1 = new Intent(this, WebTitleBaseHtmlAcitivity.class);
                intent1.putExtra("type", "sPrivacyPolicy");
                startActivity(intent1);
                break;
            case R.id.tv_yonghu://用户服务协议
                Intent intent = new Intent(this, WebTitleBaseHtmlAcitivity.class);
                intent.putExtra("type", "sMemberContract");
                startActivity(intent);
                break;
            case R.id.img_close:
                // 隐藏软键盘
                AppUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.btn_login_commit:
                // 手机号码
                String phone = mPhoneView.getText().toString();
                // 验证码
                String code = mCodeView.getText().toString();

                // Checks run in order: phone exactly 11 characters, then code length equal to
                // R.integer.sms_code_length, then agreement. Each failure returns before the
                // presenter is called. A 10-character phone, for example, shakes the phone field
                // and never reaches the code check.
                if (phone.length() != 11) {
                    // 播放摇晃动画
                    mPhoneView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    // 显示错误提示
                    mCommitView.showError(2000);
                    showToast("手机号码输入不正确");
                    return;
                }

                if (code.length() != getResources().getInteger(R.integer.sms_code_length)) {
                    // 播放摇晃动画
                    mCodeView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    // 显示错误提示
                    mCommitView.showError(2000);
                    showToast("验证码错误，请检查输入");
                    return;
                }

                // 隐藏软键盘
                hiddenKeyboard();
                // The keyboard is hidden before this check, so a refusal here still closes it, and
                // the button error is shown as well as the toast.
                if (!isAgree) {
                    showToast("请阅读并同意隐私用户协议");
                    mCommitView.showError(2000);
                    return;
                }
                // showProgress puts the button into its busy state; loginSuccess or one of the
                // fail callbacks later moves it out of that state.
                mPresenter.byMobile(phone, code);
                mCommitView.showProgress();
                break;
            case R.id.iv_login_wechat://微信登录
                // On this path a refusal shows only the toast; the button gets no error state.
                if (!isAgree){
                    showToast("请阅读并同意隐私用户协议");
                    return;
                }
                loginToWeiXin(this);
                break;
            case R.id.tv_login_code:
                // finish removes this screen, so going back from the account login does not return
                // here.
                AppUtils.hideSoftInput(this);
                startActivity(LoginAccountActivity.class);
                finish();
                break;
            case R.id.cv_register_countdown:
                // 手机号码
                String phone2 = mPhoneView.getText().toString();

                // Only the phone is checked before requesting a code. The countdown starts later
                // in sendSuccess, not here, so a failed send leaves the countdown button usable.
                if (phone2.length() != 11) {
                    // 播放摇晃动画
                    mPhoneView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    showToast("手机号码输入不正确");
                    return;
                }
                // 发送验证码
                mPresenter.sendSms(phone2, "10");
                break;
            default:
                break;
        }
    }

    /**
     * 免密登录：使用SendAuth.Req向微信终端申请授权
     * 微信终端响应SendAuth.Req请求，弹出授权界面
     * 用户点击授权登录按钮完成后微信终端返回到APP
     * 用户完成最终功能
     */
    private void loginToWeiXin(FragmentActivity mContext) {
        // 通过WXAPIFactory工厂创建一个IWXAPI的实例。
        mWxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        // 将该APP注册到微信中
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Sends the authorization request only when WeChat is installed; otherwise it shows the
        // not-installed string resource.
        if (mWxApi != null && mWxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // Asks for the user-info scope in the authorization request.
            req.scope = "snsapi_userinfo";
            // Appends the current time to state, so each request carries a distinct value.
            req.state = "wechat_sdk_demo_test" + System.currentTimeMillis();
            mWxApi.sendReq(req);
        } else {
            showToast(getString(R.string.not_install_we_chat));
        }
    }

    /**
     * Slides the form and the logo up by the commit button's height. Both animations start at 0
     * rather than at the current offset.
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        // 上移登录区域
        ObjectAnimator bodyAnimator = ObjectAnimator.ofFloat(mBodyLayout, "translationY",0,
                -mCommitView.getHeight());
        bodyAnimator.setDuration(mAnimTime);
        bodyAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        bodyAnimator.start();

        // 缩小 Logo
        mLogoView.setPivotX(mLogoView.getWidth() / 2f);
        mLogoView.setPivotY(mLogoView.getHeight());
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator logoAnimatorX = ObjectAnimator.ofFloat(mLogoView, "scaleX", 1.0f, mLogoScale);
        ObjectAnimator logoAnimatorY = ObjectAnimator.ofFloat(mLogoView, "scaleY", 1.0f, mLogoScale);
        ObjectAnimator logoAnimator = ObjectAnimator.ofFloat(mLogoView, "translationY",0,
                -mCommitView.getHeight());
        // The translation and both scale animations run together for mAnimTime.
        animatorSet.play(logoAnimator).with(logoAnimatorX).with(logoAnimatorY);
        animatorSet.setDuration(mAnimTime);
        animatorSet.start();
    }

    @Override
    public void onSoftKeyboardClosed() {
        // 执行位移动画
        ObjectAnimator bodyAnimator = ObjectAnimator.ofFloat(mBodyLayout, "translationY",mBodyLayout.getTranslationY(), 0);
        bodyAnimator.setDuration(mAnimTime);
        bodyAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        bodyAnimator.start();

        // A zero logo offset means there is no shift to undo, so the logo is left as is; the body
        // animation above has already started regardless.
        if (mLogoView.getTranslationY() == 0) {
            return;
        }
        // 还原 Logo
        mLogoView.setPivotX(mLogoView.getWidth() / 2f);
        mLogoView.setPivotY(mLogoView.getHeight());
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator logoAnimatorX = ObjectAnimator.ofFloat(mLogoView, "scaleX", mLogoScale, 1.0f);
        ObjectAnimator logoAnimatorY = ObjectAnimator.ofFloat(mLogoView, "scaleY", mLogoScale, 1.0f);
        // Animates back from the current offset, like the body, while the scale returns from
        // mLogoScale to 1.
        ObjectAnimator logoAnimator = ObjectAnimator.ofFloat(mLogoView, "translationY",mLogoView.getTranslationY(), 0);
        animatorSet.play(logoAnimator).with(logoAnimatorX).with(logoAnimatorY);
        animatorSet.setDuration(mAnimTime);
        animatorSet.start();
    }

    // 输入法键盘动作监听，当键盘右下角按钮被点击的时候优先触发此方法
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action with an enabled commit button submits. Returning true consumes the
        // action; false lets the input method apply its default.
        if (actionId == EditorInfo.IME_ACTION_DONE && mCommitView.isEnabled()) {
            onViewClicked(mCommitView);
            return true;
        }
        return false;
    }

    /**
     * 发送成功
     *
     * @param bean
     */
    @Override
    public void sendSuccess(BaseBoolenBean bean) {
        // bean.data carries the send result. Only a true value starts the countdown; false shows a
        // failure toast and leaves the countdown idle.
        if (bean.data) {
            showToast("验证码已发送，请注意查收");
            /**
             *验证码按钮开始计数
             */
            mCountdownView.start();
        } else {
            showToast("验证码发送失败");
        }
    }

    /**
     * 登录成功
     * @param loginBean
     */
    @Override
    public void loginSuccess(LoginBean loginBean) {
        showToast("登录成功");
        mCommitView.showSucceed();
        ToLoginUtil.validTicket = true;
        // Reads data and its member straight away, so a response missing either would throw before
        // anything is stored.
        LoginBean.DataBean resultObj = loginBean.data;
        UserInfoBean userInfoBean = resultObj.member;
        // Each profile field is written under its own key with a USER_ prefix. The sPass,
        // sPaypassword and sPayconfirmpassword keys are written as empty strings rather than taken
        // from the member.
        SpUtils.putString(this, "ACCESS_TOKEN", resultObj.token);
        SpUtils.putInt(this, "USER_lID", userInfoBean.lID);
        SpUtils.putString(this, "USER_sName", userInfoBean.sName);
        SpUtils.putString(this, "USER_OwnerID", userInfoBean.OwnerID);
        SpUtils.putString(this, "USER_NewUserID", userInfoBean.NewUserID);
        SpUtils.putString(this, "USER_EditUserID", userInfoBean.EditUserID);
        SpUtils.putInt(this, "USER_FromMemberID", userInfoBean.FromMemberID);
        SpUtils.putString(this, "USER_PathID", userInfoBean.PathID);
        SpUtils.putString(this, "USER_dNewDate", userInfoBean.dNewDate);
        SpUtils.putString(this, "USER_dEditDate", userInfoBean.dEditDate);
        SpUtils.putString(this, "USER_dLastLoginDate", userInfoBean.dLastLoginDate);
        SpUtils.putString(this, "USER_sMobile", userInfoBean.sMobile);
        SpUtils.putString(this, "USER_sPass", "");
        SpUtils.putString(this, "USER_sAvatar", userInfoBean.sAvatar);
        SpUtils.putString(this, "USER_sAvatarPath", userInfoBean.sAvatarPath);
        SpUtils.putString(this, "USER_sCountry", userInfoBean.sCountry);
        SpUtils.putString(this, "USER_sProvince", userInfoBean.sProvince);
        SpUtils.putString(this, "USER_sCity", userInfoBean.sCity);
        SpUtils.putString(this, "USER_SexID", userInfoBean.SexID);
        SpUtils.putString(this, "USER_sLanguage", userInfoBean.sLanguage);
        SpUtils.putString(this, "USER_sUserAccessToken", userInfoBean.sUserAccessToken);
        SpUtils.putString(this, "USER_sUserRefreshToken", userInfoBean.sUserRefreshToken);
        SpUtils.putString(this, "USER_sOpenID", userInfoBean.sOpenID);
        SpUtils.putString(this, "USER_dTokenExpiresTime", userInfoBean.dTokenExpiresTime);
        SpUtils.putString(this, "USER_sScope", userInfoBean.sScope);
        SpUtils.putString(this, "USER_WeChatSessionID", userInfoBean.WeChatSessionID);
        SpUtils.putString(this, "USER_sNote", userInfoBean.sNote);
        SpUtils.putString(this, "USER_sLastLoginIP", userInfoBean.sLastLoginIP);
        SpUtils.putString(this, "USER_sUnionID", userInfoBean.sUnionID);
        SpUtils.putString(this, "USER_VipID", userInfoBean.VipID);
        SpUtils.putString(this, "USER_SysUserID", userInfoBean.SysUserID);
        SpUtils.putString(this, "USER_sAccount", userInfoBean.sAccount);
        SpUtils.putString(this, "USER_sInvite", userInfoBean.sInvite);
        SpUtils.putString(this, "USER_sPaypassword", "");
        SpUtils.putString(this, "USER_sPayconfirmpassword", "");
        SpUtils.putString(this, "USER_sPassword", userInfoBean.sPassword);
        SpUtils.putString(this, "USER_token", userInfoBean.token);
        SpUtils.putString(this, "USER_isAuthentication", userInfoBean.isAuthentication);
        // 保存客服 SDK 所需的用户信息
        Information info = new Information();
        info.setApp_key("YOUR_SOBOT_APP_KEY");
        info.setPartnerid(userInfoBean.lID + "");
        info.setShowCloseBtn(true);
        info.setUser_nick(userInfoBean.sName);
        info.setUser_tels(userInfoBean.sMobile);
        info.setFace(userInfoBean.sAvatarPath);
        SpUtils.saveObject(this, "KEFU_infomation",info);
        ZCSobotApi.setEvaluationCompletedExit(this, true);
        /**
         * 1.flag:是否启用通知提醒
         * 2.smallIconId： 小的icon
         * 3.largeIconId: 大的icon
         */
        ZCSobotApi.setNotificationFlag(this, true, R.drawable.sobot_logo_small_icon, R
                .drawable.sobot_logo_icon);
        SobotBaseUrl.setApi_Host("https://www.soboten.com");
        /******
         * setChatTitleDisplayMode(Activity,显示的文字类型,自定义的文字,是否显示对方输入状态)
         */
        SobotApi.setChatTitleDisplayMode(this, SobotChatTitleDisplayMode.Default, "", true);//聊天界面顶部文字内容的显示
        // Initialisation and the IM connection check use the same lID string as the partner id set
        // above.
        ZCSobotApi.initSobotSDK(this, "YOUR_SOBOT_APP_KEY", userInfoBean.lID + "");
        ZCSobotApi.checkIMConnected(getApplicationContext(), userInfoBean.lID + "");
        //通过rxBus 让其他页面刷新
        RxbusLoginBean rxBus = new RxbusLoginBean();
        rxBus.setLogin(true);
        RxBus.get().send(10001, rxBus);
        finish();
    }

    /**
     * 登录失败
     */
    @Override
    public void loginFail(LoginBean loginBean) {
        // Shows the banner at once and posts a Runnable that hides it after 3000 ms. The button
        // shows its error state for 2000 ms.
        ll_wrong.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_wrong.setVisibility(View.GONE);
            }
        },3000);
        tv_wrong_mes.setText(loginBean.getMessage());
        mCommitView.showError(2000);
    }

    /**
     * 登录失败
     */
    @Override
    public void loginFail2() {
        // This failure has no message to show, so only the button's error state is set.
        mCommitView.showError(2000);
    }

    /**
     * 登录失败
     */
    @Override
    public void loginAccountFail() {
        // Same handling as loginFail2: only the button's error state for 2000 ms.
        mCommitView.showError(2000);

    }
}
