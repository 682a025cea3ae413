package com.example.xlw.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.example.xlw.R;
import com.example.xlw.TestServer;
import com.example.xlw.bean.RxbusLoginBean;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.utils.SpUtils;
import java.util.ArrayList;
import java.util.List;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import shopserver.Member;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    @Test
    public void phoneAndCodeLogsInSavesTokenAndMemberAndSendsRxBus() {
        String mobile = "13500000001";
        Assert.assertNull(TestServer.SERVER.members.get(mobile));
        LoginEvents events = new LoginEvents();
        RxBus.get().register(events);
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        LoginJobsTest.type(login, R.id.et_login_phone, mobile);
        String code = LoginJobsTest.sendCode(login, mobile, R.id.cv_register_countdown);
        LoginJobsTest.click(login, R.id.img_login_cb);
        LoginJobsTest.type(login, R.id.et_register_code, code.equals("000000") ? "111111" : "000000");
        LoginJobsTest.click(login, R.id.btn_login_commit);
        TestServer.waitUntil(() -> "验证码错误".equals(LoginJobsTest.text(login, R.id.tv_wrong_mes)));
        Assert.assertEquals(0, login.findViewById(R.id.ll_wrong).getVisibility());
        Assert.assertNull(TestServer.SERVER.members.get(mobile));
        Assert.assertTrue(events.logins.isEmpty());
        LoginJobsTest.type(login, R.id.et_register_code, code);
        LoginJobsTest.click(login, R.id.btn_login_commit);
        TestServer.waitUntil(() -> login.isFinishing());
        Member member = TestServer.SERVER.members.get(mobile);
        Assert.assertEquals(member.token, SpUtils.getString(login, "ACCESS_TOKEN", ""));
        Assert.assertEquals(member.id, SpUtils.getInt(login, "USER_lID", 0));
        Assert.assertEquals(mobile, SpUtils.getString(login, "USER_sMobile", ""));
        Assert.assertNotNull(SpUtils.getObject(login, "KEFU_infomation"));
        Assert.assertEquals(1, events.logins.size());
        Assert.assertTrue(events.logins.get(0));
        RxBus.get().unregister(events);
        Assert.assertNull(TestServer.SERVER.lastSms(mobile));
    }

    @Test
    public void passwordSetInTheProfileLogsInByAccountAndAWrongOneIsRefused() {
        String mobile = "13500000002";
        Member member = TestServer.loggedIn(mobile);
        Intent intent = new Intent().putExtra("phone", mobile);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        Assert.assertEquals("设置密码", LoginJobsTest.text(change, R.id.tv_title));
        LoginJobsTest.setPassword(change, mobile, "secret123");
        Assert.assertEquals("secret123", member.password);
        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        LoginJobsTest.click(login, R.id.img_login_cb);
        LoginJobsTest.type(login, R.id.et_login_phone, mobile);
        LoginJobsTest.type(login, R.id.et_login_password, "secret124");
        LoginJobsTest.click(login, R.id.btn_login_commit);
        TestServer.waitUntil(() -> "账号或密码错误".equals(LoginJobsTest.text(login, R.id.tv_wrong_mes)));
        Assert.assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        LoginJobsTest.type(login, R.id.et_login_password, "secret123");
        LoginJobsTest.click(login, R.id.btn_login_commit);
        TestServer.waitUntil(() -> login.isFinishing());
        Assert.assertEquals(member.token, SpUtils.getString(login, "ACCESS_TOKEN", ""));
        Assert.assertEquals(member.id, SpUtils.getInt(login, "USER_lID", 0));
    }

    @Test
    public void forgottenPasswordIsResetByCodeThenLogsIn() {
        String mobile = "13500000003";
        Member member = TestServer.SERVER.newMember(mobile);
        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        LoginJobsTest.click(login, R.id.tv_login_forgot);
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        ForgotPasswActivity forgot = Robolectric.buildActivity(ForgotPasswActivity.class, next).setup().get();
        LoginJobsTest.type(forgot, R.id.et_phone, mobile);
        LoginJobsTest.setPassword(forgot, mobile, "newpass1");
        Assert.assertEquals("newpass1", member.password);
        LoginJobsTest.click(login, R.id.img_login_cb);
        LoginJobsTest.type(login, R.id.et_login_phone, mobile);
        LoginJobsTest.type(login, R.id.et_login_password, "newpass1");
        LoginJobsTest.click(login, R.id.btn_login_commit);
        TestServer.waitUntil(() -> login.isFinishing());
        Assert.assertEquals(member.token, SpUtils.getString(login, "ACCESS_TOKEN", ""));
    }

    @Test
    public void resetForAnUnknownMobileSendsToThePhoneLogIn() {
        String mobile = "13500000004";
        ForgotPasswActivity forgot = Robolectric.buildActivity(ForgotPasswActivity.class).setup().get();
        LoginJobsTest.type(forgot, R.id.et_phone, mobile);
        String code = LoginJobsTest.sendCode(forgot, mobile, R.id.cv_register_countdown);
        LoginJobsTest.type(forgot, R.id.et_code, code);
        LoginJobsTest.type(forgot, R.id.et_password, "newpass1");
        LoginJobsTest.type(forgot, R.id.et_password_again, "newpass1");
        LoginJobsTest.click(forgot, R.id.btn_next);
        TestServer.waitUntil(() -> forgot.isFinishing());
        Assert.assertEquals("该手机号暂未注册，请先注册", ShadowToast.getTextOfLatestToast());
        Assert.assertEquals(LoginPhoneActivity.class.getName(), Shadows.shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
        Assert.assertNull(TestServer.SERVER.members.get(mobile));
    }

    @Test
    public void weChatNeedsTheAgreementThenSaysWeChatIsAbsent() {
        for (Class<? extends Activity> screen : List.of(LoginPhoneActivity.class, LoginAccountActivity.class)) {
            Activity login = Robolectric.buildActivity(screen).setup().get();
            LoginJobsTest.click(login, R.id.iv_login_wechat);
            Assert.assertEquals("请阅读并同意隐私用户协议", ShadowToast.getTextOfLatestToast());
            LoginJobsTest.click(login, R.id.img_login_cb);
            LoginJobsTest.click(login, R.id.iv_login_wechat);
            Assert.assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
            Assert.assertFalse(login.isFinishing());
        }
    }

    @Test
    public void agreementLinksOpenThePageWithItsText() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView content = (TextView)ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned)content.getText();
        for (ClickableSpan link : (ClickableSpan[])text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(content);
            LoginJobsTest.assertAgreementShown(Shadows.shadowOf(welcome).getNextStartedActivity(), text.subSequence(text.getSpanStart(link) + 1, text.getSpanEnd(link) - 1).toString());
        }
        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        LoginJobsTest.click(login, R.id.tv_yinsi);
        LoginJobsTest.assertAgreementShown(Shadows.shadowOf(login).getNextStartedActivity(), "隐私政策");
    }

    private static void assertAgreementShown(Intent intent, String title) {
        WebTitleBaseHtmlAcitivity page = (WebTitleBaseHtmlAcitivity)Robolectric.buildActivity(WebTitleBaseHtmlAcitivity.class, intent).setup().get();
        TestServer.waitUntil(() -> title.equals(LoginJobsTest.text(page, R.id.tv_title)));
        String html = Shadows.shadowOf((WebView)((WebView)page.findViewById(R.id.webview))).getLastLoadDataWithBaseURL().data;
        Assert.assertTrue((String)html, html.contains("<h3>" + title + "</h3>"));
    }

    private static void setPassword(Activity screen, String mobile, String password) {
        LoginJobsTest.type(screen, R.id.et_code, LoginJobsTest.sendCode(screen, mobile, R.id.cv_register_countdown));
        LoginJobsTest.type(screen, R.id.et_password, password);
        LoginJobsTest.type(screen, R.id.et_password_again, password);
        LoginJobsTest.click(screen, R.id.btn_next);
        TestServer.waitUntil(() -> (screen).isFinishing());
        Assert.assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    private static String sendCode(Activity screen, String mobile, int button) {
        int toasts = ShadowToast.shownToastCount();
        LoginJobsTest.click(screen, button);
        TestServer.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        Assert.assertEquals("验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast());
        return TestServer.SERVER.lastSms(mobile);
    }

    private static void type(Activity screen, int id2, String value) {
        ((TextView)screen.findViewById(id2)).setText(value);
    }

    private static String text(Activity screen, int id2) {
        return ((TextView)screen.findViewById(id2)).getText().toString();
    }

    private static void click(Activity screen, int id2) {
        ShadowLooper.idleMainLooper();
        screen.findViewById(id2).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static class LoginEvents {
        public final List<Boolean> logins = new ArrayList<Boolean>();

        @Subscribe(code = 10001)
        public void onLogin(RxbusLoginBean bean) {
            this.logins.add(bean.isLogin());
        }
    }
}
