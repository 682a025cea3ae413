/*
 * Drives MainActivity under Robolectric against the shop server from TestServer. It checks the
 * version check and the update install, the login bar, the cart badge, double back to exit, the
 * Sobot receivers, and the Mine tab at phone size. Replies arrive on background threads, so tests
 * poll with waitUntil, which idles the main looper until a condition holds and then lets
 * outstanding requests finish. Server-side state such as members, tokens and cart lines is set up
 * through TestServer.loggedIn and plain OkHttp posts before the screen is built. Helpers find
 * views by their position in the bottom bar, and find a started screen by draining the activity's
 * queue of started intents.
 */
package com.example.xlw;

import static com.example.xlw.TestServer.SERVER;
import static com.example.xlw.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xlw.activity.LoginPhoneActivity;
import com.example.xlw.activity.PaihangbanActivity;
import com.example.xlw.activity.SettingActivity;
import com.example.xlw.api.Constant;
import com.example.xlw.bean.RxAddCarTipsBean;
import com.example.xlw.dialog.UpDateNewDialog;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.zhichikefu.SobotNotificationClickReceiver;
import com.example.xlw.zhichikefu.SobotUnReadMsgReceiver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import shopserver.Member;

/** The main screen: the update, double back, the login bar, the cart badge, the Sobot receivers, the Mine tab at phone size. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /** The version data/home.json makes the server hold. */
    private static final String SERVER_VERSION = "1.0.1";

    /**
     * The Robolectric application for the running test; its shadow grants permissions, edits the
     * package info and lists registered receivers.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void newerVersionOnTheServerOpensTheUpdateWhichDownloadsAndInstallsThroughTheFileProvider() throws Exception {
        // One step below SERVER_VERSION: 1.0.0 against 1.0.1, so the version check should find the
        // server newer.
        installedVersion("1.0.0");
        // Storage and install-package permissions are granted before the activity starts, so the
        // download and the install are both allowed when the update is clicked.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // FileUtil keeps the file root of the first app in this JVM: this app's external storage goes there too.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Constant.UPDATE_DIR.substring(0, Constant.UPDATE_DIR.indexOf("/Android/data/"))));
        // setup() runs create, start and resume; the dialog only appears after the version reply
        // is posted to the main looper, hence the wait.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpDateNewDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(SERVER_VERSION, text(dialog.findViewById(R.id.tv_update_name)));
        assertTrue(text(dialog.findViewById(R.id.tv_update_content)).contains("修复已知问题"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_update_close).getVisibility()); // bUpdate 0: not forced

        // The click downloads the package into Constant.UPDATE_DIR and then starts an ACTION_VIEW
        // intent, which waitForStarted picks out among all started intents.
        dialog.findViewById(R.id.tv_update_update).performClick();
        Intent install = waitForStarted(main, Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data is a content URI from the app's FileProvider, not a file URI, and the
        // read-grant flag lets the receiving installer open it.
        assertEquals("com.example.xlw.fileProvider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertFalse(dialog.isShowing());
        // The file name is fixed; its bytes must equal the body the server serves for
        // SERVER_VERSION, which shows the whole download was written.
        File apk = new File(Constant.UPDATE_DIR, "xielvwang.apk");
        assertEquals("stand-in update package " + SERVER_VERSION, new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theSameVersionOffersNoUpdate() {
        // Equal versions mean nothing will appear to wait for, so idleFor runs the looper for 1.5
        // s of real time to let the version reply land first; getLatestDialog may be null, and
        // instanceof is then false.
        installedVersion(SERVER_VERSION);
        Robolectric.buildActivity(MainActivity.class).setup();
        idleFor(1500);
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpDateNewDialog);
    }

    @Test
    public void loginBarOpensThePhoneLoginAndHidesOnceLoggedIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bar = main.findViewById(R.id.ll_login);
        // No token is stored yet in this test, so the bar shows.
        assertEquals(View.VISIBLE, bar.getVisibility());
        main.findViewById(R.id.tv_login).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), intent.getComponent().getClassName());

        // The captured intent builds the login screen as the system would launch it.
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class, intent).setup().get();
        String mobile = "13600000001";
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(mobile);
        login.findViewById(R.id.cv_register_countdown).performClick();
        // The countdown button asks the server for an SMS code, and the server keeps the last code
        // per mobile, which lastSms returns.
        waitUntil(() -> SERVER.lastSms(mobile) != null);
        ((EditText) login.findViewById(R.id.et_register_code)).setText(SERVER.lastSms(mobile));
        // One second of looper time after typing the code and after ticking the agreement box lets
        // the work they post run before the commit click.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        login.findViewById(R.id.img_login_cb).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        login.findViewById(R.id.btn_login_commit).performClick();
        // Main is never paused or resumed here, so the bar hiding shows the login result reaches
        // the already open main screen; the login screen then finishes itself.
        waitUntil(() -> bar.getVisibility() == View.GONE);
        assertTrue(login.isFinishing());
    }

    @Test
    public void cartBadgeShowsTheServersCountAndFollowsAddToCart() throws Exception {
        // The member gets a token and one cart line on the server before main starts, so the first
        // cart-count reply is 1.
        Member member = TestServer.loggedIn("13600000002");
        addToCart(member, 102);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.ll_login).getVisibility());
        // badge returns null while the badge is hidden, so the equals check also covers the hidden
        // case.
        waitUntil(() -> "1".equals(badge(main)));

        // This add bypasses the app, so the badge only refreshes through the RxBus event with code
        // 10021 and change set to true; the count then reads 2.
        addToCart(member, 202);
        RxAddCarTipsBean tips = new RxAddCarTipsBean();
        tips.setChange(true);
        RxBus.get().send(10021, tips);
        waitUntil(() -> "2".equals(badge(main)));
    }

    @Test
    public void doubleBackWithinTwoSecondsExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows the toast.
        back(main);
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // The looper clock moves 2.1 s, past the two-second window, so the next press counts as a
        // first press again.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        back(main);
        assertFalse(main.isFinishing());
        // The third press follows the second with no clock advance, inside the window, so main
        // finishes.
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void sobotReceiversLiveAsLongAsMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(hasReceiver(SobotNotificationClickReceiver.class, "sobot_notification_click"));
        assertTrue(hasReceiver(SobotUnReadMsgReceiver.class, "sobot_unreadCountBrocast"));
        // Destroying main must unregister both receivers; each check matches on receiver type and
        // filter action together.
        controller.pause().stop().destroy();
        assertFalse(hasReceiver(SobotNotificationClickReceiver.class, "sobot_notification_click"));
        assertFalse(hasReceiver(SobotUnReadMsgReceiver.class, "sobot_unreadCountBrocast"));
    }

    /**
     * The qualifiers give a 360 x 640 dp xhdpi screen, so layout, visibility and scrolling are
     * checked at phone size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void mineGridIsReachableOnAPhoneAndLogOutHidesTheMembersInfo() {
        TestServer.loggedIn("13600000003");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((ViewGroup) main.findViewById(R.id.bnb_main)).getChildAt(4).performClick();
        View info = main.findViewById(R.id.ll_mine_info);
        TextView name = main.findViewById(R.id.tv_mine_name);
        // The info box shows and the name fills in only after the member's data reply has been
        // handled.
        waitUntil(() -> info.getVisibility() == View.VISIBLE && name.getText().length() > 0);
        assertTrue(name.isShown());

        // Every entry of the grid has a cell of some height, and scrolling brings 排行榜 whole onto the screen.
        RecyclerView grid = main.findViewById(R.id.rv_mine);
        assertTrue(grid.isShown());
        // Equal counts mean the grid laid out a view for every item, with none recycled away.
        assertEquals(grid.getAdapter().getItemCount(), grid.getChildCount());
        View cell = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            assertTrue(child.getHeight() > 0);
            if ("排行榜".equals(text(child.findViewById(R.id.tv_name)))) {
                cell = child;
            }
        }
        // With immediate set to true, the scrolling parents move the whole cell into view at once;
        // idling the looper then runs the layout pass.
        cell.requestRectangleOnScreen(new Rect(0, 0, cell.getWidth(), cell.getHeight()), true);
        ShadowLooper.idleMainLooper();
        Rect seen = new Rect();
        // getGlobalVisibleRect returns false when nothing of the cell shows, and a visible height
        // equal to the cell's height means none of it is clipped.
        assertTrue(cell.getGlobalVisibleRect(seen));
        assertEquals(cell.getHeight(), seen.height());
        cell.performClick();
        assertEquals(PaihangbanActivity.class.getName(), waitForStarted(main, PaihangbanActivity.class).getComponent().getClassName());

        // Log out in the settings and come back: the last member's name and invite code go with their box.
        main.findViewById(R.id.img_setting).performClick();
        Intent settings = waitForStarted(main, SettingActivity.class);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        setting.findViewById(R.id.tv_quit).performClick();
        // Pausing and resuming main runs its resume path, which is where the Mine tab notices the
        // logout done on the settings screen.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, info.getVisibility());
        assertFalse(name.isShown());
        assertFalse(main.findViewById(R.id.tv_mine_yqcode).isShown());
        assertTrue(main.findViewById(R.id.ll_mine_login).isShown());
    }

    // ---- helpers ----

    /** The app's installed version (the manifest gives none under Robolectric). */
    private void installedVersion(String versionName) {
        // Robolectric reads no versionName from the manifest, so it is written into the mutable
        // package info that the version check reads.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    /**
     * Posts straight to the server's cart route with the member's token header, one piece of the
     * product; the reply must contain the code "10000", else the assertion fails with the body as
     * its message.
     */
    private static void addToCart(Member member, int productId) throws Exception {
        Request request = new Request.Builder().url(SERVER.baseUrl() + "order/orderCheckOut/innerShoppingTrolley")
                .header("token", member.token)
                .post(new FormBody.Builder().add("ProductID", String.valueOf(productId)).add("lQuantity", "1").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            assertTrue(body, body.contains("\"10000\""));
        }
    }

    /**
     * The badge is the second child of the bottom bar's fourth tab; it returns its text while
     * visible and null while hidden.
     */
    private static String badge(MainActivity main) {
        ViewGroup cartTab = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bnb_main)).getChildAt(3);
        TextView badge = (TextView) cartTab.getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    /**
     * Each poll drains the whole started-intent queue and keeps the last match; non-matching
     * intents are consumed and cannot be read again. The one-element array lets the lambda hand
     * back its result.
     */
    private static Intent waitForStarted(MainActivity main, String action) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (action.equals(next.getAction())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Intents without a component, such as the install's ACTION_VIEW, are skipped; the match is on
     * the class name.
     */
    private static Intent waitForStarted(MainActivity main, Class<?> screen) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private boolean hasReceiver(Class<?> type, String action) {
        return shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> type.isInstance(w.broadcastReceiver) && w.intentFilter.hasAction(action));
    }

    /**
     * onKeyDown is called directly with a down event, so the activity's own back handling runs
     * without key dispatch.
     */
    private static void back(MainActivity main) {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Real time is spent in 20 ms steps, idling the main looper each time so replies posted from
     * other threads are handled; an interrupt becomes an AssertionError.
     */
    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
