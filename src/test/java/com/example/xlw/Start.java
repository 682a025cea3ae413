/*
 * Launches WelcomeActivity on a phone-sized screen with native graphics and prints the server URL,
 * the activity class, any showing dialog, and every visible text. It then renders the activity to
 * target/screens/start.png. When a dialog is showing, its texts are added after the activity's,
 * and it is drawn over a dimmed copy of the screen.
 */
package com.example.xlw;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.xlw.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start: starts the stand-in shop server on a free loopback port and points the app at it,
 * launches WelcomeActivity, the launcher, as Android would, prints the screen it shows and writes it to
 * target/screens/start.png. Run with `mvn -B -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // Reading SERVER loads TestServer, which starts the server and sets the xlw.server
        // property.
        System.out.println("server: " + TestServer.SERVER.baseUrl());
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Idling runs the work posted during setup, which may be what shows the first dialog.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("activity: " + activity.getClass().getName());
        System.out.println("dialog: " + (dialog != null && dialog.isShowing() ? dialog.getClass().getName() : "none"));
        StringBuilder texts = new StringBuilder();
        // Texts come from the window's decor view, so the title and content views are all walked.
        collectTexts(activity.getWindow().getDecorView(), texts);
        if (dialog != null && dialog.isShowing()) {
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("texts:" + texts);

        View root = activity.getWindow().getDecorView();
        // The bitmap follows the decor view's measured size: 360 dp at xhdpi, twice the base
        // density, is 720 px wide.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            // Half-transparent black dims the activity under the dialog.
            canvas.drawColor(0x80000000);
            // The dialog is moved down by half the spare height: with a 1280 px screen and a 400
            // px dialog it starts at 440 px.
            canvas.translate(0, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        File file = new File("target/screens/start.png");
        // mkdirs creates target/screens when it is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getPath());
    }

    /**
     * Walks the views depth-first and skips a hidden subtree whole, since isShown is false for a
     * view that is hidden or has a hidden parent. Empty texts are left out, and each text goes on
     * its own indented line.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
