/*
 * Runs the account-and-password login screen. It checks the typed account and password, requires
 * the agreement checkbox, hashes the password and passes it to the presenter, or sends a WeChat
 * authorization request. The presenter answers through loginSuccess, loginFail, loginFail2 or
 * loginAccountFail. On success the member record is stored through SpUtils, the customer-service
 * SDK is set up for that user, and an RxBus event with code 10001 is sent before the screen
 * finishes. The keyboard callbacks slide the form up and shrink the logo while the keyboard is
 * open, and undo this when it closes. The isAgree flag is shared by the checkbox, the commit
 * button and the WeChat icon.
 */
package com.example.xlw.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.example.xlw.rxmanage.ActivityCollector;
import com.example.xlw.screenAdaptation.ScreenAdapterTools;
import com.example.xlw.utils.AppUtils;
import com.example.xlw.utils.MD5Utils;
import com.example.xlw.utils.ScreenUitl;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.utils.ToLoginUtil;
import com.example.xlw.view.ClearEditText;
import com.example.xlw.view.InputTextManager;
import com.example.xlw.view.KeyboardWatcher;
import com.example.xlw.view.PasswordEditText;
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

public final class LoginAccountActivity extends BaseMVPCompatActivity<LoginPhoneContract.LoginPhonePresenter, LoginPhoneContract.LoginPhoneMode> implements LoginPhoneContract.LoginView, KeyboardWatcher.SoftKeyboardStateListener, TextView.OnEditorActionListener {

    /**
     * logo 缩放比例
     */
    private final float mLogoScale = 0.8f;
    /**
     * 动画时间
     */
    private final int mAnimTime = 300;

    @Override
    public BasePresenter initPresenter() {
        // byAccount, called from the commit button in onViewClicked, is the only presenter call
        // this screen makes.
        return LoginPhonePresenter.newInstance();
    }

    /**
     * This screen never asks for a code, so nothing is done when this callback arrives.
     */
    @Override
    public void sendSuccess(BaseBoolenBean dataBean) {

    }

    /**
     * Listens on code 10001, the same code loginSuccess sends on. A null payload is ignored, and a
     * payload with isLogin true closes this screen.
     */
    @Subscribe(code=10001)
    public void rxBusEvent(RxbusLoginBean rxbusLoginBean){
        if (rxbusLoginBean == null) return;
        if (rxbusLoginBean.isLogin()) {
            finish();
        }
    }


    @BindView(R.id.v_sb)
    View v_sb;//状态栏
    @BindView(R.id.img_login_cb)
    ImageView img_login_cb;//隐私政策勾选图片
    /**
     * Starts false on every creation, so the box begins unticked. Both account login and WeChat
     * login are blocked until it is true.
     */
    private boolean isAgree = false;//是否同意政策

    @BindView(R.id.iv_login_logo)
    TextView mLogoView;//logo
    @BindView(R.id.tv_wrong_mes)
    TextView tv_wrong_mes;//提示信息
    @BindView(R.id.ll_login_body)
    LinearLayout mBodyLayout;//主体内容根布局
    @BindView(R.id.ll_login_other)
    LinearLayout mOtherView;//第三方登录根布局
    @BindView(R.id.ll_wrong)
    LinearLayout ll_wrong;//提示信息布局

    @BindView(R.id.et_login_phone)
    ClearEditText mPhoneView;//手机号
    @BindView(R.id.et_login_password)
    PasswordEditText mPasswordView;//密码
    @BindView(R.id.btn_login_commit)
    SubmitButton mCommitView;//提交按钮
    @BindView(R.id.iv_login_wechat)
    ScaleImageView mWeChatView;//微信登录图标

    /**
     * Stays null until the first WeChat tap; loginToWeiXin replaces it with a new instance on each
     * tap.
     */
    private IWXAPI mWxApi;//微信api

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_account;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.getInstance().pushOneActivity(this);
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // 状态栏占位高度
        int statusBarHeight = ScreenUitl.getStatusBarHeight(this);
        // The cast requires v_sb to sit inside a LinearLayout. Its height becomes the status bar
        // height, so the content below starts under the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sb.getLayoutParams();
        layoutParams.height = statusBarHeight;
        v_sb.setLayoutParams(layoutParams);


