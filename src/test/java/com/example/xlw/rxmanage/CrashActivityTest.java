/*
 * Builds CrashActivity from an Intent carrying a Throwable extra. It checks that the title shows
 * the exception's simple class name, that a frame in com.example.xlw is coloured 0xff287bde while
 * a frame in android.app is 0xff999999, and that the restart button finishes the activity.
 */
package com.example.xlw.rxmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.example.xlw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashActivityTest {

    @Test
    public void showsTheThrowableWithUserFramesBlueAndSystemFramesGrey() {
        IllegalStateException e = new IllegalStateException("boom");
        // Two hand-made frames, one in the app's package and one in the framework, give exactly
        // one frame of each colour to check.
        e.setStackTrace(new StackTraceElement[]{
                new StackTraceElement("com.example.xlw.MainActivity", "onCreate", "MainActivity.java", 42),
                new StackTraceElement("android.app.Activity", "performCreate", "Activity.java", 7)});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrashActivity.class).putExtra("throwable", e);
        CrashActivity activity = Robolectric.buildActivity(CrashActivity.class, intent).setup().get();

        assertEquals("IllegalStateException", ((TextView) activity.findViewById(R.id.tv_crash_title)).getText().toString());
        Spanned message = (Spanned) ((TextView) activity.findViewById(R.id.tv_crash_message)).getText();
        assertEquals(0xff287bde, colourOf(message, "MainActivity.java:42"));
        assertEquals(0xff999999, colourOf(message, "Activity.java:7"));

        activity.findViewById(R.id.iv_crash_restart).performClick();
        assertTrue(activity.isFinishing());
    }

    private static int colourOf(Spanned text, String frame) {
        // Finds the frame text in its parentheses and skips the "(" with +1, then requires exactly
        // one ForegroundColorSpan over that range. Searching for "(Activity.java:7)" cannot match
        // inside "(MainActivity.java:42)" because the parenthesis must come straight before it.
        int start = text.toString().indexOf("(" + frame + ")") + 1;
        ForegroundColorSpan[] spans = text.getSpans(start, start + frame.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        return spans[0].getForegroundColor();
    }
}
