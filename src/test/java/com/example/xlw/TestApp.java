package com.example.xlw;

import java.lang.reflect.Field;

/**
 * The app as the tests run it (robolectric.properties): BaseApp itself, once the stand-in server is up and
 * the setting points at it, with ButterKnife's click debouncing switched back on, since the post that
 * re-enables it after a click is dropped when a test ends, and with animations off.
 */
public class TestApp extends BaseApp {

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
}
