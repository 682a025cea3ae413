/*
 * Robolectric tests that drive the profile screen, and the screens it opens, against the
 * in-process test server `SERVER`. Each test logs a member in with `loggedIn`, then taps and types
 * through the `ProfileScreens` helpers. It uses `waitUntil` until either the server's `Member`
 * record or the screen shows the change. Screens are built directly or by following the intent the
 * previous screen started, via `open`. SMS codes are read back from the server by `sms`, so any
 * step needing a code must first tap that screen's send button.
 */
package com.example.xlw.activity;

import static com.example.xlw.TestServer.SERVER;
import static com.example.xlw.TestServer.loggedIn;
import static com.example.xlw.TestServer.waitUntil;
import static com.example.xlw.activity.ProfileScreens.click;
import static com.example.xlw.activity.ProfileScreens.open;
import static com.example.xlw.activity.ProfileScreens.tapText;
import static com.example.xlw.activity.ProfileScreens.text;
import static com.example.xlw.activity.ProfileScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;

import com.example.xlw.MainActivity;
import com.example.xlw.R;
import com.example.xlw.utils.SpUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Member;

/** The profile page and what it opens (signature, phone, passwords), and real-name verification. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /** PersonalActivity as the Mine tab's head opens it, once it shows the member. */
    private static PersonalActivity profile(Member member) {
        // `setup()` runs the activity through create, start and resume, which sends the profile
        // request. The wait for the phone row to show `member.mobile` means that request has
        // answered, so callers can read every loaded field and tap rows that depend on it.
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        waitUntil(() -> member.mobile.equals(text(personal, R.id.tv_change_phone)));
        return personal;
    }

    /**
     * Taps the send-code view, then polls the server until it holds a message for `mobile`, and
     * returns that text for the caller to type as the code. The number must already be known to
     * the screen (typed or prefilled) before this is called, or the server records the message
     * under another number and the wait never ends.
     */
    private static String sms(Activity screen, int sendId, String mobile) {
        click(screen, sendId);
        waitUntil(() -> SERVER.lastSms(mobile) != null);
        return SERVER.lastSms(mobile);
    }

    @Test
    public void profileFromMineTakesAvatarNicknameAndTheSexOnce() throws Exception {
        // Each test logs in with its own mobile number, so the `Member` records and sent codes of
        // different tests stay apart on the shared server.
        Member member = loggedIn("13300006801");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bnb_main)).getChildAt(4).performClick();
        // The fifth child of the bottom bar is the Mine tab; its head image is what starts
        // `PersonalActivity`, which `open` then builds from that very intent.
        click(main, R.id.img_mine_head);
        PersonalActivity personal = open(main, PersonalActivity.class);
        waitUntil(() -> member.name.equals(text(personal, R.id.edt_name)));
        // A second profile page, loaded while the sex is still unset. It is kept for later, to
        // show that only the server stops a second choice.
        PersonalActivity stale = profile(member);

        ProfileScreens.type(personal, R.id.edt_name, "小明");
        // The name is saved on the tap, not on typing; the wait is on the server's record, not on
        // the field.
        click(personal, R.id.tv_change_name);
        waitUntil(() -> "小明".equals(member.name));

        click(personal, R.id.ll_sex);
        // Confirming the picker without turning it keeps its first entry. The next lines show that
        // this stores "1" on the server and "男" on the page.
        tapText(ShadowDialog.getLatestDialog(), "确定");
        waitUntil(() -> "男".equals(text(personal, R.id.tv_sex)));
        assertEquals("1", member.sex);
        // No wait is needed here: the page already knows the sex is set and toasts as soon as the
        // tap is handled.
        click(personal, R.id.ll_sex);
        assertEquals("性别只能填写一次", ShadowToast.getTextOfLatestToast());
        // A page still showing it unset: the server refuses the second choice.
        ShadowToast.reset();
        click(stale, R.id.ll_sex);
        tapText(ShadowDialog.getLatestDialog(), "确定");
        // Here the refusal has to come back from the server, so the test waits for any toast
        // before reading it.
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("性别只能填写一次", ShadowToast.getTextOfLatestToast());

        // Avatar: PictureSelector's pick and crop, then the upload and updateAvatar.
        shadowOf(personal.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The head row starts the picture picker for a result with request code 3. The permissions
        // are granted first so the tap gets that far.
        click(personal, R.id.ll_head);
        ShadowActivity.IntentForResult pick = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(3, pick.requestCode);
        // Stands in for a picked and cropped photo: a four-byte file in the cache. Its path is
        // given as both the path and the compressed path, with the compressed flag set. It is then
        // handed back as an OK result built by `PictureSelector.putIntentResult`.
        File photo = new File(personal.getCacheDir(), "head.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        shadowOf(personal).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Passes only once the upload has finished and `updateAvatar` has stored a URL on the
        // server that is also the value saved under "USER_sAvatarPath".
        waitUntil(() -> member.avatar != null && member.avatar.equals(SpUtils.getString(personal, "USER_sAvatarPath", "")));
        // The stored avatar is a URL served under the test server's "file/" path.
        assertTrue(member.avatar.startsWith(SERVER.baseUrl() + "file/"));
    }

    @Test
    public void signatureIsSavedAndOneOverFiftyCharactersIsRefused() {
        Member member = loggedIn("13300006901");
        PersonalActivity personal = profile(member);
        click(personal, R.id.ll_gexing_sign);
        GexingsignActivity sign = open(personal, GexingsignActivity.class);

        // Fifty-one copies of one character make the counter read "51/50", one over the limit.
        type(sign, R.id.edt_beizhu, String.join("", Collections.nCopies(51, "字")));
        assertEquals("51/50", text(sign, R.id.tv_num));
        click(sign, R.id.tv_wancheng);
        waitUntil(() -> "最多50个字符".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() > 1);
        // The refused signature never reached the server, so the member's sign is still null.
        assertNull(member.sign);

        type(sign, R.id.edt_beizhu, "今天也要好好吃饭");
        click(sign, R.id.tv_wancheng);
        // A valid signature is saved and the screen closes itself; the wait is on finishing, then
        // on the server value.
        waitUntil(sign::isFinishing);
        assertEquals("今天也要好好吃饭", member.sign);
    }

    @Test
    public void phoneChangesThroughBothSmsStepsAndAWrongCodeIsRefused() {
        String old = "13300007001";
        String now = "13300007002";
        Member member = loggedIn(old);
        PersonalActivity personal = profile(member);
        click(personal, R.id.ll_phone);
        CurrentBindPhoneActivity current = open(personal, CurrentBindPhoneActivity.class);
        assertEquals(old, text(current, R.id.tv_phone));
        click(current, R.id.tv_wancheng);
        CheckChangePhoneActivity check = open(current, CheckChangePhoneActivity.class);

        // Step one: the code goes to the old number, already bound to the account.
        String code = sms(check, R.id.cv_register_countdown, old);
        // Types a code sure to differ from the real one. If the real code is "000000", "111111" is
        // typed; otherwise "000000".
        type(check, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(check, R.id.btn_next);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the check screen open, so the right code can be retried on the same
        // screen.
        assertFalse(check.isFinishing());
        type(check, R.id.et_code, code);
        click(check, R.id.btn_next);
        waitUntil(check::isFinishing);

        BindNewPhoneActivity bind = open(check, BindNewPhoneActivity.class);
        type(bind, R.id.et_phone, now);
        // The new number is typed before `sms` taps send, so step two's code goes to `now`.
        type(bind, R.id.et_code, sms(bind, R.id.cv_register_countdown, now));
        click(bind, R.id.btn_next);
        waitUntil(bind::isFinishing);
        assertEquals(now, member.mobile);
        // The server re-keys the same `Member` object under the new number and drops the old key,
        // so the old number no longer finds it.
        assertSame(member, SERVER.members.get(now));
        assertNull(SERVER.members.get(old));
        // Finishing the flow also closes the first screen of the chain, which showed the old
        // number.
        assertTrue(current.isFinishing());
    }

    @Test
    public void loginPasswordChangesFromTheProfileWithTheSmsCode() {
        String mobile = "13300007101";
        Member member = loggedIn(mobile);
        PersonalActivity personal = profile(member);
        click(personal, R.id.ll_password);
        ChangePasswordActivity change = open(personal, ChangePasswordActivity.class);
        // The phone field arrives prefilled with the member's mobile, so `sms` can send straight
        // away.
        assertEquals(mobile, text(change, R.id.et_phone));
        type(change, R.id.et_code, sms(change, R.id.cv_register_countdown, mobile));
        type(change, R.id.et_password, "abc12345");
        type(change, R.id.et_password_again, "abc12345");
        click(change, R.id.btn_next);
        waitUntil(change::isFinishing);
        assertEquals("abc12345", member.password);
    }

    @Test
    public void payPasswordIsSetThenChangedAndTheOldOneFails() {
        String mobile = "13300007201";
        Member member = loggedIn(mobile);
        PersonalActivity personal = profile(member);
        // With no pay password yet, the row invites setting one; tapping it opens the set screen
        // rather than the change screen.
        assertEquals("设置您的支付密码", text(personal, R.id.tv_pay_password));
        click(personal, R.id.ll_pay);
        SetPayPasswordActivity set = open(personal, SetPayPasswordActivity.class);
        type(set, R.id.et_code, sms(set, R.id.cv_register_countdown, mobile));
        type(set, R.id.et_password, "123456");
        type(set, R.id.et_password_again, "123456");
        click(set, R.id.btn_next);
        waitUntil(set::isFinishing);
        assertEquals("123456", member.payPassword);

        // A fresh profile page, because the label is read when the page loads; the wait lets it
        // turn to "修改您的支付密码".
        PersonalActivity back = profile(member);
        waitUntil(() -> "修改您的支付密码".equals(text(back, R.id.tv_pay_password)));
        click(back, R.id.ll_pay);
        ChangePayPasswordActivity change = open(back, ChangePayPasswordActivity.class);
        type(change, R.id.et_password_old, "123456");
        type(change, R.id.et_password, "654321");
        type(change, R.id.et_password_again, "654321");
        click(change, R.id.btn_next);
        waitUntil(change::isFinishing);
        assertEquals("654321", member.payPassword);

        // Built directly rather than from the profile, to try the superseded password "123456"
        // once more. The server refuses it and keeps "654321".
        ChangePayPasswordActivity again = Robolectric.buildActivity(ChangePayPasswordActivity.class).setup().get();
        type(again, R.id.et_password_old, "123456");
        type(again, R.id.et_password, "111111");
        type(again, R.id.et_password_again, "111111");
        click(again, R.id.btn_next);
        waitUntil(() -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("654321", member.payPassword);
    }

    @Test
    public void verificationRefusesA17CharacterIdThenGoesUnderReview() {
        Member member = loggedIn("13300007301");
        // As the log-in leaves it for a member who never applied.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "USER_isAuthentication", member.authentication);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The settings screen reads the stored flag set above, so it shows not verified.
        assertEquals("未实名", text(setting, R.id.tv_auth));
        click(setting, R.id.ll_auth);
        AuthActivity auth = open(setting, AuthActivity.class);
        type(auth, R.id.edt_name, "张三");
        // Seventeen characters are refused on the screen itself; the toast is there without any
        // wait.
        type(auth, R.id.edt_no, "11010119900307123");
        click(auth, R.id.tv_quit);
        assertEquals("输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.edt_no, "1101011990030712AB");
        click(auth, R.id.tv_quit);
        // The toast text matches the earlier one, so the count is checked too. Requiring more than
        // one toast makes the wait pass only once this second refusal, of 18 characters ending
        // "AB", has shown.
        waitUntil(() -> "输入正确的身份证号".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() > 1);
        // Neither refused number reached the server, so the member is still "nosubmit".
        assertEquals("nosubmit", member.authentication);

        // Eighteen characters ending in "X" are accepted. The server moves the member to "check",
        // and the open settings screen shows "审核中" without being rebuilt.
        type(auth, R.id.edt_no, "11010119900307123X");
        click(auth, R.id.tv_quit);
        waitUntil(auth::isFinishing);
        assertEquals("check", member.authentication);
        assertEquals("审核中", text(setting, R.id.tv_auth));
        click(setting, R.id.ll_auth);
        // Once under review, the same row opens the under-review screen instead of the form.
        open(setting, AuthShenheZhongActivity.class);
    }
}
