/*
 * Drives the phone-code login, account login, password setting, password reset, WeChat entry and
 * agreement pages under Robolectric, against the in-process test SERVER. Each test builds real
 * activities and types into their fields. Clicks go through a helper that drains the main looper,
 * and waitUntil polls for the asynchronous server replies. A verification code is obtained by
 * clicking the countdown view and reading the last SMS the server recorded for that mobile. Every
 * test that touches a member uses its own mobile number, so members created on the shared SERVER
 * do not interfere with other tests.
 */
package com.example.xlw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.example.xlw.TestServer.SERVER;
import static com.example.xlw.TestServer.loggedIn;
import static com.example.xlw.TestServer.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.xlw.R;
import com.example.xlw.bean.RxbusLoginBean;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.rxbus.Subscribe;
import com.example.xlw.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import shopserver.Member;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Test
    public void phoneAndCodeLogsInSavesTokenAndMemberAndSendsRxBus() {
        String mobile = "13500000001";
        // The mobile must be unknown to the server beforehand, so the successful code login below
        // is what creates the member fetched afterwards.
        assertNull(SERVER.members.get(mobile));
        LoginEvents events = new LoginEvents();
        // The subscriber is registered before any login, so the RxBus event posted on success is
        // captured. It is unregistered near the end of the test.
        RxBus.get().register(events);
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        type(login, R.id.et_login_phone, mobile);
        String code = sendCode(login, mobile, R.id.cv_register_countdown);
        click(login, R.id.img_login_cb);
        // Builds a code guaranteed to differ from the real one: if the server sent "000000" the
        // test types "111111", and otherwise it types "000000".
        type(login, R.id.et_register_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login_commit);
        waitUntil(() -> "验证码错误".equals(text(login, R.id.tv_wrong_mes)));
        // 0 is View.VISIBLE. After the rejection the error row shows, no member exists yet and no
        // login event was posted.
        assertEquals(0, login.findViewById(R.id.ll_wrong).getVisibility());
        assertNull(SERVER.members.get(mobile));
        assertTrue(events.logins.isEmpty());
        type(login, R.id.et_register_code, code);
        click(login, R.id.btn_login_commit);
        // Success is detected by the screen finishing itself rather than by any message.
        waitUntil(() -> login.isFinishing());
        Member member = SERVER.members.get(mobile);
        assertEquals(member.token, SpUtils.getString(login, "ACCESS_TOKEN", ""));
        assertEquals(member.id, SpUtils.getInt(login, "USER_lID", 0));
        assertEquals(mobile, SpUtils.getString(login, "USER_sMobile", ""));
        assertNotNull(SpUtils.getObject(login, "KEFU_infomation"));
        assertEquals(1, events.logins.size());
        assertTrue(events.logins.get(0));
        RxBus.get().unregister(events);
        // The test expects that the server no longer holds a code for this mobile once it has been
        // used to log in.
        assertNull(SERVER.lastSms(mobile));
    }

    @Test
    public void passwordSetInTheProfileLogsInByAccountAndAWrongOneIsRefused() {
        String mobile = "13500000002";
        Member member = loggedIn(mobile);
        Intent intent = new Intent().putExtra("phone", mobile);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        // This member has no password yet, so the title is expected to be the "set" variant. The
        // next test checks the "change" variant for a member who has one.
        assertEquals("设置密码", text(change, R.id.tv_title));
        setPassword(change, mobile, "secret123");
        assertEquals("secret123", member.password);
        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        click(login, R.id.img_login_cb);
        type(login, R.id.et_login_phone, mobile);
        // The password differs from the real one in its last character only. The refusal is
        // checked both in the inline error row and in a toast.
        type(login, R.id.et_login_password, "secret124");
        click(login, R.id.btn_login_commit);
        waitUntil(() -> "账号或密码错误".equals(text(login, R.id.tv_wrong_mes)));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_login_password, "secret123");
        click(login, R.id.btn_login_commit);
        waitUntil(() -> login.isFinishing());
        assertEquals(member.token, SpUtils.getString(login, "ACCESS_TOKEN", ""));
        assertEquals(member.id, SpUtils.getInt(login, "USER_lID", 0));
    }

    @Test
    public void aMemberWithAPasswordIsOfferedToChangeItAfterLoggingIn() {
        String mobile = "13500000005";
        // The member exists with a password before logging in by code, which is what makes the
        // change screen show its other title.
        SERVER.newMember(mobile).password = "secret123";
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        type(login, R.id.et_login_phone, mobile);
        type(login, R.id.et_register_code, sendCode(login, mobile, R.id.cv_register_countdown));
        click(login, R.id.img_login_cb);
        click(login, R.id.btn_login_commit);
        waitUntil(login::isFinishing);
        // The plain password must not end up in the locally stored USER_sPassword value.
        assertFalse(SpUtils.getString(login, "USER_sPassword", "").contains("secret123"));
        Intent intent = new Intent().putExtra("phone", mobile);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        assertEquals("修改密码", text(change, R.id.tv_title));
    }

    @Test
    public void forgottenPasswordIsResetByCodeThenLogsIn() {
        String mobile = "13500000003";
        Member member = SERVER.newMember(mobile);
        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        click(login, R.id.tv_login_forgot);
        // The forgot screen is built from the intent the login screen actually started, so any
        // extras it carries are used.
        Intent next = shadowOf(login).getNextStartedActivity();
        ForgotPasswActivity forgot = Robolectric.buildActivity(ForgotPasswActivity.class, next).setup().get();
        type(forgot, R.id.et_phone, mobile);
        setPassword(forgot, mobile, "newpass1");
        assertEquals("newpass1", member.password);
        // The original login screen is still alive while the reset runs, so the test continues on
        // it with the new password.
        click(login, R.id.img_login_cb);
        type(login, R.id.et_login_phone, mobile);
        type(login, R.id.et_login_password, "newpass1");
        click(login, R.id.btn_login_commit);
        waitUntil(() -> login.isFinishing());
        assertEquals(member.token, SpUtils.getString(login, "ACCESS_TOKEN", ""));
    }

    @Test
    public void resetForAnUnknownMobileSendsToThePhoneLogIn() {
        String mobile = "13500000004";
        ForgotPasswActivity forgot = Robolectric.buildActivity(ForgotPasswActivity.class).setup().get();
        type(forgot, R.id.et_phone, mobile);
        String code = sendCode(forgot, mobile, R.id.cv_register_countdown);
        type(forgot, R.id.et_code, code);
        type(forgot, R.id.et_password, "newpass1");
        type(forgot, R.id.et_password_again, "newpass1");
        click(forgot, R.id.btn_next);
        // For an unregistered mobile the reset screen finishes, shows a toast, starts
        // LoginPhoneActivity and creates no member.
        waitUntil(() -> forgot.isFinishing());
        assertEquals("该手机号暂未注册，请先注册", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginPhoneActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
        assertNull(SERVER.members.get(mobile));
    }

    @Test
    public void weChatNeedsTheAgreementThenSaysWeChatIsAbsent() {
        // Both login screens must behave the same. Without the agreement ticked, WeChat is
        // refused; once it is ticked, the app reports WeChat missing and the screen stays open.
        for (Class<? extends Activity> screen : List.of(LoginPhoneActivity.class, LoginAccountActivity.class)) {
            Activity login = Robolectric.buildActivity(screen).setup().get();
            click(login, R.id.iv_login_wechat);
            assertEquals("请阅读并同意隐私用户协议", ShadowToast.getTextOfLatestToast());
            click(login, R.id.img_login_cb);
            click(login, R.id.iv_login_wechat);
            assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
            assertFalse(login.isFinishing());
        }
    }

    @Test
    public void agreementLinksOpenThePageWithItsText() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView content = (TextView)ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned)content.getText();
        // Each clickable span in the welcome dialog must open a page titled with the span's text
        // minus its first and last characters. For example, a span over 6 characters yields the 4
        // characters inside it.
        for (ClickableSpan link : (ClickableSpan[])text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(content);
            assertAgreementShown(shadowOf(welcome).getNextStartedActivity(), text.subSequence(text.getSpanStart(link) + 1, text.getSpanEnd(link) - 1).toString());
        }
        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        click(login, R.id.tv_yinsi);
        assertAgreementShown(shadowOf(login).getNextStartedActivity(), "隐私政策");
    }

    /**
     * Builds the page from the started intent and waits for its title. It then checks the HTML
     * passed to loadDataWithBaseURL for an h3 heading equal to that title, using the HTML as the
     * failure message.
     */
    private static void assertAgreementShown(Intent intent, String title) {
        WebTitleBaseHtmlAcitivity page = Robolectric.buildActivity(WebTitleBaseHtmlAcitivity.class, intent).setup().get();
        waitUntil(() -> title.equals(text(page, R.id.tv_title)));
        String html = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h3>" + title + "</h3>"));
    }

    /**
     * Shared by the change and forgot screens, which use the same field ids. The screen must
     * already know the mobile, through the intent extra or the typed phone field. The helper
     * requests a code, fills both password fields, submits, and waits for the screen to finish.
     */
    private static void setPassword(Activity screen, String mobile, String password) {
        type(screen, R.id.et_code, sendCode(screen, mobile, R.id.cv_register_countdown));
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_password_again, password);
        click(screen, R.id.btn_next);
        waitUntil(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The toast count is taken before the click, so the wait ends on a new toast rather than on an
     * earlier one with the same text. The code returned is the server's last SMS for the mobile.
     */
    private static String sendCode(Activity screen, String mobile, int button) {
        int toasts = ShadowToast.shownToastCount();
        click(screen, button);
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast());
        return SERVER.lastSms(mobile);
    }

    private static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Idling before the click runs work already posted, such as layout or earlier replies. Idling
     * after it runs whatever the click itself posted.
     */
    private static void click(Activity screen, int id) {
        ShadowLooper.idleMainLooper();
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The RxBus subscriber is public with a public method annotated for event code 10001. It
     * appends each event's isLogin value in arrival order.
     */
    public static class LoginEvents {
        public final List<Boolean> logins = new ArrayList<>();

        @Subscribe(code = 10001)
        public void onLogin(RxbusLoginBean bean) {
            logins.add(bean.isLogin());
        }
    }
}
