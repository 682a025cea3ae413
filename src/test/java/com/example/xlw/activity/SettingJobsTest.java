/*
 * Robolectric tests of `SettingActivity`, reached from the Mine tab of a freshly built
 * `MainActivity` through `openSettings`. Each test logs a member in, opens settings from the same
 * main screen, and acts on it. The tests cover log-out, account deletion, cache clearing, and the
 * screens that settings opens. They check the stored token, `ToLoginUtil.validTicket`, the
 * server's members and what the main screen shows afterwards.
 */
package com.example.xlw.activity;

import static com.example.xlw.TestServer.SERVER;
import static com.example.xlw.TestServer.loggedIn;
import static com.example.xlw.TestServer.waitUntil;
import static com.example.xlw.activity.ProfileScreens.click;
import static com.example.xlw.activity.ProfileScreens.confirm;
import static com.example.xlw.activity.ProfileScreens.open;
import static com.example.xlw.activity.ProfileScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.xlw.MainActivity;
import com.example.xlw.R;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.utils.ToLoginUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.Member;

/** SettingActivity, opened from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /**
     * The fifth bottom-bar child is the Mine tab. Its settings icon starts `SettingActivity`,
     * which `open` builds from that intent so tests can also check the main screen it returns to.
     */
    private static SettingActivity openSettings(MainActivity main) {
        ViewGroup tabs = main.findViewById(R.id.bnb_main);
        tabs.getChildAt(4).performClick();
        click(main, R.id.img_setting);
        return open(main, SettingActivity.class);
    }

    @Test
    public void logOutClearsTheTokenAndMainShowsTheLoginBar() {
        loggedIn("13300000801");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View loginBar = main.findViewById(R.id.ll_login);
        // While logged in, the main screen hides its login bar.
        assertEquals(View.GONE, loginBar.getVisibility());
        SettingActivity setting = openSettings(main);

        click(setting, R.id.tv_quit);
        // Log-out needs no server reply: the screen has already finished once the tap is handled.
        assertTrue(setting.isFinishing());
        assertEquals("", SpUtils.getString(main, "ACCESS_TOKEN", ""));
        assertFalse(ToLoginUtil.validTicket);
        // The same main screen, not rebuilt, shows its login bar again once the token is cleared.
        assertEquals(View.VISIBLE, loginBar.getVisibility());
    }

    @Test
    public void deletingTheAccountRemovesTheMemberAndLogsOut() {
        String mobile = "13300000901";
        Member member = loggedIn(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity setting = openSettings(main);

        click(setting, R.id.tv_zhuxiao);
        // Deleting the account asks first; `confirm` taps the dialog's agree button.
        confirm();
        waitUntil(setting::isFinishing);
        assertEquals("账号注销成功", ShadowToast.getTextOfLatestToast());
        assertNull(SERVER.members.get(mobile));
        // The member is gone from the server both by mobile and by token, and the app's stored
        // token is cleared too.
        assertNull(SERVER.memberByToken(member.token));
        assertEquals("", SpUtils.getString(main, "ACCESS_TOKEN", ""));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_login).getVisibility());
    }

    @Test
    public void clearingTheCacheDropsItsSize() throws Exception {
        loggedIn("13300007601");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A 300 KB file under the image cache folder in the app's cache directory, so the shown
        // cache size cannot be "0K".
        File cached = new File(main.getCacheDir(), "image_manager_disk_cache/x.0");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[300 * 1024]);
        SettingActivity setting = openSettings(main);
        assertNotEquals("0K", text(setting, R.id.tv_huancun));

        click(setting, R.id.ll_clear);
        confirm();
        // After confirming, the size is worked out again and reads "0K", and the file itself is
        // deleted.
        waitUntil(() -> "0K".equals(text(setting, R.id.tv_huancun)));
        assertFalse(cached.exists());
    }

    @Test
    public void agreementsPermissionsHelpAndAboutOpenFromSettings() {
        loggedIn("13300007701");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity setting = openSettings(main);

        click(setting, R.id.ll_yinsi);
        WebTitleBaseHtmlAcitivity privacy = open(setting, WebTitleBaseHtmlAcitivity.class);
        // The privacy row opens the web page screen, whose title is set to "隐私政策".
        waitUntil(() -> "隐私政策".equals(text(privacy, R.id.tv_title)));

        // Nothing granted yet: all five rows wait; granting location moves its row up on return.
        click(setting, R.id.ll_permision);
        PermisionActivity permissions = open(setting, PermisionActivity.class);
        RecyclerView have = permissions.findViewById(R.id.rv_have);
        RecyclerView not = permissions.findViewById(R.id.rv_not);
        assertEquals(0, have.getAdapter().getItemCount());
        assertEquals(5, not.getAdapter().getItemCount());
        shadowOf(permissions.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Called directly so the screen checks permissions again after the grant. The two location
        // permissions count as one row, moving from five waiting to four.
        permissions.onResume();
        assertEquals(1, have.getAdapter().getItemCount());
        assertEquals(4, not.getAdapter().getItemCount());

        click(setting, R.id.ll_help);
        HelpActivity help = open(setting, HelpActivity.class);
        ViewPager pager = help.findViewById(R.id.vp_myorder);
        // Help has two pages, and the second is titled "反馈".
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertEquals("反馈", pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        click(setting, R.id.ll_about_us);
        AboutUsActivity about = open(setting, AboutUsActivity.class);
        // The version text starts with "当前版本 V".
        assertTrue(text(about, R.id.tv_version).startsWith("当前版本 V"));
    }
}
