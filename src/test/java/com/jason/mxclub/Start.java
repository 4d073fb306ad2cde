/*
 * Runs the app by hand, as a JUnit method that the test run skips. The steps must keep their
 * order: set up the proxy first, then build and show the activity, grant its permissions, and idle
 * long enough for replies to land. Only then are the texts read and the view drawn.
 */
package com.jason.mxclub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The program's start (./start, README): launches the manifest's launcher activity, or the one
 * named by -Dactivity, under Robolectric, with the proxies on the API stand-in's port
 * (-Dstandin.port), grants the permissions it asks for, prints the texts on its screen and writes
 * a PNG of it. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String port = System.getProperty("standin.port");
        // Without the property the proxies stay unset, and requests go straight to their hosts.
        if (port != null) {
            StandIn.proxyTo(Integer.parseInt(port));
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jason.mxclub");
        // The launcher's class is used unless -Dactivity names another.
        String name = System.getProperty("activity", launch.getComponent().getClassName());
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        // Retargets the launcher intent so that the chosen class receives its action and
        // categories.
        launch.setClassName(RuntimeEnvironment.getApplication(), name);
        Activity activity = Robolectric.buildActivity(type, launch).setup().visible().get();
        StandIn.allow(activity);
        // Fifty rounds of idling 100 ms apart, about five seconds in all, give network replies
        // time to reach the screen.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getSimpleName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size. NATIVE graphics mode makes the draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("screenshot", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png);
    }

    private static void printTexts(View view) {
        // This covers both INVISIBLE and GONE and skips the whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