        // 关联回车键逻辑
        mPasswordView.setOnEditorActionListener(this);
        // 设置输入框依附的按钮
        InputTextManager.with(this).addView(mPhoneView).addView(mPasswordView).setMain(mCommitView).build();
        //键盘监听
        KeyboardWatcher.with(this).setListener(this);
        // Sets the checkbox image to match isAgree. Because isAgree starts false, this shows the
        // unchecked icon.
        if(!isAgree){
            img_login_cb.setImageResource(R.mipmap.ic_login_ck_not);
        }else{
            img_login_cb.setImageResource(R.mipmap.ic_login_ck);
        }
    }

    @OnClick({R.id.btn_login_commit, R.id.tv_login_code, R.id.iv_login_wechat, R.id.tv_yonghu, R.id.tv_yinsi, R.id.tv_login_forgot, R.id.img_login_cb,R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_commit:

                // Checks run in this order: empty account, then a password shorter than 6
                // characters, then the agreement. For example, an empty account with any password
                // shows only the account error, and a 5-character password fails before the
                // agreement is checked.
                String phone = mPhoneView.getText().toString();
                String passs = mPasswordView.getText().toString();
                if(TextUtils.isEmpty(phone)){
                    showToast("账号输入不正确");
                    mPhoneView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    return;
                }else if(passs.length()<6){
                    showToast("密码输入不正确");
                    mPasswordView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    mCommitView.showError(2000);
                    return;
                }
                // The keyboard is hidden as soon as the input passes, even if the agreement check
                // below then stops the login.
                hiddenKeyboard();
                if(!isAgree){
                    showToast("请阅读并同意隐私用户协议");
                    mCommitView.showError(2000);
                    return;
                }
                // The password is hashed twice: its MD5 digest, with the fixed salt string
                // appended, is hashed again. The plain password and this digest are both passed to
                // byAccount.
                String passmd5 = MD5Utils.md5Password(MD5Utils.md5Password(passs)+"YOUR_PASSWORD_SALT");
                mPresenter.byAccount(phone,passs, passmd5);
                break;
            // Opens phone-code login and finishes this screen, so the two login screens do not
            // stack.
            case R.id.tv_login_code:
                AppUtils.hideSoftInput(this);
                startActivity(LoginPhoneActivity.class);
                finish();
                break;
            // Unlike the code-login case, this screen stays open underneath the forgot-password
            // page.
            case R.id.tv_login_forgot:
                AppUtils.hideSoftInput(this);
                startActivity(ForgotPasswActivity.class);
                break;
            case R.id.tv_yinsi:
                // Both agreement links open the same web activity; the "type" extra chooses which
                // document it loads.
                Intent intent1 = new Intent(this, WebTitleBaseHtmlAcitivity.class);
                intent1.putExtra("type","sPrivacyPolicy");
                startActivity(intent1);

                break;
            case R.id.tv_yonghu:
                Intent intent2 = new Intent(this, WebTitleBaseHtmlAcitivity.class);
                intent2.putExtra("type","sMemberContract");
                startActivity(intent2);
                break;
            case R.id.iv_login_wechat://点击微信登录
                // WeChat login has the same agreement gate as the commit button and uses the
                // commit button's error display.
                if(!isAgree){
                    showToast("请阅读并同意隐私用户协议");
                    mCommitView.showError(2000);
                    return;
                }
                loginToWeiXin(this);
                break;
            case R.id.img_login_cb://勾选协议
                // Flips isAgree and the icon together, so the flag and the image stay in
                // agreement.
                if(!isAgree){
                    isAgree = true;
                    img_login_cb.setImageResource(R.mipmap.ic_login_ck);
                }else{
                    isAgree = false;
                    img_login_cb.setImageResource(R.mipmap.ic_login_ck_not);
                }
                break;

            case R.id.img_close:
                AppUtils.hideSoftInput(this);
                finish();
                break;

        }
    }

    /**
     * Each call builds a new WeChat API object and registers the app id. If WeChat is installed,
     * it sends a SendAuth request with snsapi_userinfo scope; the current time is appended to the
     * state string, so no two requests share a state. If WeChat is missing, a toast is shown
     * instead. No authorization result is handled in this class.
     */
    private void loginToWeiXin(FragmentActivity activity) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        mWxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);

        // 将该app注册到微信
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        if (mWxApi != null && mWxApi.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test" + System.currentTimeMillis();
            mWxApi.sendReq(req);
        } else {
            showToast( getString(R.string.not_install_we_chat) );

        }
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        // Moves the form up by exactly the commit button's height. For example, a 120px button
        // brings the body to translationY -120 over 300 ms.
        ObjectAnimator bodyAnim = ObjectAnimator.ofFloat(mBodyLayout, "translationY", 0, -mCommitView.getHeight())
                .setDuration(mAnimTime);
        bodyAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        bodyAnim.start();

        // The pivot is at the bottom centre, so the logo shrinks toward its bottom edge while it
        // rises by the same distance as the body.
        mLogoView.setPivotX(mLogoView.getWidth() / 2f);
        mLogoView.setPivotY(mLogoView.getHeight());
        AnimatorSet logoAnim = new AnimatorSet();
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mLogoView, "scaleX", 1.0f, mLogoScale);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mLogoView, "scaleY", 1.0f, mLogoScale);
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(mLogoView, "translationY", 0, -mCommitView.getHeight());
        // The translation and both scale animators start together and share one duration.
        logoAnim.play(transAnim).with(scaleXAnim).with(scaleYAnim);
        logoAnim.setDuration(mAnimTime);
        logoAnim.start();
    }

    @Override
    public void onSoftKeyboardClosed() {
        // Starts from the body's current offset rather than from minus the button height, so
        // closing the keyboard mid-animation still returns the body smoothly to 0.
        ObjectAnimator bodyAnim = ObjectAnimator.ofFloat(mBodyLayout, "translationY", mBodyLayout.getTranslationY(), 0)
                .setDuration(mAnimTime);
        bodyAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        bodyAnim.start();

        // If the logo has not moved, the logo animation is skipped; the body animation above runs
        // in either case.
        if (mLogoView.getTranslationY() == 0) {
            return;
        }

        mLogoView.setPivotX(mLogoView.getWidth() / 2f);
        mLogoView.setPivotY(mLogoView.getHeight());
        AnimatorSet logoAnim = new AnimatorSet();
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mLogoView, "scaleX", mLogoScale, 1.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mLogoView, "scaleY", mLogoScale, 1.0f);
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(mLogoView, "translationY", mLogoView.getTranslationY(), 0);
        logoAnim.play(transAnim).with(scaleXAnim).with(scaleYAnim);
        logoAnim.setDuration(mAnimTime);
        logoAnim.start();
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's Done action counts, and only while the commit button is enabled. It
        // goes through onViewClicked, so the same checks run as for a tap. Returning false for any
        // other action leaves that action to the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE && mCommitView.isEnabled()) {
            // 触发登录按钮点击
            onViewClicked(mCommitView);
            return true;
        }
        return false;
    }

    @Override
    public void loginSuccess(final LoginBean loginBean) {
        showToast("登录成功");
        mCommitView.showSucceed();

        ToLoginUtil.validTicket = true;
        // loginBean.data and its member are read without null checks, so this callback needs both
        // to be present.
        LoginBean.DataBean dataBean = loginBean.data;
        UserInfoBean userinfo = dataBean.member;
        //存sp------------------------
            SpUtils.putString(this, "ACCESS_TOKEN",dataBean.token);//token
            // Each member field is stored under its own key with a USER_ prefix. The sPass key and
            // both pay-password keys are written as empty strings rather than server values.
            SpUtils.putInt(this, "USER_lID",userinfo.lID);//lId
            SpUtils.putString(this, "USER_sName",userinfo.sName);//用户名
            SpUtils.putString(this, "USER_OwnerID",userinfo.OwnerID);
            SpUtils.putString(this, "USER_NewUserID",userinfo.NewUserID); //创建人Id
            SpUtils.putString(this, "USER_EditUserID",userinfo.EditUserID); //修改人Id
            SpUtils.putInt(this, "USER_FromMemberID",userinfo.FromMemberID);
            SpUtils.putString(this, "USER_PathID",userinfo.PathID);
            SpUtils.putString(this, "USER_dNewDate",userinfo.dNewDate);  //创建时间
            SpUtils.putString(this, "USER_dEditDate",userinfo.dEditDate); //修改时间
            SpUtils.putString(this, "USER_dLastLoginDate",userinfo.dLastLoginDate);    //最后登录时间
            SpUtils.putString(this, "USER_sMobile",userinfo.sMobile);    //手机
            SpUtils.putString(this, "USER_sPass","");
            SpUtils.putString(this, "USER_sAvatar",userinfo.sAvatar);    //头像文件名
            SpUtils.putString(this, "USER_sAvatarPath",userinfo.sAvatarPath);    //头像路径
            SpUtils.putString(this, "USER_sCountry",userinfo.sCountry);   //所在国家
            SpUtils.putString(this, "USER_sProvince",userinfo.sProvince);    //所在省份
            SpUtils.putString(this, "USER_sCity",userinfo.sCity);  //所在城市
            SpUtils.putString(this, "USER_SexID",userinfo.SexID); //性别
            SpUtils.putString(this, "USER_sLanguage",userinfo.sLanguage); //语言
            SpUtils.putString(this, "USER_sUserAccessToken",userinfo.sUserAccessToken);    //用户token
            SpUtils.putString(this, "USER_sUserRefreshToken",userinfo.sUserRefreshToken);  //用户token更新
            SpUtils.putString(this, "USER_sOpenID",userinfo.sOpenID);  //微信唯一标识
            SpUtils.putString(this, "USER_dTokenExpiresTime",userinfo.dTokenExpiresTime);    //有效时间
            SpUtils.putString(this, "USER_sScope",userinfo.sScope);    //用户授权的作用域
            SpUtils.putString(this, "USER_WeChatSessionID",userinfo.WeChatSessionID);   //授权会话ID
            SpUtils.putString(this, "USER_sNote",userinfo.sNote); //备注信息
            SpUtils.putString(this, "USER_sLastLoginIP",userinfo.sLastLoginIP);  //最后登录IP
            SpUtils.putString(this, "USER_sUnionID",userinfo.sUnionID);
            SpUtils.putString(this, "USER_VipID",userinfo.VipID);
            SpUtils.putString(this, "USER_SysUserID",userinfo.SysUserID);
            SpUtils.putString(this, "USER_sAccount",userinfo.sAccount);   //账号
            SpUtils.putString(this, "USER_sInvite",userinfo.sInvite);  //邀请码
            SpUtils.putString(this, "USER_sPaypassword",""); //支付密码
            SpUtils.putString(this, "USER_sPayconfirmpassword","");   //确认支付密码
            SpUtils.putString(this, "USER_sPassword",userinfo.sPassword);    //密码
            SpUtils.putString(this, "USER_token",userinfo.token); //token
            SpUtils.putString(this, "USER_isAuthentication",userinfo.isAuthentication);  //是否认证

        // The customer-service user profile is built from the same member data, with lID as a
        // string for the partner id. The profile is also saved as an object under KEFU_infomation.
        Information  information = new Information();
        information.setApp_key("YOUR_SOBOT_APP_KEY");
        information.setPartnerid(userinfo.lID+"");//用户的id
        information.setShowCloseBtn(true);//是否显示关闭按钮
        information.setUser_nick(userinfo.sName);//用户昵称
        information.setUser_tels(userinfo.sMobile);
        information.setFace(userinfo.sAvatarPath);//用户头像
        SpUtils.saveObject(LoginAccountActivity.this, "KEFU_infomation",information);//存到sp中
        ZCSobotApi.setEvaluationCompletedExit(LoginAccountActivity.this,true);
        ZCSobotApi.setNotificationFlag(LoginAccountActivity.this,true, R.drawable.sobot_logo_small_icon,R.drawable.sobot_logo_icon);
        SobotBaseUrl.setApi_Host("https://www.soboten.com");
        SobotApi.setChatTitleDisplayMode(LoginAccountActivity.this,SobotChatTitleDisplayMode.Default,"",true);
        // The SDK is initialised with the same lID string as setPartnerid above. The IM connection
        // is then checked for that id.
        ZCSobotApi.initSobotSDK(LoginAccountActivity.this,"YOUR_SOBOT_APP_KEY","" + userinfo.lID);//初始化
        ZCSobotApi.checkIMConnected(getApplicationContext(),"" + userinfo.lID);



        // Sends code 10001 with isLogin true. This activity's own rxBusEvent also listens on that
        // code, and finish is also called directly below.
        RxbusLoginBean rxbusLoginBean = new RxbusLoginBean();
        rxbusLoginBean.setLogin(true);
        RxBus.get().send(10001,rxbusLoginBean);

        finish();
    }

    @Override
    public void loginFail(LoginBean loginBean) {
        // Shows the error banner at once and hides it 3000 ms later through a posted Runnable.
        // Each failure posts its own delayed hide.
        ll_wrong.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_wrong.setVisibility(View.GONE);
            }
        }, 3000);
        // The banner text is the message carried by the failed login response.
        tv_wrong_mes.setText(loginBean.getMessage());
        mCommitView.showError(2000);
    }

    @Override
    public void loginFail2() {
        //用户登录失败
        mCommitView.showError(2000);
    }

    @Override
    public void loginAccountFail() {
        //用户登录失败
        mCommitView.showError(2000);
    }
}
