/*
 * Robolectric tests of the start of the app: the agreement dialog on WelcomeActivity, the delayed
 * jump from the splash, the guide pages, and the main screen's five bottom tabs. The state lives
 * in preferences written through SpUtils: the agree flags, the login flag and the access token.
 * Delayed screen starts are reached by moving the main looper's clock forward a set number of
 * seconds. assertShown() checks all five tab fragments at once, finding each by its class name as
 * fragment tag.
 */
package com.example.xlw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.xlw.MainActivity;
import com.example.xlw.R;
import com.example.xlw.dialog.EnterDialogTwo;
import com.example.xlw.fragment.CarFragment;
import com.example.xlw.fragment.ChuangkexiangNewFragment;
import com.example.xlw.fragment.CuxiaoFragmentThree;
import com.example.xlw.fragment.HomeFragment;
import com.example.xlw.fragment.MineFragment;
import com.example.xlw.utils.SpUtils;
import com.youth.banner.Banner;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The agreement on first launch, the guide, and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Listed in bottom-bar order, so child i of bnb_main is expected to show TABS[i].
     */
    private static final Class<?>[] TABS = {HomeFragment.class, CuxiaoFragmentThree.class, ChuangkexiangNewFragment.class,
            CarFragment.class, MineFragment.class};

    @Test
    public void firstLaunchAgreeSavesBothFlagsAndOpensTheGuide() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EnterDialogTwo && dialog.isShowing());

        dialog.findViewById(R.id.tv_agree).performClick();
        assertTrue(SpUtils.getIsAgree(welcome, false));
        assertTrue(SpUtils.getIsUmengAgree(welcome, false));
        // Nothing starts at the moment of agreeing. Only after two seconds of looper time do the
        // guide start and the welcome screen finish.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(GuideActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void declineClosesAndOpensNothing() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_colse).performClick();
        // Three seconds is longer than the two the agree path waits, so a delayed start would have
        // shown up by now.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(welcome.isFinishing());
        assertFalse(SpUtils.getIsAgree(welcome, false));
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void laterLaunchSkipsTheDialogAndOpensMain() {
        SpUtils.putIsAgree(RuntimeEnvironment.getApplication(), true);
        // Agreed earlier but not logged in: no dialog is made, and Main starts after the same
        // two-second delay.
        SpUtils.putIsLogin(RuntimeEnvironment.getApplication(), false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashBeforeItsTimeOpensNothing() {
        SpUtils.putIsAgree(RuntimeEnvironment.getApplication(), true);
        SpUtils.putIsLogin(RuntimeEnvironment.getApplication(), false);
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        splash.get().onBackPressed();
        // The splash is left and destroyed before its two seconds pass. The test expects that no
        // start fires once the clock moves past the delay.
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void guideShowsSkipOnlyOnItsLastPageWhichOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Banner banner = guide.findViewById(R.id.banner_home);
        View skip = guide.findViewById(R.id.tv_jump);
        // The banner has three real pages. The skip button stays hidden until page index 2, the
        // last one, is reached.
        assertEquals(3, banner.getRealCount());
        assertEquals(View.GONE, skip.getVisibility());
        banner.setCurrentItem(2, true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void mainShowsHomeAndEachTabWhenTapped() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertShown(main, HomeFragment.class);
        ViewGroup tabs = main.findViewById(R.id.bnb_main);
        // Visits tabs 1, 2 and 4, then returns to Home. It skips tab 3, the cart, because the cart
        // depends on a log-in.
        for (int i : new int[]{1, 2, 4, 0}) {
            tabs.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            assertShown(main, TABS[i]);
        }
        // The cart needs a log-in: without a token it opens the phone log-in and stays on Home.
        tabs.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Other screens may have been started earlier in this test, so started intents are drained
        // until the log-in screen turns up.
        while (next != null && !next.getComponent().getClassName().equals(LoginPhoneActivity.class.getName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(LoginPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertShown(main, HomeFragment.class);

        // With any access token stored, the same tap now switches to the cart.
        SpUtils.putString(main, "ACCESS_TOKEN", "token");
        tabs.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        assertShown(main, CarFragment.class);
    }

    private static void assertShown(MainActivity main, Class<?> fragmentClass) {
        for (Class<?> tab : TABS) {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tab.getName());
            // The simple class name labels the failure. A missing fragment for a tab fails here
            // with a NullPointerException, since every tab is expected to have been added.
            assertEquals(tab.getSimpleName(), tab == fragmentClass, !fragment.isHidden());
        }
    }
}
