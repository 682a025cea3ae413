package com.example.xlw;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The app as the tests run it (robolectric.properties): BaseApp itself, once the stand-in server is up and
 * the setting points at it, with ButterKnife's click debouncing switched back on, since the post that
 * re-enables it after a click is dropped when a test ends, and with animations off.
 * <p>
 * A test ends once the work it started on other threads is over. Requests, uploads and image loads post
 * their answers to the main looper; one that lands while Robolectric sets up the next test, before that
 * test's application exists, fails it, since a list's item animation asks for the application.
 */
public class TestApp extends BaseApp implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        // Each Robolectric sandbox (a test class with its own shadows gets one) has its own server.
        System.setProperty("xlw.server", TestServer.SERVER.baseUrl());
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Animations off, as on a test device: the sign-in list's gift pulses restart one another on the
        // paused looper's clock, which each frame moves on, so idling would never end.
        android.animation.ValueAnimator.setDurationScale(0f);
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        TestServer.waitForRequests();
    }
}
